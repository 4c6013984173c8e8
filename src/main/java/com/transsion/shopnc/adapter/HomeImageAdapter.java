/*
 * Binds each item to a single image view in item_home_image2, loading the item's image through
 * ImageLoader with no extra request options.
 */
package com.transsion.shopnc.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.bean.HomeNewBean;

import imageloader.ImageLoader;

public class HomeImageAdapter extends BaseQuickAdapter<HomeNewBean.ItemEntity, BaseViewHolder> {

    public HomeImageAdapter() {
        super(R.layout.item_home_image2, null);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, HomeNewBean.ItemEntity item) {
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_home_image2);
        // Only getImage() feeds the cell; the item's name is not shown.
        ImageLoader.with(mContext).load(item.getImage())
                .into(iv_icon);
    }
}
