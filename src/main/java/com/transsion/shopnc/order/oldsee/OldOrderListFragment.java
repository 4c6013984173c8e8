/*
 * Shows one tab of a paged old-order list, filtered by the order state passed as the ORDER_STATE
 * argument and by a search keyword. Each load posts the page to the member_order list endpoint
 * through UserSession.request, and a SwitchingCallback bound to this fragment takes the response.
 * Pull-to-refresh, onResume and a reloading SearchEvent restart from page 0; load-more advances
 * pageNum. The fragment is registered on the EventBus between onCreateView and onDestroyView. The
 * static flattenOrders splits bundle goods into one entry per bundled item, which
 * OldOrderListAdapter expects when it shows a bundle entry.
 */
package com.transsion.shopnc.order.oldsee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.egatee.store.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.transsion.shopnc.goods.productlist.LoadMoreStyle;
import com.transsion.shopnc.utils.CallbackHandler;
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader;

import app.image.transcode.SwitchingCallback;
import events.SearchEvent;
import app.net.UserSession;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class OldOrderListFragment extends Fragment {

    public SmartRefreshLayout refreshLayout;

    public OldOrderListAdapter adapter;

    /**
     * orderState must be set through the arguments before any load, because loadOrders switches on
     * it and a switch on a null String throws NullPointerException.
     */
    public String orderState, searchKeyword = "";
    public View emptyView;
    public View errorView;
    public RecyclerView recyclerView;

    public final CallbackHandler helper = new CallbackHandler(new OldOrderMessageHandler(this, 1));
    /**
     * Zero-based page index; the request sends page + 1, so pageNum 0 asks for curpage=1.
     */
    public int pageNum = 0;


    public static final int defaultState = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderState = getArguments().getString("ORDER_STATE");
            // The keyword defaults to "" when the argument is absent.
            searchKeyword = getArguments().getString("ARGUMENT_SEARCH", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fra_orderlist, container, false);

        errorView = rootView.findViewById(R.id.frame_net_error);
        TextView reloadTv = (TextView) rootView.findViewById(R.id.tv_reload);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        // Retries the current page rather than restarting from page 0.
        reloadTv.setOnClickListener(v -> {
            if (errorView != null) errorView.setVisibility(View.VISIBLE);
            loadOrders(pageNum, searchKeyword);
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        if (getActivity() != null) {
            refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        }
        // A pull-to-refresh always restarts from the first page with the current keyword.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            loadOrders(pageNum, searchKeyword);
        });

        // if there is no data ......

        emptyView = rootView.findViewById(R.id.frame_orderlist_nodata);
        View refreshTV = rootView.findViewById(R.id.tv_fraorderlist_havalook);
        // The empty-state shortcut is always hidden in this list.
        refreshTV.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.elv_orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new OldOrderListAdapter(recyclerView.getContext());
        adapter.setLoadMoreView(new LoadMoreStyle(1));

        // A tap opens the detail screen using only the tapped order's order_sn.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OrderListBean orderItem = (OrderListBean) adapter1.getData().get(position);
            OldOrderDetailActivity.startOrderDetailsByFragment(getActivity(), orderItem.getOrder_sn());
        });

        // pageNum is advanced before the request is sent, so the next load-more continues from
        // that value.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            loadOrders(pageNum, searchKeyword);
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        // The check keeps the fragment from registering twice, because onCreateView can run again
        // after onDestroyView has unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread. The keyword is stored even when reload is false, so it applies
     * to the next load from refresh, resume or load-more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        if (event != null) {
            searchKeyword = event.keyword;
            if (event.reload) {
                pageNum = 0;
                loadOrders(pageNum, searchKeyword);
            }
        }
    }

    /**
     * Every resume reloads from page 0, including the first show after onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

        pageNum = 0;
        loadOrders(pageNum, searchKeyword);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //Query different lists of orders according to filter conditions
    public void loadOrders(int page, String searchKeyword) {
        // key is sent as null and order_key carries the search keyword, "" when none is given.
        Map<String, String> map = new HashMap<>();
        map.put("key", null);

        map.put("order_key", searchKeyword);

        // Maps the tab's state code to the server's state_type. An unlisted code leaves state_type
        // out of the request entirely.
        switch (orderState) {
            case "100":

                map.put("state_type", "state_all");
                break;
            case "10":

                map.put("state_type", "state_new");
                break;
            case "20":

                map.put("state_type", "state_pay");
                break;
            case "30":

                map.put("state_type", "state_send");
                break;
            case "40":  //已完成

                map.put("state_type", "state_complete");

                break;
            case "0"://已取消

                map.put("state_type", "state_cancel");
                break;
            case "50":

                map.put("state_type", "state_unpaid");
                break;
        }
        UserSession.request("http://api.shop.example/mobile/index.php?act=member_order&op=order_list&curpage=" + (page + 1), map, new SwitchingCallback(this, 1));
    }

    // Splits every bundle entry into one goods entry per bundled item
    public static ArrayList<OrderListBean> flattenOrders(OldOrderStateListBeans group) {

        // The walk visits groups, then orders, then goods entries. Orders with a null or empty
        // goods list are added unchanged, and a null group or a group without an order list is
        // skipped.
        ArrayList<OrderListBean> flattenedList = new ArrayList<>();

        if (group.getOrder_group_list() != null) {
            for (int i = 0; i < group.getOrder_group_list().size(); i++) {
                if (group.getOrder_group_list().get(i) != null && group.getOrder_group_list().get(i).getOrder_list() != null) {
                    for (int j = 0; j < group.getOrder_group_list().get(i).getOrder_list().size(); j++) {

                        OrderListBean orderListBean = group.getOrder_group_list().get(i).getOrder_list().get(j);
                        List<OrderListBean.ExtendOrderGoodsBean> gl = orderListBean.getExtend_order_goods();
                        if (gl != null && gl.size() > 0) {

                            // A new goods list replaces the order's own, so the passed-in beans
                            // are changed in place.
                            ArrayList<OrderListBean.ExtendOrderGoodsBean> goodsList = new ArrayList<>();

                            for (int k = 0; k < gl.size(); k++) {
                                OrderListBean.ExtendOrderGoodsBean item = gl.get(k);
                                List<OrderListBean.BlGoodsItem> goodsLists = item.getBl_goods_list();
                                // Each bundle item becomes its own goods entry that copies only
                                // goods_num and goods_price from the parent; other fields of the
                                // parent are not copied. For example, goods A with 3 bundle items
                                // and goods B with none give the entries A1, A2, A3, B.
                                if (goodsLists != null && goodsLists.size() > 0) {
                                    for (int kl = 0; kl < goodsLists.size(); kl++) {
                                        OrderListBean.ExtendOrderGoodsBean bean = new OrderListBean.ExtendOrderGoodsBean();
                                        ArrayList<OrderListBean.BlGoodsItem> goodlist = new ArrayList<>();
                                        OrderListBean.BlGoodsItem blGoodsItem = goodsLists.get(kl);
                                        // Only the first item of each bundle is flagged to show
                                        // the title. The flag is set on the shared bundle item
                                        // object itself.
                                        blGoodsItem.setShowTitle(kl == 0);
                                        goodlist.add(blGoodsItem);
                                        bean.setBl_goods_list(goodlist);
                                        bean.setGoods_num(item.getGoods_num());
                                        bean.setGoods_price(item.getGoods_price());

                                        goodsList.add(bean);
                                    }
                                } else {
                                    // Goods without bundle items are kept as the same object.
                                    goodsList.add(item);
                                }

                                // Runs on every pass of the goods loop, but it always sets the
                                // same list, which ends up holding the order's complete flattened
                                // goods.
                                orderListBean.setExtend_order_goods(goodsList);
                            }
                        }
                        flattenedList.add(orderListBean);

                    }
                }
            }
        }

        return flattenedList;
    }
}
