/*
 * Glide target for the new-discount dialog image. When the drawable loads, it starts any animation
 * and puts the image into the dialog's ivHomeNewDiscount view rather than this target's own
 * ImageView. It then fills the adapter with the dialog's gift package list.
 */
package com.transsion.shopnc.home;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.transsion.shopnc.R;
import com.transsion.shopnc.home.adapter.HomeNewDiscountAdapter;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class HomeDiscountImageHolder extends ImageViewTarget<Drawable> {

    public final HomeNewDiscountDialog dialog;
    public final HomeNewDiscountAdapter adapter;
    private Animatable animatable;

    public HomeDiscountImageHolder(HomeNewDiscountDialog dialog,
                                   HomeNewDiscountAdapter adapter, View itemView) {
        super((ImageView)itemView);
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    protected final void setResource(Drawable obj) {
        // Only checks the resource type; the image is set in bindData.
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        Drawable drawable = obj;
        setResource(drawable);
        // Animated drawables are started when they arrive; for a still image the stored reference
        // is cleared.
        if (drawable instanceof Animatable) {
            (animatable = (Animatable) drawable).start();
        } else {
            animatable = null;
        }

        int index = R.id.ivHomeNewDiscount;
        // If the dialog has no view, the image is dropped but the adapter is still updated. A
        // missing gift package passes null to setNewData.
        ImageView imageView = dialog.getView() != null ? (ImageView) dialog.getView().findViewById(index) : null;
        if (imageView != null) imageView.setImageDrawable(drawable);

        GiftPackageData data = dialog.giftPackageData;
        adapter.setNewData(data != null ? data.getData() : null);
    }
}
