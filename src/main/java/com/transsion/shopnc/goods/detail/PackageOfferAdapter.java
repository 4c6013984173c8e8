/*
 * Binds a package-offer list of mixed entries by item type. Type 0 entries are
 * GoodsDetail.PackageOfferItem rows showing image, name, price and quantity, while type 1 entries,
 * such as PkgAddItem, get no binding at all.
 */
package com.transsion.shopnc.goods.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.egatee.store.R;
import imageloader.ImageLoader;

/**
 * 套餐列表
 */
public class PackageOfferAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0: {
                ImageView imageView = helper.getView( R.id.pkgIv );
                // Type 0 is cast to PackageOfferItem, so any other entity reporting type 0 would
                // throw ClassCastException here.
                GoodsDetail.PackageOfferItem bean = (GoodsDetail.PackageOfferItem) item;
                ImageLoader.with( imageView.getContext() )
                        .load( bean.getGoods_image() )
                        .into( imageView );
                helper.setText( R.id.pkgNameTv, bean.getGoods_name() );
                // Only an is_master value of exactly "1" skips the price; null or any other text
                // sets both currency and price.
                if (!"1".equals( bean.getIs_master() )) {//主商品不显示价格
                    helper.setText( R.id.pkg_money_type, bean.getCurrency() );
                    helper.setText( R.id.pkg_price, bean.getGoods_price() );
                }
                // Quantity is shown with an x prefix, so 2 becomes "x2".
                helper.setText( R.id.blNumTv, "x" + bean.getBl_num() );
            }
            break;
            case 1: {
            }
            break;
            default:
                break;
        }
    }

    protected PackageOfferAdapter() {
        super( null );
    }
}
