/*
 * Binds one quick-list goods row. It tracks two inputs, a list adapter and a goods detail, as bits
 * in mDirtyFlags. On each rebind it copies the goods name, price and promotion image URL into the
 * row's views. setVariable and setGoodsDetail record a change under the object's lock and request
 * a rebind. executeBindings then takes and clears the flags and updates only the views those flags
 * cover. The arrow icon gets mCallback1, which is built with this binding as its ClickCallback,
 * and onClick passes the goods id to the adapter.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.egatee.store.R;
import com.transsion.shopnc.base.mvvm.sample.MVVMListAdapter;
import com.transsion.shopnc.goods.quicklist.GoodsDetailQuicklist;

import binding.BindingAdapters;
import callback.ClickCallback;
import callback.ClickListener;

public class ItemListDbsampleBindingImpl extends ItemListDbsampleBinding implements ClickCallback {

    /**
     * Maps the ids of views that have no binding expressions to slots 5 to 10 of the 11-slot array
     * that mapBindings fills, so these views are found by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_quick_list_cardview, 5);
        sViewsWithIds.put(R.id.tv_quicklistitem_subname, 6);
        sViewsWithIds.put(R.id.tv_quicklistitem_shopicon, 7);
        sViewsWithIds.put(R.id.tv_quicklistitem_danwei, 8);
        sViewsWithIds.put(R.id.tv_quicklistitem_orginalprice, 9);
        sViewsWithIds.put(R.id.cashbackTv, 10);
    }
    public final ClickListener mCallback1;

    public ItemListDbsampleBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Fills 11 slots under root. Slots 0 to 4 hold the bound views passed to the superclass,
        // and slots 5 to 10 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemListDbsampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, which leaves each view's
        // tag free for other use.
        this.ivIcon.setTag(null);
        this.ivArrow.setTag(null);
        this.clItem.setTag(null);
        this.tvPrice.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The listener is made once but attached only in the first executeBindings, because only
        // the 0x4 bit from invalidateAll reaches that step.
        mCallback1 = new ClickListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single invalidateAll bit. That bit
                // falls inside the 0x6 mask, so a full rebind also refreshes the texts and the
                // image.
                mDirtyFlags = 0x4L;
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
        // The adapter sets bit 0x1, which lies outside both masks in executeBindings. An adapter
        // change alone therefore redraws nothing; onClick reads the adapter at tap time instead.
        if (6 == variableId) {
            this.adapter = (MVVMListAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else if (2 == variableId) {
            // Any id other than 6 or 2 leaves state unchanged and returns false.
            setGoodsDetail((GoodsDetailQuicklist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setGoodsDetail(GoodsDetailQuicklist goodsDetail) {
        this.quicklist = goodsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during binding then
        // sets fresh bits and gets its own rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDetailQuicklist goodsDetail = this.quicklist;
        String goodsDetailGoodsName = null;
        String goodsDetailGoodsPrice = null;
        GoodsDetailQuicklist.PromotionInfo goodsDetailPromotionInfo = null;
        String goodsDetailPromotionInfoImageUrl = null;

        // Mask 0x6 covers the goods detail (0x2) and invalidateAll (0x4). Example: after
        // setGoodsDetail alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the texts and image
        // update. With only 0x1 set, nothing updates.
        if ((dirtyFlags & 0x6L) != 0) {

                if (goodsDetail != null) {
                    // read goodsDetail.goods_name
                    goodsDetailGoodsName = goodsDetail.getGoods_name();
                    // read goodsDetail.goods_price
                    goodsDetailGoodsPrice = goodsDetail.getGoods_price();
                    // read goodsDetail.promotion_info
                    goodsDetailPromotionInfo = goodsDetail.getPromotion_info();
                }

                // A null goods detail leaves the promotion null, so the image URL also stays null
                // and all three views are set from nulls.
                if (goodsDetailPromotionInfo != null) {
                    // read goodsDetail.promotion_info.image_url
                    goodsDetailPromotionInfoImageUrl = goodsDetailPromotionInfo.getImage_url();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.ivIcon, goodsDetailPromotionInfoImageUrl);
            TextViewBindingAdapter.setText(this.tvPrice, goodsDetailGoodsPrice);
            TextViewBindingAdapter.setText(this.tvName, goodsDetailGoodsName);
        }
        // Only a full invalidation attaches the listener. Later goods changes keep the same
        // listener, and onClick reads the current fields on each tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivArrow.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick() {
        MVVMListAdapter adapter = this.adapter;
        GoodsDetailQuicklist goodsDetail = this.quicklist;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // goodsDetail != null
        boolean goodsDetailJavaLangObjectNull = false;

        adapterJavaLangObjectNull = (adapter) != (null);
        goodsDetailJavaLangObjectNull = (goodsDetail) != (null);
        // A tap before both the adapter and the goods detail are set does nothing.
        if (adapterJavaLangObjectNull && goodsDetailJavaLangObjectNull) {
            adapter.showGoodsId(goodsDetail.getGoods_id());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): goodsDetail
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
