/*
 * Binds a LinearLayout root that holds a back image, a SmartRefreshLayout, a text view and a
 * content LinearLayout, located by id into slots 1 to 4 of the mapBindings array. These views are
 * held only as constructor locals, so the binding exposes none of them. Construction stores this
 * binding on the root, marks bit 0x2 dirty and requests a rebind. executeBindings just clears the
 * flags. setVariable accepts only id 14, and release has an empty body.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.home.HomeActivityViewModel;

public class ActivityDevicesBindingImpl extends ActivityDevicesBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imBack, 1);
        viewIdMap.put(R.id.smartRefreshLayout, 2);
        viewIdMap.put(R.id.tvTopInfo, 3);
        viewIdMap.put(R.id.llContent, 4);
    }

    // pending rebind flags; -1 until the first bind
    public long dirtyFlags = -1;

    public ActivityDevicesBindingImpl(View view, DataBindingComponent component) {
        // Five slots: index 0 for the root and 1 to 4 for the ids in viewIdMap.
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    // unpacks the views found by mapBindings
    private ActivityDevicesBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view);
        ImageView imBack = (ImageView) bindings[1];
        LinearLayout llContent = (LinearLayout) bindings[4];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[2];
        TextView tvTopInfo = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Read under the same lock that invalidateAll and executeBindings write under, so a caller
        // on another thread sees a current value. It is true right after construction because of
        // the 0x2 set there.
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
        if (14 == variableId) {
            HomeActivityViewModel activityViewModel = (HomeActivityViewModel) variable;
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
        // Clearing to 0 makes hasPendingBindings return false until invalidateAll runs again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
