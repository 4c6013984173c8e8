/*
 * Inflates the subclass's layout without attaching it to the container and leaves both hooks to
 * onViewCreated, which runs once the view exists.
 */
package com.transsion.shopnc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Base of the plain fragments: inflates getLayoutId(), then runs initView() and initData() once the
 * view exists.
 */
public abstract class GxNewBaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so the views are set up before data goes into them; both
        // run again each time the view is recreated.
        initView();
        initData();
    }
}
