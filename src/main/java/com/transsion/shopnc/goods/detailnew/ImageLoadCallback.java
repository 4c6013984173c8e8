package com.transsion.shopnc.goods.detailnew;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.transsion.shopnc.R;

import com.bumptech.glide.request.target.CustomTarget;

public final class ImageLoadCallback extends ImageTarget {
    public final GoodsDetailNewActivity activity;

    public ImageLoadCallback(GoodsDetailNewActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Throws ClassCastException if the resource is not a Drawable.
     */
    @Override
    public void onResourceReady(Object resource) {
        // This method is called when the resource is ready
        Drawable drawable = (Drawable) resource;
        int viewId = R.id.iv1;
        GoodsDetailNewActivity activity = this.activity;
        // Does nothing when the cached view is missing. Otherwise the image height is set to the
        // screen width, e.g. 1080 px tall on a 1080 px wide screen.
        if (activity.getCachedView(viewId) != null) {
            ((ImageView) activity.getCachedView(viewId)).getLayoutParams().height = activity.getResources().getDisplayMetrics().widthPixels;
            ((ImageView) activity.getCachedView(viewId)).setImageDrawable(drawable);
        }

    }
}
