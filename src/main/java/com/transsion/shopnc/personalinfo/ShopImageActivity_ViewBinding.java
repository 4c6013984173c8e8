/*
 * Binds six views of ShopImageActivity: the front signage image and its delete icon, the shop
 * image and its delete icon, and the back and next views. Each gets a ShopImageClickListener
 * tagged 0 through 5 in that order, and only the four image views are stored on the activity.
 * unbind nulls those four fields, removes all six listeners and drops the saved views; a second
 * unbind throws.
 */
package com.transsion.shopnc.personalinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.egatee.store.R;

import butterknife.internal.Utils;

import shop.listeners.ShopImageClickListener;

/**
 * Shop Image页面原始布局间的绑定
 */
public class ShopImageActivity_ViewBinding implements Unbinder {
    public ShopImageActivity target;
    //点击相关
    public View ivFrontSignageView;
    public View ivFrontSignageDeleteView;
    public View ivShopImageView;
    public View ivShopImageDeleteView;
    public View ivBackView;
    /**
     * There is one saved view per listener, so unbind can detach each one, including back and
     * next, which have no target field.
     */
    public View tvNextView;

    @UiThread
    public ShopImageActivity_ViewBinding(ShopImageActivity target, View source) {
        this.target = target;
        //点击相关
        View view = Utils.findRequiredView(source, R.id.ivFrontSignage, "field 'ivFrontSignage' and method 'onViewClicked'");
        target.ivFrontSignage = (ImageView) Utils.castView(view, R.id.ivFrontSignage, "field 'ivFrontSignage'", ImageView.class);
        ivFrontSignageView = view;
        // Tag 0 is the front signage image; tags 1 to 5 follow the lookup order below.
        view.setOnClickListener(new ShopImageClickListener(target,0));
        view = Utils.findRequiredView(source, R.id.ivFrontSignageDelete, "field 'ivFrontSignageDelete' and method 'onViewClicked'");
        target.ivFrontSignageDelete = (ImageView) Utils.castView(view, R.id.ivFrontSignageDelete, "field 'ivFrontSignageDelete'", ImageView.class);
        ivFrontSignageDeleteView = view;
        view.setOnClickListener(new ShopImageClickListener(target,1));
        view = Utils.findRequiredView(source, R.id.ivShopImage, "field 'ivShopImage' and method 'onViewClicked'");
        target.ivShopImage = (ImageView) Utils.castView(view, R.id.ivShopImage, "field 'ivShopImage'", ImageView.class);
        ivShopImageView = view;
        view.setOnClickListener(new ShopImageClickListener(target,2));
        view = Utils.findRequiredView(source,R.id.ivShopImageDelete ,"field 'ivShopImageDelete' and method 'onViewClicked'");
        target.ivShopImageDelete =(ImageView)Utils.castView(view, R.id.ivShopImageDelete , "field 'ivShopImageDelete'", ImageView.class);
        ivShopImageDeleteView = view;
        view.setOnClickListener(new ShopImageClickListener(target,3));
        // Back and next are looked up only for their listeners, so the description string names
        // just the method and no field.
        view = Utils.findRequiredView(source,R.id.ivBack , "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new ShopImageClickListener(target,4));
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new ShopImageClickListener(target,5));
    }

    @Override
    public final void unbind() {
        ShopImageActivity activity = this.target;
        if (activity != null) {
            // target is nulled before any view is touched, so a repeated call throws in the else
            // branch instead of dereferencing nulled view fields.
            this.target = null;
            activity.ivFrontSignage = null;
            activity.ivFrontSignageDelete = null;
            activity.ivShopImage = null;
            activity.ivShopImageDelete = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Detaches the listeners in lookup order; after this no click listener set here still
        // points at the activity.
        View view = this.ivFrontSignageView;
        view.setOnClickListener(null);
        this.ivFrontSignageView = null;
        view = this.ivFrontSignageDeleteView;
        view.setOnClickListener(null);
        this.ivFrontSignageDeleteView = null;
        view = this.ivShopImageView;
        view.setOnClickListener(null);
        this.ivShopImageView = null;
        view = this.ivShopImageDeleteView;
        view.setOnClickListener(null);
        this.ivShopImageDeleteView= null;
        view = this.ivBackView;
        view.setOnClickListener(null);
        this.ivBackView = null;
        view = this.tvNextView;
        view.setOnClickListener(null);
        this.tvNextView = null;
    }
}
