/*
 * Public, mutable toolbar settings with defaults: no titles, a transparent icon, the primary
 * colour behind the toolbar and white title text.
 */
package com.transsion.shopnc.base.mvvm;

import androidx.databinding.BaseObservable;

import com.egatee.store.R;

/**
 * The toolbar variable of activity_base_mvvm. The binding observes it as local field 0 and reads
 * the fields directly: the titles as text, the *ColorId fields as colour resources and
 * toolbarBrgId as the drawable of the toolbar icon, so each id must name a resource.
 */
public class ToolbarConfig extends BaseObservable {
    public String title;
    public String smallTitle;
    public String rightText;
    /**
     * This holds a resource id, not a colour value; the default transparent colour, used as the
     * drawable, shows no icon.
     */
    public int toolbarBrgId = android.R.color.transparent;
    public int toolbarBrgColorId = R.color.colorPrimary;
    public int titleColorId = android.R.color.white;
    public int smallTitleColorId = android.R.color.white;
}
