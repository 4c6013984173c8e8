/*
 * A product search screen with a two-column result grid, a paged recommendation grid,
 * pull-to-refresh and three tabs: sort dropdown, sales and filter popup. Intent extras supply the
 * keyword, category, seller, level and filter params. loadProducts combines them with pageNo,
 * sortType and sortKeyword into a search request. Both adapters report load-more to this activity,
 * which advances the shared pageNo and uses isRecommend to choose the request. Replies arrive on
 * the main thread. EventBus events refresh the cart badge and restart the list after an address
 * change.
 */
package com.transsion.shopnc.goods.productlist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.egatee.store.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.cart.CartListActivity;
import com.transsion.shopnc.cart.CartYouMayLikeBean;
import com.transsion.shopnc.cart.CartYouMayLikeRequestBody;
import com.transsion.shopnc.env.ShopApplicationLike;
import com.transsion.shopnc.env.bases.GXNewBaseActivity;
import com.transsion.shopnc.goods.QuicklistKeepBean;
import com.transsion.shopnc.goods.quicklist.QuickListDialog;
import com.transsion.shopnc.goods.search.SearchActivity;
import com.transsion.shopnc.utils.ToastUtils;
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import events.AddressChangeEvent;
import events.ResultHolder;
import app.click2.ActivityClickListener;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.schedulers.Schedulers;
import tracking.AthenaTracker;

