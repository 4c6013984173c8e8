/*
 * Declares the operations home-screen adapters can invoke on their host: receiving the adapter
 * set, scrolling, paged goods refreshes, module loading, section, badge, empty-state and message
 * updates, tracking, hiding loading and showing a tab. The refresh methods take the target
 * adapters as parameters, and getRequest hands out a CountDownScheduler.
 */
package com.transsion.shopnc.home;

import com.transsion.shopnc.goods.productlist.ProductListNewAdapter;
import com.transsion.shopnc.home.adapter.FlashSaleVerticalAdapter;
import com.transsion.shopnc.home.adapter.GoodsHorizontalAdapter;
import com.transsion.shopnc.home.adapter.GoodsVerticalAdapter;
import com.transsion.shopnc.utils.CountDownScheduler;

public interface HomeClickListener {
    void bindAdapters(
            GoodsVerticalAdapter goodsVerticalAdapter,
            GoodsHorizontalAdapter goodsHorizontalAdapter,
            FlashSaleVerticalAdapter flashSaleVerticalAdapter, ProductListNewAdapter goodsflashAdapter
    );

    void scrollToPosition(int position, int offsetPx, String direction);

    void refreshGoods(String pageId, int page, GoodsVerticalAdapter adapter, int limit);

    /**
     * Boxed Integer and Boolean parameters let callers leave the limit, the flash-sale flag and
     * the flash-sale limit as null, unlike refreshGoods, whose limit is a primitive int.
     */
    void refreshAllGoods(
            String pageId,
            String moduleId,
            int page,
            Integer limit,
            Boolean isFlashSale,
            GoodsVerticalAdapter goodsVerticalAdapter,
            FlashSaleVerticalAdapter flashSaleVerticalAdapter, ProductListNewAdapter goodsflashAdapter, Integer flashSaleLimit
    );

    void loadModule(String pageId);
    void updateSection(int flag, String title, String text);
    void showEmptyState(String message);
    void updateBadge(Integer flag, String tag);
    void showTrackEvent(String data, String tag);
    void showMessage(String tag, String message);
    CountDownScheduler getRequest();

    void hideLoading();

    void showTab(int position, String moduleId);
}
