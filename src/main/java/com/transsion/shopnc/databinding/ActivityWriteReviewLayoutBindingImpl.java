/*
 * Binds a review form layout whose LinearLayout root holds nineteen mapped views, including an
 * AndRatingBar, a RecyclerView and a ViewPager2. mapBindings fills a 20-slot array from viewIds.
 * The private constructor casts each slot, clears the root tag, tags the root with this binding
 * and calls invalidateAll. dirtyFlags, guarded by synchronized(this), starts at -1, is set to 0x2
 * by invalidateAll and is zeroed by executeBindings; hasPendingBindings reports whether it is
 * nonzero, and onUnbind does nothing.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.egatee.store.R;
import com.transsion.shopnc.goods.review.WriteReviewActivityViewModel;

import per.wsj.library.AndRatingBar;

public class ActivityWriteReviewLayoutBindingImpl extends ActivityWriteReviewLayoutBinding  {

    /**
     * Assigns slots 1–19; e.g. R.id.tvSendReview is slot 19, the last one, so the array holds 20
     * entries.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 keeps the binding pending from construction until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.imBack, 1);
        // This id comes from a library's R class, not the app's own. mapBindings matches views by
        // id value, so the scroll view in the layout must carry this same id for slot 2 to be
        // filled.
        viewIds.put(com.appsflyer.R.id.scrollView, 2);
        viewIds.put(R.id.llContent, 3);
        viewIds.put(R.id.tvProductSp, 4);
        viewIds.put(R.id.clRating, 5);
        viewIds.put(R.id.imProduct, 6);
        viewIds.put(R.id.ratingBar, 7);
        viewIds.put(R.id.tvRating, 8);
        viewIds.put(R.id.clSelectReason, 9);
        viewIds.put(R.id.tvSelectReason, 10);
        viewIds.put(R.id.imArrow, 11);
        viewIds.put(R.id.tvFeedBack, 12);
        viewIds.put(R.id.tvAddPic, 13);
        viewIds.put(R.id.clPics, 14);
        viewIds.put(R.id.tvAddedPic, 15);
        viewIds.put(R.id.tvAddedEdit, 16);
        viewIds.put(R.id.recyclerView, 17);
        viewIds.put(R.id.viewPager2, 18);
        viewIds.put(R.id.tvSendReview, 19);
    }

    public ActivityWriteReviewLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 20 is the root in slot 0 plus the nineteen table entries.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private ActivityWriteReviewLayoutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Each cast follows the declared view class; e.g. slot 12 is cast to EditText and slot 7
        // to AndRatingBar, and a mismatch in the layout throws ClassCastException.
        super(bindingComponent, root);
        ConstraintLayout clPics = (ConstraintLayout) bindings[14];
        ConstraintLayout clRating = (ConstraintLayout) bindings[5];
        ConstraintLayout clSelectReason = (ConstraintLayout) bindings[9];
        ImageView imArrow = (ImageView) bindings[11];
        ImageView imBack = (ImageView) bindings[1];
        ImageView imProduct = (ImageView) bindings[6];
        LinearLayout llContent = (LinearLayout) bindings[3];
        AndRatingBar ratingBar = (AndRatingBar) bindings[7];
        RecyclerView recyclerView = (RecyclerView) bindings[17];
        NestedScrollView scrollView = (NestedScrollView) bindings[2];
        TextView tvAddPic = (TextView) bindings[13];
        TextView tvAddedEdit = (TextView) bindings[16];
        TextView tvAddedPic = (TextView) bindings[15];
        EditText tvFeedBack = (EditText) bindings[12];
        TextView tvProductSp = (TextView) bindings[4];
        TextView tvRating = (TextView) bindings[8];
        TextView tvSelectReason = (TextView) bindings[10];
        TextView tvSendReview = (TextView) bindings[19];
        ViewPager2 viewPager2 = (ViewPager2) bindings[18];

        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding; invalidateAll then queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the only accepted variable, cast to WriteReviewActivityViewModel; other ids
        // return false.
        if (14 == variableId) {
            WriteReviewActivityViewModel viewModel = (WriteReviewActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x2, so the binding reads as pending before requestRebind.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, whether the -1 from construction or the 0x2 from
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All field ids fall through to the default case and report no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags and leaves the views as the constructor set them.
            this.dirtyFlags = 0;
        }
    }
}
