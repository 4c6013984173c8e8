/*
 * Calls GoodsDetailNewActivity.reportBrowse on every scroll change of a NestedScrollView and
 * ignores all the scroll positions.
 */
package app.databinding;

import androidx.core.widget.NestedScrollView;

import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity;

/**
 * 商品详情滚动监听器
 */
public final class GoodsDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    /**
     * Held as Object and cast on each callback, so anything other than a GoodsDetailNewActivity
     * fails with ClassCastException at the first scroll.
     */
    public final Object activity;

    public GoodsDetailScrollListener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        GoodsDetailNewActivity.reportBrowse((GoodsDetailNewActivity) activity);
    }
}
