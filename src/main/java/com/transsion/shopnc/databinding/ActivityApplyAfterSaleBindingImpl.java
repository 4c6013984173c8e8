/*
 * Binding for the apply-after-sales layout: it maps the root NestedScrollView, seven clickable
 * views and 21 id-only views into 29 slots. Clicks on all seven views go to one
 * ApplyAfterSalesClickListener aimed at the current ApplyAfterSalesActivity. setVariable with id 3
 * stores the activity and sets dirty bit 2, invalidateAll sets bit 4, and executeBindings rewires
 * the seven listeners when either bit is pending (mask 6). Id 14 is taken with no effect on the
 * views.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.egatee.store.R;
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity;
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesViewModel;

import clicks.ApplyAfterSalesClickListener;

public class ActivityApplyAfterSaleBindingImpl extends ActivityApplyAfterSaleBinding {
    /**
     * Slots 8 to 28 hold id-only views; slot 0 is the root and slots 1 to 7 are the seven
     * clickable views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first pass that has an activity, then reused with only its activity field
     * changing.
     */
    public ApplyAfterSalesClickListener clickListenerClicksApplyAfterSalesClickListener;
    /**
     * All bits set at first, then replaced by 4 through the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.clBgShopInfo, 8);
        sViewsWithIds.put(R.id.llApplyAfterSaleTypeShopInfo, 9);
        sViewsWithIds.put(R.id.etApplyAfterSaleNum, 10);
        sViewsWithIds.put(R.id.rvBatchReturnGoods, 11);
        sViewsWithIds.put(R.id.tvApplyAfterBatchReturn, 12);
        sViewsWithIds.put(R.id.ivBatchReturn, 13);
        sViewsWithIds.put(R.id.clBgReason, 14);
        sViewsWithIds.put(R.id.tvAfterSalesReasonTips, 15);
        sViewsWithIds.put(R.id.tvApplyAfterSaleReason, 16);
        sViewsWithIds.put(R.id.ivApplyAfterSaleReason, 17);
        sViewsWithIds.put(R.id.etApplyAftereReason, 18);
        sViewsWithIds.put(R.id.tvApplyAfterSaleReasonNum, 19);
        sViewsWithIds.put(R.id.rvAfterSalesImage, 20);
        sViewsWithIds.put(R.id.clReturnMethod, 21);
        sViewsWithIds.put(R.id.tvApplyAfterRetrunMethodTitle, 22);
        sViewsWithIds.put(R.id.tvApplyAfterRetrunMethod, 23);
        sViewsWithIds.put(R.id.tvApplyAfterRetrunMethodContent, 24);
        sViewsWithIds.put(R.id.tvApplyAfterSaleAddressName, 25);
        sViewsWithIds.put(R.id.tvApplyAfterSaleAddressPhone, 26);
        sViewsWithIds.put(R.id.tvApplyAfterSaleAddress, 27);
        sViewsWithIds.put(R.id.ivApplyAfterSaleAddressOpen, 28);
    }

    public ActivityApplyAfterSaleBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 29 slots: the root, seven clickable views and the 21 entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ActivityApplyAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order 2, 1, 4, 7, 5, 6, 3 to match its parameter list;
        // the casts throw ClassCastException if the layout's view types change.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[7], (ConstraintLayout) bindings[5], (LinearLayout) bindings[6], (RelativeLayout) bindings[3]);
        ((ActivityApplyAfterSaleBinding) this).declaresBatchEmpty.setTag((Object) null);
        ((ActivityApplyAfterSaleBinding) this).declaresBatchTitle.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        ((ActivityApplyAfterSaleBinding) this).reason.setTag((Object) null);
        ((ActivityApplyAfterSaleBinding) this).reasonTitle.setTag((Object) null);
        ((ActivityApplyAfterSaleBinding) this).shopName.setTag((Object) null);
        ((ActivityApplyAfterSaleBinding) this).submitAfterSales.setTag((Object) null);
        ((ActivityApplyAfterSaleBinding) this).titleAfterSaleType.setTag((Object) null);
        // After the seven tags and the root tag are cleared, setRootTag links the root to this
        // binding.
        setRootTag(root);
        // Schedules the first pass with flag 4, so all seven views receive a listener, or a null
        // one, right after inflation.
        invalidateAll();
    }

    /**
     * Empty, so calling it changes no views.
     */
    @Override // com.transsion.shopnc.databinding.ActivityApplyAfterSaleBinding
    public final void updateViews() {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        ApplyAfterSalesClickListener handler;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset happen under the lock, so bits set by a concurrent setVariable
            // are kept for the next pass.
            this.mDirtyFlags = 0;
        }
        ApplyAfterSalesActivity clicks = ((ActivityApplyAfterSaleBinding) this).mClicks;
        // Example: after invalidateAll the flags are 4, and 4 & 6 = 4; with mClicks set the
        // handler is built, and with mClicks null every view gets a null listener.
        if ((dirtyFlags & 6) == 0 || clicks == null) {
            handler = null;
        } else {
            ApplyAfterSalesClickListener applyAfterSalesClickListener = this.clickListenerClicksApplyAfterSalesClickListener;
            if (applyAfterSalesClickListener == null) {
                applyAfterSalesClickListener = new ApplyAfterSalesClickListener();
                this.clickListenerClicksApplyAfterSalesClickListener = applyAfterSalesClickListener;
            }
            // Repoints the shared listener at the newest activity rather than creating a new one.
            applyAfterSalesClickListener.activity = clicks;
            handler = applyAfterSalesClickListener;
        }
        // All seven views share one handler instance, so it must tell them apart itself; skipped
        // entirely when neither bit 2 nor bit 4 is pending.
        if ((dirtyFlags & 6) != 0) {
            ((ActivityApplyAfterSaleBinding) this).declaresBatchEmpty.setOnClickListener(handler);
            ((ActivityApplyAfterSaleBinding) this).declaresBatchTitle.setOnClickListener(handler);
            ((ActivityApplyAfterSaleBinding) this).reason.setOnClickListener(handler);
            ((ActivityApplyAfterSaleBinding) this).reasonTitle.setOnClickListener(handler);
            ((ActivityApplyAfterSaleBinding) this).shopName.setOnClickListener(handler);
            ((ActivityApplyAfterSaleBinding) this).submitAfterSales.setOnClickListener(handler);
            ((ActivityApplyAfterSaleBinding) this).titleAfterSaleType.setOnClickListener(handler);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which mask 6 still includes.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // A non-null value of another type makes this cast throw ClassCastException before true is
        // returned.
        if (14 == variableId) {
            // the view model is accepted but not bound by this layout
            ApplyAfterSalesViewModel vm = (ApplyAfterSalesViewModel) variable;
            return true;
        } else if (3 != variableId) {
            return false;
        } else {
            ((ActivityApplyAfterSaleBinding) this).mClicks = (ApplyAfterSalesActivity) variable;
            synchronized (this) {
                // OR keeps bit 4 if a full invalidation is still pending.
                this.mDirtyFlags |= 2;
            }
            // Notifies observers of property 3, then schedules executeBindings instead of running
            // it now.
            notifyPropertyChanged(3);
            super.requestRebind();
            return true;
        }
    }
}
