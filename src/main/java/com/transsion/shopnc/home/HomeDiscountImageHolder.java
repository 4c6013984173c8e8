package com.transsion.shopnc.home;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.transsion.shopnc.R;
import com.transsion.shopnc.home.adapter.HomeNewDiscountAdapter;

import imageload.ImageTarget;

/**
 * Image target for the discount dialog. A loaded drawable is shown in the dialog and the adapter
 * is refreshed.
 */
public final class HomeDiscountImageHolder extends ImageTarget {

    public final HomeNewDiscountDialog dialog;
    public final HomeNewDiscountAdapter adapter;

    public HomeDiscountImageHolder(HomeNewDiscountDialog dialog,
                                   HomeNewDiscountAdapter adapter, View itemView) {
        super((ImageView)itemView);
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void resetDrawable(Object obj) {
        // Only checks the resource type; the image is set in bindData.
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final void bindData(Object obj) {
        Drawable drawable = (Drawable)obj;
        resetDrawable(drawable);
        // Animated drawables start playing and are kept. Others clear the field so no stale
        // animation is held.
        if (drawable instanceof Animatable) {
            (animatable = (Animatable) drawable).start();
        } else {
            animatable = null;
        }

        int index = R.id.ivHomeNewDiscount;
        ImageView imageView = (ImageView) dialog.findCachedViewById(index);
        // The image is only set when the dialog view is found.
        if (imageView != null) imageView.setImageDrawable(drawable);

        GiftPackageData data = dialog.giftPackageData;
        // Missing gift data passes null to the adapter.
        adapter.setNewData(data != null ? data.getData() : null);
    }
}
