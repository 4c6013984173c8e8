package com.transsion.shopnc.env;

import modulebase.ModuleBase;

/**
 * 应用级 Glide 模块
 */
public final class MyAppGlideModule extends ModuleBase {

    /**
     * Has no configuration of its own beyond what ModuleBase provides.
     */
    public MyAppGlideModule() {
        super(0);
    }
}
