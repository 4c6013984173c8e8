package com.transsion.shopnc.env;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.RequestOptions;
import com.transsion.shopnc.env.network.OkHttpGlideModule;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.resource.gif.GifOptions;

import kotlinx.coroutines.b0_2;

public class GlideConfigModule extends OkHttpGlideModule {

    /**
     * Decodes both bitmaps and GIF frames as ARGB_8888, 4 bytes per pixel, so a 1080x1920 image
     * takes 8,294,400 bytes.
     */
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // 提升屏幕能体验，请设置 option
        RequestOptions options = new RequestOptions();
        b0_2.i(DecodeFormat.PREFER_ARGB_8888);
        // apply merges into the existing defaults, so other options already set on the builder are
        // kept.
        builder.setDefaultRequestOptions(
                options.set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                        .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        );

        // 内存缓存和磁盘缓存相关
        // 内存缓存和磁盘缓存我们也可以自定义
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 50 * 1024 * 1024));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context));
        builder.setMemoryCache(new LruResourceCache(100L));

        Log.d("GlideConfigModule", "applyOptions: ");
    }
}
