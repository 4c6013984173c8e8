/*
 * Binds a search-result screen layout of thirteen views under a RelativeLayout root. The public
 * constructor has mapBindings fill a 14-slot array, with slot 0 for the root and slots 1–13 placed
 * by the view-id table built in the static block. It then hands the array to the private
 * constructor, which casts each slot and ends with invalidateAll. dirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.transsion.shopnc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.egatee.store.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.transsion.shopnc.goods.search.SearchViewModel;

public class ActivitySearchResultListBindingImpl extends ActivitySearchResultListBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array; e.g. R.id.gotop goes to slot 13,
     * read back below as bindings[13]. Slot 0 is left out of the table and is read as the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true before the first
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.rlTop, 1);
        viewIds.put(R.id.iv_productlist_left, 2);
        viewIds.put(R.id.etProductSearch, 3);
        viewIds.put(R.id.llFavorite, 4);
        viewIds.put(R.id.tvFavoriteRedPoint, 5);
        viewIds.put(R.id.ivCartSearchResult, 6);
        viewIds.put(R.id.tv_cart_num, 7);
        viewIds.put(R.id.ivDelete, 8);
        viewIds.put(R.id.appBar, 9);
        viewIds.put(R.id.tlProduct, 10);
        viewIds.put(R.id.llProductListContent, 11);
        viewIds.put(R.id.vpProductList, 12);
        viewIds.put(R.id.gotop, 13);
    }

    public ActivitySearchResultListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 14 must be one more than the highest slot in viewIds (13), or reading bindings[13]
        // would go out of range.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    // Receives the views already mapped from the layout
    private ActivitySearchResultListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 holds the root and is passed to the superclass as a RelativeLayout; a root of
        // another class throws ClassCastException here.
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[9];
        RelativeLayout baseTopLayout = (RelativeLayout) bindings[1];
        EditText etProductSearch = (EditText) bindings[3];
        ImageView gotop = (ImageView) bindings[13];
        ImageView ivCartSearchResult = (ImageView) bindings[6];
        ImageView ivDelete = (ImageView) bindings[8];
        ImageView ivProductlistLeft = (ImageView) bindings[2];
        RelativeLayout llFavorite = (RelativeLayout) bindings[4];
        LinearLayout contentLayout = (LinearLayout) bindings[11];
        TabLayout tlProduct = (TabLayout) bindings[10];
        TextView tvCartNum = (TextView) bindings[7];
        TextView tvFavoriteRedPoint = (TextView) bindings[5];
        ViewPager2 vpProductList = (ViewPager2) bindings[12];

        // Clears the tag on the superclass's bound content view and then tags the root with this
        // binding. invalidateAll runs last, so the first rebind is queued only after setup.
        this.goodsDetailContentFl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted, with the value cast to SearchViewModel; a wrong type throws
        // ClassCastException, and any other id returns false.
        if (14 == variableId) {
            SearchViewModel viewModel = (SearchViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the word becomes exactly 0x2, which is nonzero, before
            // requestRebind schedules a pass.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that writers use, so the value seen matches the last
            // completed write.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId falls to the default case and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
