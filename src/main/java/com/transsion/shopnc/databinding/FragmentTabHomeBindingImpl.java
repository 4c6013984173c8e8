/*
 * Binding whose layout views are located but never bound to data. The constructor fills a 17-slot
 * array, clears the tags of its two container views and schedules a pass, and each pass only
 * resets the dirty flags.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.egatee.store.R;

public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps fifteen view ids to slots 2 through 16; slots 0 and 1 are the LinearLayout and the
        // ConstraintLayout tagged in the constructor, for 17 slots in all.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lottieLoad, 2);
        viewIdMap.put(R.id.llHomeFixSearch, 3);
        viewIdMap.put(R.id.llHomeSearchBg, 4);
        viewIdMap.put(R.id.etHomeSearch, 5);
        viewIdMap.put(R.id.llHomeSearch, 6);
        viewIdMap.put(R.id.llFavorite, 7);
        viewIdMap.put(R.id.ivHomeWish, 8);
        viewIdMap.put(R.id.tvFavoriteRedPoint, 9);
        viewIdMap.put(R.id.rlHomeMessage, 10);
        viewIdMap.put(R.id.imMsg, 11);
        viewIdMap.put(R.id.tvRedPoint, 12);
        viewIdMap.put(R.id.ivGlobal, 13);
        viewIdMap.put(R.id.tabLayoutHome, 14);
        viewIdMap.put(R.id.homeFixedNavigation, 15);
        viewIdMap.put(R.id.vpTabHome, 16);
    }

    public FragmentTabHomeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdMap));
    }
    private FragmentTabHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; setting it makes hasPendingBindings true until the
                // next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass consists only of the flag reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