public class ProductListActivity
        extends GXNewBaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The sort type sent for the unsorted list; an address change resets sortType to it.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * The raw PL_PARAMS extra, handed unchanged to each new FilterPopupHolder.
     */
    public String params;
    public String keyword;
    public String goodsCategoryId;
    public String sellerId;
    /**
     * The INTENT_LEVEL extra; "1", "2" or "3" picks which category slot of the request carries
     * goodsCategoryId.
     */
    public String level;
    public View sortAreaView;
    public View recommendHeaderView;
    public ProductListNewAdapter adapter;
    public ProductListNewAdapter youMayLikeAdapter;
    public SmartRefreshLayout smartRefresh;

    public FilterPopupHolder filterPopup;

    public QuickListDialog sortPopup;

    /**
     * The one-based page of the next request. onLoadMoreRequested raises it before loading, and an
     * address change or the sales tab resets it to 1.
     */
    public int pageNo = 1;
    /**
     * The dropdown options, filled by initData with three QuicklistKeepBean entries coded "0", "1"
     * and "2".
     */
    public ArrayList sortList = null;
    /**
     * The option marked as selected when the dropdown opens, and the overall tab's label; the
     * sales tab resets it to defaultSort.
     */
    public QuicklistKeepBean currentSort;
    public QuicklistKeepBean defaultSort;

    /**
     * The sort type sent with each product request; the sales tab sets it to 3.
     */
    public int sortType = DEFAULT_TYPE;
    public String sortKeyword = "";
    /**
     * When true, load-more pages the recommendation feed instead of the product search.
     */
    public boolean isRecommend = false;
    public boolean salesSort = false;


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rl_contain_title)
    View rlContainTitle;
    @BindView(R.id.tv_sale)
    TextView saleTv;
    @BindView(R.id.tvOverAll)
    TextView tvOverAll;
    @BindView(R.id.tv_filter)
    TextView filterTv;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.ll_product_list_content)
    View llProductListContent;
    @BindView(R.id.rvYouMayLike)
    RecyclerView rvYouMayLike;
    @BindView(R.id.btToTop)
    View gotop;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.icon_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_num)
    TextView tv_cart_num;
    @BindView(R.id.changeIv)
    ImageView ivChange;


    public boolean flagSet = false;
    /** Whether the page being loaded is appended (load-more) rather than a fresh list. */
    public boolean isLoadMore = false;
    /** Given to each record of the next reply, then cleared (set by a click that reloads the list). */
    public boolean clickState = false;
    /** Whether the list's exposure event was sent; it is sent once per screen. */
    public boolean exposureReported = false;
    /** Whether an empty reply already switched to the recommendations; a reply with records rearms it. */
    public boolean noDataHandled = false;

    /**
     * Scrolls the grid back to its first item and expands the app bar so the header shows again.
     * Does nothing while rvContent is unbound.
     */
    public static void scrollToTop(ProductListActivity productListActivity) {
        RecyclerView rvContent = productListActivity.rvContent;
        if (rvContent != null) {
            rvContent.smoothScrollToPosition(0);
            productListActivity.appBar.setExpanded(true, true);
        }
    }

    /**
     * Opens the detail screen for the tapped recommendation by its spu and sku ids, then logs the
     * click with its position. A null list or null entry is ignored, but position must lie inside
     * the list or get throws.
     */
    public static void onYouMayLikeClick(final ProductListActivity productListActivity, List<CartYouMayLikeBean.Record> recordList, int position) {
        if (recordList == null || recordList.get(position) == null) {
            return;
        }
        com.facebook.login.widget.k_2.openGoodsDetailBySku(productListActivity, recordList.get(position).getSpuId(), recordList.get(position).getSkuId());
        //点击猜你喜欢
        AthenaTracker.track("productlist", "PuctlistDetailClick", new BundleBuilderFunction(position, 0, recordList));
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_productlist;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // All three indicators must be found before selectTab(0), which calls setVisibility on
        // each slot.
        tabIndicators[0] = findViewById(R.id.vProductListTabIndicator0);
        tabIndicators[1] = findViewById(R.id.vProductListTabIndicator1);
        tabIndicators[2] = findViewById(R.id.vProductListTabIndicator2);
        selectTab(0);
        gotop.setOnClickListener(new ActivityClickListener(this, 15));
        smartRefresh = findViewById(R.id.smartRefreshLayout);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableHeaderTranslationContent(false);
        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setOnRefreshListener(new ProductListFilterCallbacks(this));
        // Starts the refresh animation and fires the refresh listener set above as soon as the
        // screen opens.
        smartRefresh.autoRefresh();
        updateCartCount(ShopApplicationLike.resultHolder.getNum());
    }


    @Override
    public void initData() {
        // Reads the extras first. This sets the keyword hint on etKeyword, so the views must
        // already be bound.
        readIntentParams();
        sortList = new ArrayList<>();
        // The overall option is one instance shared by defaultSort, currentSort and sortList, so
        // assigning currentSort = defaultSort points back at this entry.
        QuicklistKeepBean defaultBean = new QuicklistKeepBean(getString(R.string.overall), "0", 0);
        defaultSort = defaultBean;
        currentSort = defaultBean;
        sortList.add(defaultSort);
        sortList.add(new QuicklistKeepBean(getString(R.string.price_high_low), "1", 1));
        sortList.add(new QuicklistKeepBean(getString(R.string.price_low_high), "2", 2));


        recommendHeaderView = LayoutInflater.from(this).inflate(
                R.layout.product_list_recommend_header, null, false);
        sortAreaView = LayoutInflater.from(this).inflate(R.layout.view_click_select_sale_area, null, false);
        sortAreaView.setOnClickListener(new AddressClickListener(this));

        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        adapter = new ProductListNewAdapter();
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsItemClickListener(this));
        // The activity listens for load-more on both lists, so onLoadMoreRequested cannot tell
        // which list asked and relies on isRecommend instead.
        adapter.setOnLoadMoreListener(this, rvContent);
        adapter.setLoadMoreView(new LoadMoreStyle(0));
        adapter.setEnableLoadMore(true);

        youMayLikeAdapter = new ProductListNewAdapter();
        rvYouMayLike.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));

        rvYouMayLike.setAdapter(youMayLikeAdapter);
        youMayLikeAdapter.setOnItemClickListener(new RecommendItemClickListener(this));
        youMayLikeAdapter.setOnLoadMoreListener(this, rvYouMayLike);
        youMayLikeAdapter.setLoadMoreView(new LoadMoreStyle(0));
        youMayLikeAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        rlContainTitle.setVisibility(View.VISIBLE);
        llProductListContent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivHelpRed)
    public void callBack() {
        //点击返回
        AthenaTracker.track("productlist", "PuctlistBackClick", null);
        finish();
    }

    /**
     * Selecting tab 0 also closes any open filter popup. The overall label is highlighted with an
     * up arrow and shows the current sort's name.
     */
    @OnClick(R.id.tvOverAll)
    public void clickOverAll() {
                selectTab(0);
        tvOverAll.setTextColor(getResources().getColor(R.color.category_light));
        ToastUtils.setRightDrawable(tvOverAll, R.mipmap.ic_filter_arrow_up);
        saleTv.setTextColor(getResources().getColor(R.color.category_type));
        filterTv.setTextColor(getResources().getColor(R.color.category_type));
        ToastUtils.setRightDrawable(filterTv, R.mipmap.ic_filter_arrow_down);
        tvOverAll.setText(currentSort.getName());

        // An open dropdown is dismissed first. In both cases a fresh QuickListDialog holding the
        // current selection is then shown below the title bar.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
            ToastUtils.setRightDrawable(tvOverAll, R.mipmap.ic_filter_arrow_down_click);
        }

        sortPopup = new QuickListDialog(ProductListActivity.this, sortList,
                currentSort, new ProductListFilterCallbacks(this));
        sortPopup.setFocusable(true);
        sortPopup.setOutsideTouchable(true);

        sortPopup.showAsDropDown(rlContainTitle);

