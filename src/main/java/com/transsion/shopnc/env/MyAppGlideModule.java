package com.transsion.shopnc.env;

import com.bumptech.glide.module.AppGlideModule;

/**
 * 应用级 Glide 模块
 */
public final class MyAppGlideModule extends AppGlideModule {

    /**
     * Has no configuration of its own beyond what ModuleBase provides.
     */
    public MyAppGlideModule() {
        super();
    }
}
