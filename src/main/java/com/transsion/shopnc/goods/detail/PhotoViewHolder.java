/*
 * View holder whose root view is the PhotoView itself. It keeps the PhotoView in a field so that
 * PhotoPagerAdapter can load an image into it when binding.
 */
package com.transsion.shopnc.goods.detail;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public PhotoViewHolder(PhotoView photoView) {
        super( photoView );
        this.photoView = photoView;
    }

    public final PhotoView photoView;
}
