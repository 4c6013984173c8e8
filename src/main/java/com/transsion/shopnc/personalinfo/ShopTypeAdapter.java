/*
 * Binds one grid cell per ShopType: loads its picture through ImageLoader with a fallback image,
 * sets its name, and shows a selected type with a stroked background and a visible check icon,
 * otherwise a plain background with the icon gone.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;

import com.bumptech.glide.request.RequestOptions;
import imageloader.ImageLoader;
import imageloader.ImageRequest;

import java.util.ArrayList;

public class ShopTypeAdapter extends BaseQuickAdapter {

    public ShopTypeAdapter(ArrayList<RegisterInfoBean.ShopType> datas) {
        super(R.layout.item_shop_type, datas);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object items) {
        RegisterInfoBean.ShopType item = (RegisterInfoBean.ShopType) items;

        if (item != null) {

            ImageView ivItemShopType = helper.getView(R.id.ivItemShopType);
            ImageView ivItemShopTypeSlelct = helper.getView(R.id.ivItemShopTypeSlelct);

            FrameLayout clShopType = helper.getView(R.id.clShopType);

            ImageRequest imageRequest = ImageLoader.from(mContext).load(item.gc_image);
            RequestOptions transform = new RequestOptions()
                                                    .error(R.mipmap.ic_type_picture).placeholder(R.mipmap.ic_type_picture);
            imageRequest.apply(transform);
            imageRequest.into(ivItemShopType);

            // Both branches set background and icon visibility because holders are reused and
            // would otherwise keep the previous item's state.
            if (item.type) {
                clShopType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_da2121));
                ivItemShopTypeSlelct.setVisibility(View.VISIBLE);
            } else {
                clShopType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_wihte_2corner));
                ivItemShopTypeSlelct.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvItemShopType, item.name);

        }
    }
}
