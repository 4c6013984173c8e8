/*
 * ViewPager2 adapter that shows each image URL from the activity's images list in a full-size
 * zoomable PhotoView. The page count and every bind read that shared list directly, so it must be
 * non-null whenever the count is requested.
 */
package com.transsion.shopnc.goods.detail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import app.click2.ActivityClickListener;
import imageloader.ImageLoader;

public final class PhotoPagerAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
    public PhotoPagerAdapter(GoodDetailPhotoViewActivity activity) {
        this.activity = activity;
    }

    public final GoodDetailPhotoViewActivity activity;

    @Override
    public final int getItemCount() {
        return activity.images.size();
    }

    @Override
    public final void onBindViewHolder(PhotoViewHolder holder, int position) {
        GoodDetailPhotoViewActivity activity = this.activity;
        List list;
        list = activity.images;
        // A null or empty list skips loading and leaves the page blank.
        if (list == null || list.size() <= 0) {
            return;
        }
        ImageLoader.retriever( activity ).get( activity ).load( (String) activity.images.get( position ) )
                .into( holder.photoView );
    }

    @Override
    public final PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoView photoView = new PhotoView( activity );
        photoView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
        // Every page gets an ActivityClickListener built with this adapter and the code 12.
        photoView.setOnClickListener( new ActivityClickListener( this, 12 ) );
        return new PhotoViewHolder( photoView );
    }
}
