/*
 * Holds the two layouts of the accessory incentive screen and the activity that receives their
 * clicks; ActivityAccessoryIncentiveBindingImpl supplies both views and attaches their listeners.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.rebate.accessory.AccessoryIncentiveActivity;

public abstract class ActivityAccessoryIncentiveBinding extends ViewDataBinding {
    /**
     * Set through the Impl's setVariable for id 3; while it is null, both layouts get a null click
     * listener.
     */
    public AccessoryIncentiveActivity mClicks;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;

    public ActivityAccessoryIncentiveBinding(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, 0);
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }
}
