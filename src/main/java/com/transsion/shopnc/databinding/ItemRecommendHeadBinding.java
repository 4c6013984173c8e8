/*
 * Declares the recommendation header binding. It holds the container and header text views, plus
 * the section entity whose header string is shown in the text view. Both views are fixed at
 * construction, while mSection is public and can be reassigned.
 */
package com.transsion.shopnc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.transsion.shopnc.order.status.SectionRecommendEntity;

public abstract class ItemRecommendHeadBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView headerText;
    public SectionRecommendEntity mSection;

    public ItemRecommendHeadBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.container = constraintLayout;
        this.headerText = textView;
    }
}
