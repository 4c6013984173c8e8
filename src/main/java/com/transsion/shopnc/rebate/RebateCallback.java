package com.transsion.shopnc.rebate;

/**
 * Rebate 回调接口
 */
public interface RebateCallback {
    /** A tap on [type] of an incentive row: 7 its rules. */
    void onItemSingleChildClick(int type, Object bean);

    /** A tap on [type] of the record at [index] of an incentive row: 3 the product image. */
    void onItemSingleChildClick(int type, Object bean, int index);

    /** A tap on [type] of the record at [index]: 6 its add-to-cart button. */
    void onItemSingleChildClick2(int index, int type, Object bean);
}
