/*
 * Handles taps inside the rebate list for a RebateListFragment by dispatching on the type code
 * each callback receives. Code 7 opens the rules dialog for the fragment's list type, code 3 opens
 * the tapped record's product page, and code 6 adds the record to the cart. The two record-level
 * callbacks resolve their record through the private record helper and do nothing when it returns
 * null. The fragment is shared state: it supplies the context, child fragment manager, adapter
 * data and view model, and it receives the selected row index.
 */
package com.transsion.shopnc.rebate;

import android.os.Bundle;

import com.facebook.login.widget.k_2;
import com.transsion.shopnc.goods.detailnew.AddToCartRequestBodyBean;
import com.transsion.shopnc.goods.detailnew.ShopCart;

import java.util.ArrayList;
import java.util.List;

import app.util2.LoginNavigator;
import config.ApiConfig;

public final class RebateListHolder implements RebateCallback {

    public final RebateListFragment fragment;

    public RebateListHolder(RebateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSingleChildClick(int type, Object bean) {
        // 7: the incentive's rules, for the list type the page shows.
        if (type == 7) {
            RebateRuleDetailDialog dialog = new RebateRuleDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", fragment.getListType());
            dialog.setArguments(bundle);
            dialog.show(fragment.getChildFragmentManager(), "RebateRuleDetailDialog");
        }
    }

    @Override
    public void onItemSingleChildClick(int type, Object bean, int index) {
        // 3: the record's product page.
        RebateRecord record = record(bean, index);
        // A null context means the fragment is not attached, so the tap is dropped instead of
        // opening a page.
        if (type == 3 && record != null && fragment.getContext() != null) {
            k_2.openGoodsDetailBySku(fragment.getContext(), record.getSpuId(), record.getId());
        }
    }

    @Override
    public void onItemSingleChildClick2(int index, int type, Object bean) {
        // 6: the record's minimum quantity goes into the cart; guests are sent to log in first.
        RebateRecord record = record(bean, index);
        if (type != 6 || record == null) {
            return;
        }
        if (!ApiConfig.INSTANCE.isLoggedIn()) {
            LoginNavigator.openLogin(fragment.getContext(), 2);
            return;
        }
        List<ShopCart> list = new ArrayList<>();
        // A single cart entry is built, with the quantity as text: a minimum buy count of 5
        // becomes "5", paired with the record's id.
        list.add(new ShopCart(String.valueOf(record.getMinBuyCount()), record.getId()));
        // The tapped row's position in the adapter list is stored before the request goes out;
        // indexOf yields -1 if the bean is no longer in the data.
        fragment.setSelectedIndex(fragment.getAdapter().getData().indexOf(bean));
        fragment.getViewModel().addToCart(new AddToCartRequestBodyBean(list));
    }

    /**
     * Returns the record at index within an incentive row. It returns null when bean is not a
     * RebateListBean, when its record list is null, or when index is outside 0..size-1 (for
     * example index 3 with 3 records), so callers only need to test for null.
     */
    private static RebateRecord record(Object bean, int index) {
        if (!(bean instanceof RebateListBean)) {
            return null;
        }
        List<RebateRecord> records = ((RebateListBean) bean).getRecords();
        if (records == null || index < 0 || index >= records.size()) {
            return null;
        }
        return records.get(index);
    }
}
