/*
 * Binds each brand item to one image view in item_home_brand_child and loads the item's image
 * through ImageLoader; no data list is passed at construction.
 */
package com.transsion.shopnc.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.bean.HomeNewBean;

import imageloader.ImageLoader;

//品牌图片
public class HomeBrandAdapter extends BaseQuickAdapter<HomeNewBean.ItemEntity, BaseViewHolder> {

    public HomeBrandAdapter() {
        super(R.layout.item_home_brand_child, null);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, HomeNewBean.ItemEntity item) {
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_brand);
        // No placeholder or error image is applied here, so a failed load leaves the view without
        // a fallback.
        ImageLoader.with(mContext).load(item.getImage()).into(iv_icon);
    }
}
