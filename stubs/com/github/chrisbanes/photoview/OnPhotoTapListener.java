/*
 * Stand-in for PhotoView's com.github.chrisbanes.photoview.OnPhotoTapListener (com.github.chrisbanes:PhotoView,
 * not served by any registry): a tap on the photo, x and y as fractions (0..1) of the shown image.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
