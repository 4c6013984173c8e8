/*
 * Stand-in for ImagePicker's com.lzy.imagepicker.loader.ImageLoader (com.lzy.widget:imagepicker, not served by
 * any registry): how the picker loads an image file into a view; the app supplies one.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
