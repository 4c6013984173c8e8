package com.transsion.shopnc.personalinfo;

import androidx.annotation.Keep;

@Keep
public class BusinessBean {
    private boolean fill_shop_class;

    public boolean isFill_shop_class() {
        return fill_shop_class;
    }

    public void setFill_shop_class(boolean fill_shop_class) {
        this.fill_shop_class = fill_shop_class;
    }
}
