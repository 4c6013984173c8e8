/*
 * Binds a recommended goods card from one CateGoodsItem: its image, name, price, market price, a
 * lowest-price label and a sold-out marker. Setting the item sets bit 0x1 and requests a rebind.
 * executeBindings reads each field once, derives three visibilities, then writes the state of all
 * seven views in one pass. Every view is found by tag, because no id map is passed to mapBindings.
 */
package com.transsion.shopnc.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.transsion.shopnc.bean.CateGoodsItem;

import binding.BindingAdapters;

public class ItemRecommendItemBindingImpl extends ItemRecommendItemBinding {

    public ItemRecommendItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Uses seven slots, matching the seven views passed to the superclass. With a null id map,
        // each view must carry a binding tag to be found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private ItemRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.clItem.setTag(null);
        this.ivItemGoodsImage.setTag(null);
        this.tvWsLowest.setTag(null);
        this.tvItemGoodsName.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvItemGoodsPrice.setTag(null);
        this.tvSoldOut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit lies in the 0x3 mask, so the first bind runs the full pass even when
                // no item has been set.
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
        // Only id 10 is accepted; any other id returns false and changes nothing.
        if (10 == variableId) {
            this.mGoodBean = (CateGoodsItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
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
            // Takes and clears the flags under the lock, so an item set while binding runs
            // schedules a fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CateGoodsItem goodBean = mGoodBean;
        String goodBeanIsLowestPrice = null;
        String goodBeanGoodsImageUrl = null;
        String goodBeanGoodsMarketprice = null;
        String goodBeanGoodsPrice = null;
        String goodBeanGoodsName = null;
        int lowestPriceVisibility = 0;
        int marketpriceVisibility = 0;
        int soldOutVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // These defaults of 0 apply when the item is null: storage 0 counts as out of
                // stock and promotion type 0 as no promotion.
                int goodBeanGoodsStorage = 0;
                int goodBeanPromotionType = 0;

                if (goodBean != null) {
                    // read good_bean.is_lowest_price
                    goodBeanIsLowestPrice = goodBean.is_lowest_price();
                    // read good_bean.goods_marketprice
                    goodBeanGoodsMarketprice = goodBean.getGoods_marketprice();
                    // read good_bean.goods_price
                    goodBeanGoodsPrice = goodBean.getGoods_price();
                    // read good_bean.goods_name
                    goodBeanGoodsName = goodBean.getGoods_name();
                    // read good_bean.goods_storage
                    goodBeanGoodsStorage = goodBean.getGoods_storage();
                    // read good_bean.goods_image_url
                    goodBeanGoodsImageUrl = goodBean.getGoods_image_url();
                    // read good_bean.promotion_type
                    goodBeanPromotionType = goodBean.getPromotion_type();
                }

                // Three conditions decide the labels. Example: an empty is_lowest_price, storage
                // 12 and promotion type 2 give a hidden lowest-price label, a hidden sold-out
                // marker and a visible market price.
                boolean lowestPriceEmpty = TextUtils.isEmpty(goodBeanIsLowestPrice);
                boolean inStock = goodBeanGoodsStorage > 0;
                boolean noPromotion = goodBeanPromotionType == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(lowestPriceEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(inStock) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(noPromotion) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Each visibility is the inverse of its condition. An empty lowest-price text
                // hides its label, stock above zero hides the sold-out view, and promotion type 0
                // hides the original price.
                lowestPriceVisibility = ((lowestPriceEmpty) ? (View.GONE) : (View.VISIBLE));
                soldOutVisibility = ((inStock) ? (View.GONE) : (View.VISIBLE));
                marketpriceVisibility = ((noPromotion) ? (View.GONE) : (View.VISIBLE));
        }
        // All views update together on any change, including a null item. In that case the texts
        // become null, the sold-out marker shows and both price labels hide.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.ivItemGoodsImage, goodBeanGoodsImageUrl);
            TextViewBindingAdapter.setText(this.tvWsLowest, goodBeanIsLowestPrice);
            this.tvWsLowest.setVisibility(lowestPriceVisibility);
            TextViewBindingAdapter.setText(this.tvItemGoodsName, goodBeanGoodsName);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, goodBeanGoodsMarketprice);
            this.tvOriginalPrice.setVisibility(marketpriceVisibility);
            TextViewBindingAdapter.setText(this.tvItemGoodsPrice, goodBeanGoodsPrice);
            this.tvSoldOut.setVisibility(soldOutVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodBean
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
