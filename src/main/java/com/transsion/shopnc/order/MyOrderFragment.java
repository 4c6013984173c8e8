/*
 * Hosts the order screen, a tab strip over a pager with one order-list page per order state, plus
 * a collapsible search bar. initView builds the titles, picks the starting tab, attaches the pager
 * adapter and wires the search and back listeners. Each listener holds this fragment and works
 * directly on its bound views and searchKeyword. Search changes are broadcast as SearchEvent posts
 * on the default EventBus.
 */
package com.transsion.shopnc.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.egatee.store.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.transsion.shopnc.base.GXLayzyBaseFragment;

public class MyOrderFragment extends GXLayzyBaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_orderdetail_title)
    ViewPager viewPager;
    @BindView(R.id.iv_quicklist_search)
    ImageView iv_quicklist_search;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.et_quicklist_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Slide-in animation for the search field; its end callback opens the keyboard.
     */
    public Animation searchAnimation;

    // Order state codes, in the same order as the tab titles
    public final int[] orderStates = {-1, 101, 201, 402, 601, 901};

    /**
     * Tab selected when the view is built, read from the "tabPosition" argument and 0 when there
     * are no arguments.
     */
    public int initialTabPosition = 0;

    /**
     * Filled in the same order as orderStates, so index i titles the page for orderStates[i].
     */
    public String[] tabTitles;

    public SearchTextWatcher searchTextWatcher;
    /**
     * Current search text; the pager adapter copies it into each new list page's arguments. It
     * stays null until a search, clear or back action sets it.
     */
    public String searchKeyword;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public final void initView() {

        // Six titles to match the six entries of orderStates; the adapter takes its count from
        // orderStates and its titles from this array, so both must have the same length.
        tabTitles = new String[]{
                getString(R.string.all),
                getString(R.string.unpaid),
                getString(R.string.unshipped),
                getString(R.string.unreceived),
                getString(R.string.completed),
                getString(R.string.cancelled)
        };

        if (getArguments() != null) {
            initialTabPosition = getArguments().getInt("tabPosition", 0);
        }

        searchAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.in_from_right);

        // Page type 0 makes the adapter build the new order-list pages, and the child fragment
        // manager ties those pages to this fragment.
        viewPager.setAdapter(new OrderPagerAdapter(this, getChildFragmentManager(), 0));

        tabLayout.setupWithViewPager(viewPager);

        // The starting tab is selected only after the adapter and the tab strip are attached, so
        // the selection reaches both.
        viewPager.setCurrentItem(initialTabPosition);

        etSearch.setOnEditorActionListener(new SearchEditorActionListener(this));

        iv_delete.setOnClickListener(new ClearSearchClickListener(this));

        searchTextWatcher = new SearchTextWatcher(this);
        etSearch.addTextChangedListener(searchTextWatcher);

        iv_quicklist_search.setOnClickListener(new SearchToggleClickListener(this));

        ivBack.setOnClickListener(new BackClickListener(this));

        searchAnimation.setAnimationListener(new SearchAnimationListener(this));
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppBarLayout appBar = view.findViewById(R.id.appBar);
    }

    public static void hideSoftInput(MyOrderFragment fragment) {
        // Returns without effect when the fragment is detached or has no view, since the system
        // service needs the activity and the window token needs the view.
        if (fragment.getActivity() == null || fragment.getView() == null) return;
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public final void onDestroy() {
        searchKeyword = null;
        // Removing the watcher drops the field's reference to it and, through it, to this
        // fragment.
        etSearch.removeTextChangedListener(searchTextWatcher);
        super.onDestroy();
    }
}
