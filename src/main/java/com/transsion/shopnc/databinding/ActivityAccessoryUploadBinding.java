/*
 * Holds the container layout, the select-all and unselect-all text views of the accessory upload
 * screen, and the activity that handles their clicks; ActivityAccessoryUploadBindingImpl fills
 * these fields and wires the listeners.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.rebate.accessory.AccessoryUploadActivity;

public abstract class ActivityAccessoryUploadBinding extends ViewDataBinding {
    /**
     * Assigned by the Impl's setVariable for id 3; when null, all three views receive a null
     * listener.
     */
    public AccessoryUploadActivity mClicks;
    public final LinearLayout containerLayout;
    public final TextView selectAll;
    public final TextView unSelectAll;

    public ActivityAccessoryUploadBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.containerLayout = linearLayout;
        this.selectAll = textView;
        this.unSelectAll = textView2;
    }
}
