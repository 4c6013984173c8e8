/*
 * Bottom-sheet dialog with one text field and an Add button for naming a custom type. Callers set
 * a ResultCallback through setOnClickListener before showing it. Tapping Add passes the trimmed
 * text to that callback. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView.
 */
package com.transsion.shopnc.personalinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.egatee.store.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import shop.listeners.ResultCallback;

public class TypeAddDialog extends BottomSheetDialogFragment{

    public Unbinder unbinder;

    @BindView(R.id.etType)
    EditText etType;

    @BindView(R.id.tvAdd)
    TextView tvAdd;

    public ResultCallback listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_type_add, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After unbind, etType and tvAdd are null until the view is created again.
        unbinder.unbind();
    }
    @Override
    public final void onStart() {
        super.onStart();
        // 设置顶部背景透明
        final View bottomSheet = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        // Replaces the sheet container's default background with a transparent one.
        bottomSheet.setBackgroundResource(android.R.color.transparent);
    }
    @OnClick({R.id.tvAdd})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tvAdd){
            // Blank or whitespace-only input is ignored and the dialog stays open. Closing it on
            // valid input is left to the callback, and the listener must already be set.
            if(!TextUtils.isEmpty(etType.getText().toString().trim())){
                listener.onResult(etType.getText().toString().trim());
            }
        }
    }
    public void setOnClickListener(ResultCallback listener) {
        this.listener = listener;
    }
}
