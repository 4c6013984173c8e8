/*
 * Glide applies this module's components to every image request. GlideUrl loads therefore go
 * through the OkHttpClient that the no-argument Factory creates, not through the HttpURLConnection
 * fetcher.
 */
package com.transsion.shopnc.env.network;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

/**
 * The app's Glide module base: image URLs are loaded through OkHttp instead of Glide's own
 * HttpURLConnection fetcher. Subclasses set the app's options in applyOptions.
 */
public class OkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace, not append, removes the default GlideUrl loaders, so no request falls back to
        // them.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}
