/*
 * Order list screen with a tab per order state and a search bar. initView builds six tab titles
 * and wires a ViewPager to the TabLayout through OrderPagerAdapter. It opens the tab given in the
 * tabPosition argument and attaches the editor action, clear, search icon and back listeners. A
 * submitted keyword is stored in orderSearcher and posted as a SearchEvent on the default
 * EventBus. onDestroy clears the keyword and detaches the text watcher.
 */
package com.transsion.shopnc.order.oldsee;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.egatee.store.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.transsion.shopnc.base.GXLayzyBaseFragment;
import com.transsion.shopnc.goods.detailnew.EditorActionDispatcher;
import com.transsion.shopnc.order.OrderPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import events.SearchEvent;

public class OldMyOrderFragment extends GXLayzyBaseFragment{
    /**
     * Index of the tab opened first. It is 0 unless the tabPosition argument gives another value,
     * and ViewPager.setCurrentItem clamps values outside the page range.
     */
    public int mTabPos = 0;

    /**
     * Six codes kept in the same index order as the six entries of tabTitle built in initView.
     */
    public final String[] mTabItem = {"100","10","20","30","40","0"};
    /**
     * Last submitted keyword. It is set only by the IME search action and reset to null in
     * onDestroy.
     */
    public String orderSearcher;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_orderdetail_title)
    ViewPager viewPager;

    @BindView(R.id.et_quicklist_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_quicklist_search)
    ImageView iv_quicklist_search;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    public Animation animation;
    public String[] tabTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.appBar);
    }

    @Override
    public void initView() {
        tabTitle = new String[]{getString(R.string.all),getString(R.string.unpaid),
                getString(R.string.unshipped),getString(R.string.unreceived),getString(R.string.completed),getString(R.string.cancelled)};

        Bundle arguments = getArguments();
        //获取tab位置
        if (arguments != null) {
            // A missing key also yields 0, the default passed here.
            mTabPos = arguments.getInt("tabPosition",0);
        }

        animation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.in_from_right);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED, while
        // the other created pages stay at STARTED.
        OrderPagerAdapter adapter =new OrderPagerAdapter(OldMyOrderFragment.this,getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        //绑定viewPager
        tabLayout.setupWithViewPager(viewPager);
        //viewpager跳转到tabPos位置
        viewPager.setCurrentItem(mTabPos);
        etSearch.setOnEditorActionListener(new EditorActionDispatcher(OldMyOrderFragment.this, 2));
        iv_delete.setOnClickListener(new SearchBarClickListener(OldMyOrderFragment.this, 0));
        // Kept in a field so that onDestroy removes the same watcher instance that is added here.
        searchWatcher = new SearchTextWatcher(OldMyOrderFragment.this);
        etSearch.addTextChangedListener(searchWatcher);
        iv_quicklist_search.setOnClickListener(new SearchBarClickListener(OldMyOrderFragment.this,1));
        ivBack.setOnClickListener(new SearchBarClickListener(OldMyOrderFragment.this,2));

        animation.setAnimationListener(new SoftInputAnimationListener(OldMyOrderFragment.this));
    }

    public SearchTextWatcher searchWatcher;
    /**
     * Static target for the editor-action listener. Only IME_ACTION_SEARCH is handled, and other
     * actions do nothing. The field text is stored, the focus is cleared, the keyword is posted
     * and the keyboard is hidden, in that order. An empty field posts an empty keyword.
     */
    public static void onSearchEditorAction(OldMyOrderFragment fragment,
                                            TextView v, int actionId) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//如果是搜索按钮
            fragment.orderSearcher = fragment.etSearch.getText().toString();
            v.clearFocus();
            String searchKeyWords = fragment.orderSearcher;
            SearchEvent event = new SearchEvent();
            event.keyword = searchKeyWords;

            EventBus.getDefault().post(event);
            //隐藏键盘事件
            fragment.hideKeyboard();
        }
    }
    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Returns early when the fragment is detached or has no view, because both the system
        // service and the window token come from them.
        if (getActivity() == null || getView() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Reloads the order lists from the first page with the current keyword.
     */
    public void searchOrders() {
        // Posts the stored keyword as it is, which is null if no search has been submitted since
        // creation or after onDestroy.
        SearchEvent event = new SearchEvent();
        event.keyword = orderSearcher;
        EventBus.getDefault().post(event);
    }

    /**
     * Left empty, so this fragment loads nothing itself when the lazy base class calls it.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        orderSearcher = null;
        // Detaches the same watcher instance that initView added.
        etSearch.removeTextChangedListener(searchWatcher);
        super.onDestroy();
    }


}
