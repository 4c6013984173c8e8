/*
 * Stand-in for PhotoView's com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
 * (com.github.chrisbanes:PhotoView, not served by any registry): a tap on the view outside the shown image.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
