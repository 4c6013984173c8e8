/*
 * Renders each category entry as an icon and a name in item_home_category_child, loading the icon
 * through ImageLoader with white as both placeholder and error image.
 */
package com.transsion.shopnc.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.bean.HomeNewBean;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeNewBean.ItemEntity, BaseViewHolder> {

    public HomeCategoryAdapter() {
        super(R.layout.item_home_category_child, null);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, HomeNewBean.ItemEntity item) {
        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        // The request is kept in a variable so options can be applied before it is started.
        ImageRequest request = ImageLoader.with(mContext).load(item.getImage());
        // White color resources serve as the drawable both while loading and after a failure, so a
        // slow or broken image leaves a plain white cell.
        request.apply(new RequestOptions()
                .error(R.color.white)
                .placeholder(R.color.white)
        );
        // into() comes after apply() so the placeholder and error options are part of this load.
        request.into(iv_icon);
        tv_title.setText(item.getName());
    }
}
