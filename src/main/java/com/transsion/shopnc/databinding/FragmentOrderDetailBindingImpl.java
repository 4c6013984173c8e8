/*
 * Binds the order detail layout, which has no variables or expressions. The constructor maps a
 * 39-slot array, passes thirty views to the base class and schedules one bind. executeBindings
 * only clears the dirty flag, so the binding serves as a holder of view references. setVariable
 * reports true for any id without storing anything, and onFieldChange never reports a change.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.egatee.store.R;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding  {

    /**
     * Maps layout ids, including ids from two library R classes, to slots 1 to 38; slot 0 is the
     * root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCartListMenu, 1);
        sViewsWithIds.put(R.id.frameLayout, 2);
        sViewsWithIds.put(com.appsflyer.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.status_tv, 4);
        sViewsWithIds.put(R.id.llOrderCancelProgress, 5);
        sViewsWithIds.put(R.id.tvOrderCancelProgress, 6);
        sViewsWithIds.put(R.id.timeRemainingLL, 7);
        sViewsWithIds.put(R.id.llDeliveryViewContainer, 8);
        sViewsWithIds.put(R.id.llDeliveryView, 9);
        sViewsWithIds.put(R.id.llDeliveryRemark, 10);
        sViewsWithIds.put(R.id.order_confirm_name_phone, 11);
        sViewsWithIds.put(R.id.order_confirm_address, 12);
        sViewsWithIds.put(R.id.ivShopImage, 13);
        sViewsWithIds.put(R.id.tvShopName, 14);
        sViewsWithIds.put(R.id.phone, 15);
        sViewsWithIds.put(R.id.ll_content, 16);
        sViewsWithIds.put(R.id.amount_name_tv, 17);
        sViewsWithIds.put(R.id.amount_number_tv, 18);
        sViewsWithIds.put(R.id.finalTv, 19);
        sViewsWithIds.put(R.id.buyer, 20);
        sViewsWithIds.put(R.id.buyer_message, 21);
        sViewsWithIds.put(R.id.payment, 22);
        sViewsWithIds.put(R.id.payment_method, 23);
        sViewsWithIds.put(R.id.tvPaymentDetail, 24);
        sViewsWithIds.put(R.id.llBDInfo, 25);
        sViewsWithIds.put(R.id.tvBDNameTitle, 26);
        sViewsWithIds.put(R.id.tvBDName, 27);
        sViewsWithIds.put(R.id.tvBDPhoneNumberTitle, 28);
        sViewsWithIds.put(R.id.tvBDPhoneNumber, 29);
        sViewsWithIds.put(butterknife.R.id.text, 30);
        sViewsWithIds.put(butterknife.R.id.text2, 31);
        sViewsWithIds.put(R.id.copy_btn, 32);
        sViewsWithIds.put(R.id.llOrderDetailCancelReason, 33);
        sViewsWithIds.put(R.id.tvOrderDetailsCancelReason, 34);
        sViewsWithIds.put(R.id.tvOrderCancelUser, 35);
        sViewsWithIds.put(R.id.ll_bottom, 36);
        sViewsWithIds.put(R.id.btn_start, 37);
        sViewsWithIds.put(R.id.btn_right, 38);
    }

    public FragmentOrderDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 39 is the slot count: the root at 0 plus the 38 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirty of the 38 mapped slots are passed on; slots 2, 3, 8, 9, 10, 22, 26 and 28 are
        // looked up but not kept.
        super(bindingComponent, root
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[32]
            , (TextView) bindings[19]
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[23]
            , (ImageView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[24]
            , (TextView) bindings[14]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Sets flag 0x1 so a bind pass is still scheduled, even though it has nothing to write.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only one flag exists here, so 0x1 marks the whole layout dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until the first executeBindings runs; after that only invalidateAll
            // sets a flag again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is checked; the value is dropped and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // this layout has no bound expressions; only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor's invalidateAll, right after field initialization.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