//      点击选择下拉框
        String tvOverAllStr = tvOverAll.getText().toString();
        //点击选择下拉栏
        AthenaTracker.track("productlist", "PuctlistselectClick", new StringBundleFunction(tvOverAllStr, "price", 1));


    }

    @OnClick(R.id.rl_cart)
    public void goToCart() {

        CartListActivity.launch(this);
    }

    @OnClick(R.id.rl_search)
    public void goToSearch() {
        rlContainTitle.setVisibility(View.GONE);
        llProductListContent.setVisibility(View.GONE);
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("SHOW_ANIM", true);
        intent.putExtra("previousName", "ProductListActivity");
        startActivity(intent);
        overridePendingTransition(R.anim.null_anim, R.anim.null_anim);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shouldRefresh is static and shared by all instances. Clearing it stops a later screen's
        // showFilter from re-reading intent extras until the flag is set again.
        FilterPopupHolder.shouldRefresh = false;
        EventBus.getDefault().unregister(this);
    }
    /**
     * With the default ThreadMode this runs on the posting thread, unlike the address handler
     * below, which is delivered on the main thread.
     */
    @Subscribe
    public void onUpdateCartNumEvent(ResultHolder resultHolder) {

        updateCartCount(resultHolder.getNum());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeCurrentAddress(AddressChangeEvent ac) {
        // An address change restarts the list from page 1 with the default sort and no keyword,
        // dropping the search term taken from the intent.
        this.pageNo = 1;
        this.sortType = DEFAULT_TYPE;
        this.sortKeyword = "";
        this.keyword = "";
        loadProducts(pageNo, sortType, sortKeyword, keyword);
    }

    /**
     * Builds a ten-item search request for the given page and runs it on an IO thread.
     * ProductListCallback handles the reply on the main thread.
     */
    public final void loadProducts(int pageNo, int sortType, String ordertype, String keyword) {
        // Missing extras become empty strings. level in particular must not be null, since a
        // switch on a null String throws NullPointerException.
        if (goodsCategoryId == null) {
            goodsCategoryId = "";
        }
        if (level == null) {
            level = "";
        }
        if (sellerId == null) {
            sellerId = "";
        }
        ProductRequestBody body = null;

        // level decides which category slot receives goodsCategoryId. With level "2" and id "57",
        // the id fills the second slot and the first and third stay null. Any other level sends an
        // empty second slot and no id.
        switch (level) {

            case "1":
                body = new ProductRequestBody(pageNo, 10, sortType, ordertype, keyword, goodsCategoryId, null, null, sellerId, null, null, null, null, null, null);
                break;
            case "2":
                body = new ProductRequestBody(pageNo, 10, sortType, ordertype, keyword, null, goodsCategoryId, null, sellerId, null, null, null, null, null, null);
                break;
            case "3":
                body = new ProductRequestBody(pageNo, 10, sortType, ordertype, keyword, null, null, goodsCategoryId, sellerId, null, null, null, null, null, null);
                break;
            default:
                body = new ProductRequestBody(pageNo, 10, sortType, ordertype, keyword, null, "", null, sellerId, null, null, null, null, null, null);
                break;
        }
        ApiClient.getService()
                .searchProductList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductListCallback(this));

    }


    @Override
    public void onLoadMoreRequested() {//加载更多
        // The page is advanced before the request, so after page 1 the next call asks for page 2;
        // both lists share this counter.
        this.pageNo++;
        if (isRecommend) {
            loadRecommend(pageNo);
        } else {
            loadProducts(pageNo, sortType, sortKeyword, keyword);
        }
    }

    public final void loadRecommend(int page) {
        CartYouMayLikeRequestBody body = new CartYouMayLikeRequestBody();
        body.setPageIndex(page);
        body.setPageSize(6);
        ApiClient.getService()
                .listRecommendSearch(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YouMayLikeLoadCallback(this));
    }


    public final void readIntentParams() {
        Intent intent = getIntent();
        // Without an intent the fields keep their values. Absent extras come back null, and
        // loadProducts later turns those into empty strings.
        if (intent != null) {
            params = intent.getStringExtra("PL_PARAMS");
            keyword = intent.getStringExtra("name_keyword");
            goodsCategoryId = intent.getStringExtra("INTENT_GC_ID_0");
            sellerId = intent.getStringExtra("seller_id");
            level = intent.getStringExtra("INTENT_LEVEL");
            etKeyword.setHint(keyword);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onBackPressed() {
        // Back closes an open sort dropdown first, then an open filter popup, and leaves the
        // screen only when neither is showing.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            super.onBackPressed();
        }

    }

    public final void updateCartCount(String num) {
        // A null or empty count hides the badge; any other text, including "0", is shown as given.
        if (TextUtils.isEmpty(num)) {
            tv_cart_num.setVisibility(View.GONE);
        } else {
            tv_cart_num.setVisibility(View.VISIBLE);
            tv_cart_num.setText(String.valueOf(num));
        }
    }

    /**
     * Indicator views for the overall, sales and filter tabs at indexes 0, 1 and 2, filled in
     * initView.
     */
    public final View[] tabIndicators = new View[3];

    /**
     * Shows only the indicator at index and closes other tabs' popups. For example, selectTab(1)
     * hides indicators 0 and 2 and dismisses both popups.
     */
    public final void selectTab(int index) {
        for (int i = 0; i < tabIndicators.length; i++) {
            tabIndicators[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        if (index != 0 && sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        if (index != 2 && filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    @OnClick(R.id.tv_sale)
    public void sale() {

                selectTab(1);
        // Sales sorting drops any dropdown choice, so the overall tab falls back to the default
        // option and its label.
        currentSort = defaultSort;
        this.tvOverAll.setTextColor(getResources().getColor(R.color.category_type));
        ToastUtils.setRightDrawable(tvOverAll, R.mipmap.ic_filter_arrow_down);
        filterTv.setTextColor(getResources().getColor(R.color.category_type));
        ToastUtils.setRightDrawable(filterTv, R.mipmap.ic_filter_arrow_down);
        tvOverAll.setText(getString(R.string.overall));
        saleTv.setTextColor(getResources().getColor(R.color.category_light));
        pageNo = 1;
        sortKeyword = "";
        salesSort = true;
        smartRefresh.autoRefresh();
        // sortType 3 is set only after smartRefresh.autoRefresh() has been called.
        sortType = 3;
        //点击select
        AthenaTracker.track("productlist", "PuctlistselectClick", new StringBundleFunction("Sales", "volume", 1));

    }

    @OnClick(R.id.tv_filter)
    public void showFilter() {
        // Tab 2 closes an open sort dropdown; only the filter label is highlighted, with an up
        // arrow.
        selectTab(2);
        tvOverAll.setTextColor(getResources().getColor(R.color.category_type));
        ToastUtils.setRightDrawable(tvOverAll, R.mipmap.ic_filter_arrow_down);
        saleTv.setTextColor(getResources().getColor(R.color.category_type));
        filterTv.setTextColor(getResources().getColor(R.color.category_light));
        ToastUtils.setRightDrawable(filterTv, R.mipmap.ic_filter_arrow_up);
        tvOverAll.setText(getString(R.string.overall));
        // When the static shouldRefresh flag is set, the extras are read again so the popup gets
        // the current params.
        if (FilterPopupHolder.shouldRefresh) {
            readIntentParams();
        }
        // Any open popup is dismissed, and a new FilterPopupHolder built from params is then shown
        // below the title bar.
        if (filterPopup != null && filterPopup.isShowing()) {
            ToastUtils.setRightDrawable(filterTv, R.mipmap.ic_filter_arrow_down_click);
            filterPopup.dismiss();
        }
        filterPopup = new FilterPopupHolder(ProductListActivity.this, params, new ProductListFilterCallbacks(this));
        filterPopup.showAsDropDown(rlContainTitle);
        //点击select筛选栏
        AthenaTracker.track("productlist", "PuctlistselectClick", new StringBundleFunction("Filter", "price area", 1));


    }
}
