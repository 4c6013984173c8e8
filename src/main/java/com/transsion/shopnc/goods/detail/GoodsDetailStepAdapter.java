/*
 * Binds each GoodsDetail.Step of a tiered price list to a row that shows the currency joined to
 * the step price, and the quantity range that price applies to.
 */
package com.transsion.shopnc.goods.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;

/**
 * 商品详情-阶梯价格列表
 */
public class GoodsDetailStepAdapter extends BaseQuickAdapter<GoodsDetail.Step, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder helper, GoodsDetail.Step item) {
        helper.setText( R.id.tvStepPrice, item.getCurrency() + item.getStep_price() );

        String tempText = item.getStep_l_num() + "~" + item.getStep_h_num();
        // An upper bound of exactly the text "999999999" is shown as open-ended: low 10 with that
        // high gives "≥10" instead of "10~999999999".
        if ("999999999".equals( item.getStep_h_num() )) {
            tempText = "≥" + item.getStep_l_num();
        }
        helper.setText( R.id.tvStep, tempText );
    }

    protected GoodsDetailStepAdapter() {
        super( 0 );
    }
}
