/*
 * Holds one AppCompatImageView reference, set once in the constructor and never reassigned.
 */
package com.transsion.shopnc.goods.detailnew;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageViewHolder {

    public final AppCompatImageView imageView;

    public ImageViewHolder(AppCompatImageView imageView) {
        this.imageView = imageView;
    }
}
