/*
 * List entry that always reports item type 1, which PackageOfferAdapter's convert leaves without
 * any binding.
 */
package com.transsion.shopnc.goods.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 显示占位空白的加号
 */
class PkgAddItem implements MultiItemEntity {
    public PkgAddItem() {
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
