/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView
 * (com.contrarywind:Android-PickerView, not served by any registry): a bottom dialog with a
 * cancel / confirm bar above the wheels a subclass adds.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * This stub always shows the picker in a Dialog, and cancel only dismisses it. By default the
 * library adds the picker to the activity's decor view and uses a dialog only when isDialog() is
 * true.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheelsLayout;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(options.textContentCancel, options.textColorCancel);
        TextView submit = button(options.textContentConfirm, options.textColorConfirm);
        View space = new View(options.context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        wheelsLayout = new LinearLayout(options.context);
        root.addView(wheelsLayout);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        int padding = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** A wheel of the given labels, added to the row of wheels. */
    protected WheelView addWheel(List<?> items, boolean cyclic) {
        WheelView wheel = new WheelView(mPickerOptions.context);
        wheel.setCyclic(cyclic);
        wheel.setAdapter(new ListAdapter(items));
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Tells the listener what the wheels show; called on confirm. */
    protected abstract void returnData(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    static final class ListAdapter implements WheelAdapter<Object> {
        private final List<?> items;

        ListAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int index) {
            return index >= 0 && index < getItemsCount() ? items.get(index) : "";
        }

        @Override
        public int indexOf(Object o) {
            return items == null ? -1 : items.indexOf(o);
        }
    }
}
