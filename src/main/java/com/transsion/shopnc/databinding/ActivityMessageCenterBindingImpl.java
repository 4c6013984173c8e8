/*
 * Binds a layout made of a single LinearLayout, which becomes the container field. Construction
 * clears the container's tag, stores this binding on the root, sets bit 0x2 and requests a rebind.
 * executeBindings only clears the flags.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.message.MessageCenterModel;

public class ActivityMessageCenterBindingImpl extends ActivityMessageCenterBinding  {

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityMessageCenterBindingImpl(View view, DataBindingComponent component) {
        // One slot and a null id map, so the array holds only the root. Index 0 is cast straight
        // into the superclass constructor.
        super(component, view, (LinearLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void release() {}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 14 must carry a MessageCenterModel or null; other ids return false.
        if (14 == variableId) {
            MessageCenterModel activityViewModel = (MessageCenterModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
