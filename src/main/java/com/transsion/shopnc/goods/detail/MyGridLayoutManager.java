/*
 * Single-span grid layout manager created with a null context. Its vertical scroll check is fixed
 * at false, while horizontal scrolling keeps the GridLayoutManager behavior.
 */
package com.transsion.shopnc.goods.detail;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 增加一个自定义的网格布局管理器--并且不让其滚动(在网格列表中有效，竖直orientation才有效)
 */
public class MyGridLayoutManager extends GridLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    protected MyGridLayoutManager() {
        super( null, 1 );
    }
}
