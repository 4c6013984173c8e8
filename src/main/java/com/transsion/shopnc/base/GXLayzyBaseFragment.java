/*
 * Subclasses supply the layout id and the two hooks, and the lifecycle calls them in a fixed
 * order. onCreateView inflates the layout, binds its views and runs initView. The first onResume
 * after that runs loadData, and only once.
 */
package com.transsion.shopnc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the lazily loaded tab fragments: inflates getLayoutId(), binds its views, runs initView()
 * and calls loadData() the first time the fragment is shown.
 */
public abstract class GXLayzyBaseFragment extends Fragment {
    public FragmentActivity activity;
    public View rootView;
    public Unbinder unbinder;
    /**
     * The flag lives on the fragment, not on its view, so it stays true after onDestroyView; a
     * view built again later gets initView again but no second loadData.
     */
    public boolean isDataLoaded = false;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so the subclass's bound fields are already set when
        // initView uses them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            // The flag is raised before loadData runs, so the fragment counts as loaded even if
            // loadData throws.
            isDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding clears the bound view fields, and setting the reference to null makes a
            // second onDestroyView skip this step.
            unbinder.unbind();
            unbinder = null;
        }
    }
}
