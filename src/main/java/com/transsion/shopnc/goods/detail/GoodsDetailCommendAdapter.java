/*
 * Binds each GoodsDetailCommend to a recommended-product row. It sets the name text, then either
 * the price or a coming-soon label, loads the image through ImageLoader and attaches a
 * CommendClickListener to the row.
 */
package com.transsion.shopnc.goods.detail;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import imageloader.ImageLoader;

public class GoodsDetailCommendAdapter extends BaseQuickAdapter<GoodsDetailCommend, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, final GoodsDetailCommend item) {
        ImageView imageView = helper.getView( R.id.commendIv );
        helper.setText( R.id.commend_name, item.getGoods_name() );

        // Starts at 0 so that a null or unparsable promotion price falls into the no-price branch
        // below, because parsing it throws and the value is never replaced.
        double tmpPrice = 0;
        try {
            String test = item.getGoods_promotion_price();
            tmpPrice = Double.parseDouble( test );
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A zero or negative value such as "0.00" hides the currency view and shows the
        // coming-soon string. Otherwise the raw text is shown exactly as given, not the parsed
        // number.
        if (tmpPrice <= 0) {
            helper.setText( R.id.commend_price, R.string.coming_soon );
            helper.setVisible( R.id.commend_money_type, false );
        } else {
            helper.setText( R.id.commend_price, item.getGoods_promotion_price() );
            helper.setVisible( R.id.commend_money_type, true );
        }

        ImageLoader.with( imageView.getContext() )
                .load( item.getGoods_image_url() )
                .into( imageView );

        helper.getView( R.id.commend ).setOnClickListener( new CommendClickListener( this, item ) );
    }

    protected GoodsDetailCommendAdapter() {
        super( 0 );
    }
}
