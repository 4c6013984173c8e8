/*
 * Fills a tracking Bundle for one clicked item, picked by index from data whose kind depends on
 * type. With type 0, data is a list of CartYouMayLikeBean.Record, and the record's click state,
 * id, name, label and position are written. With any other type, data is a SearchAdapterHolder,
 * and only the history text at index in its activity's historyAdapter is written.
 */
package com.transsion.shopnc.goods.productlist;

import android.os.Bundle;

import com.transsion.shopnc.cart.CartYouMayLikeBean;
import com.transsion.shopnc.goods.search.SearchAdapterHolder;
import com.transsion.shopnc.goods.search.SearchHistoryData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BundleBuilderFunction implements Function1 {

    public final Object data;
    public final int index;
    public final int type;

    public BundleBuilderFunction(int index, int type, Object data) {
        super();
        this.type = type;
        this.data = data;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // index must lie inside the list that is read, or the get call throws. The sequence
        // written is the zero-based index, so the first item gives 0.
        switch (type) {
            case 0: {
                Bundle bundle = (Bundle) obj;
                List<CartYouMayLikeBean.Record> data = (List<CartYouMayLikeBean.Record>) this.data;
                bundle.putBoolean("result", data.get(index).isClickState());
                bundle.putString("spu_id", data.get(index).getSpuId());
                bundle.putString("spu_name", data.get(index).getProductName());
                bundle.putString("text", data.get(index).getPromotionLabel());
                bundle.putInt("sequence", index);
                return null;
            }
            default: {
                Bundle bundle = (Bundle) obj;
                SearchAdapterHolder holder = (SearchAdapterHolder) data;
                bundle.putString("text", ((SearchHistoryData) holder.activity.historyAdapter.getData().get(index)).getHistoryRecord());
                return null;
            }
        }
    }
}
