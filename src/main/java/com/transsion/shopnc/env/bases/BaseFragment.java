package com.transsion.shopnc.env.bases;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import uitask.FragmentUiTask;

public abstract class BaseFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public FragmentActivity activity = null;
    public View rootView = null;
    public LayoutInflater layoutInflater = null;
    public ViewGroup container = null;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        this.layoutInflater = inflater;
        this.container = container;
        return rootView;
    }

    public final void runUiTaskIfActive() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new FragmentUiTask(this, true));
    }

    public final void runUiTaskSafely() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new FragmentUiTask(this));
    }
}
