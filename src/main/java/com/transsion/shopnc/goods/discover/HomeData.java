/*
 * A base for multi-item list entries. getItemType forwards to the subclass's getDataType, so the
 * view type is whatever that returns, such as the constants below. Subclasses also supply a long
 * sortNum.
 */
package com.transsion.shopnc.goods.discover;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页对象
 */
public abstract class HomeData implements MultiItemEntity {
    public static final int BANNER = 1;
    public static final int PHONE_TYPE = 2;
    public static final int GOODS_LIST = 3;
    public static final int GOODS_TITLE = 4;
    public static final int BOTTOM = 5;
    public static final int LINK = 6;
    public static final int MODLE_B = 8;
    public abstract int getDataType();

    public abstract long sortNum();

    @Override
    public int getItemType() {
        return getDataType();
    }
}
