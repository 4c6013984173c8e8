/*
 * Binds a recommendation section header. Setting the section sets bit 0x1 and requests a rebind,
 * and executeBindings copies the section's header string into headerText. Two more views, a gray
 * line and a view-all label, are located by id but are not bound.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.egatee.store.R;
import com.transsion.shopnc.order.status.SectionRecommendEntity;

public class ItemRecommendHeadBindingImpl extends ItemRecommendHeadBinding {

    /**
     * Slots 2 and 3 come from these ids; slots 0 and 1 are the tagged container and header text.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_gray_line, 2);
        sViewsWithIds.put(R.id.tv_view_all, 3);
    }

    public ItemRecommendHeadBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemRecommendHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It lies inside the 0x3 mask, so the header text is
                // set, to null, even before any section arrives.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted. The field is written before the flag, so the scheduled
        // executeBindings reads the new section.
        if (9 == variableId) {
            this.mSection = (SectionRecommendEntity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a section set during binding
            // triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionRecommendEntity section = mSection;
        String sectionHeader = null;

        // Mask 0x3 covers a section change or a full rebind. Example: setting a section with
        // header "Top picks" after the first bind gives flags 0x1, and 0x1 & 0x3 = 1, so
        // headerText shows it. A null section sets the text to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (section != null) {
                    // read section.header
                    sectionHeader = section.header;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, sectionHeader);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
