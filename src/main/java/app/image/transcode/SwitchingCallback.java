/*
 * Routes a network response for old orders to one of two screens chosen by type: 0 means an order
 * detail activity, any other value an order list fragment. Each branch casts target to that
 * screen, builds a Message from the screen's handler and sends it, with what 0 for parsed data and
 * what 1 for failure. The list branch also ends the pull-to-refresh on every outcome.
 */
package app.image.transcode;

import android.os.Message;
import android.view.View;

import com.egatee.store.R;
import com.transsion.shopnc.order.oldsee.OldOrderDetailActivity;
import com.transsion.shopnc.order.oldsee.OldOrderListFragment;
import com.transsion.shopnc.order.oldsee.OldOrderStateListBeans;
import com.transsion.shopnc.order.oldsee.OrderDetailsBean;

import org.json.JSONObject;

import app.net.RequestCallback;
import app.util.AppInfoUtils;

public final class SwitchingCallback implements RequestCallback {

    public int type;
    public Object target;

    public SwitchingCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Same as the other constructor with the arguments swapped; type must match the class of
     * target or the casts below throw.
     */
    public SwitchingCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onSuccess(String s) {
        switch (type) {
            case 0:
                // Any exception here, including a wrong target type or a parse error, is printed
                // and swallowed, so no message reaches the activity.
                try {
                    OldOrderDetailActivity orderDetailActivity = (OldOrderDetailActivity) target;
                    Message message = orderDetailActivity.backListener.obtainMessage();
                    message.obj = AppInfoUtils.parseJsonField(s, OrderDetailsBean.class, "datas");
                    message.what = 0;
                    ((OldOrderDetailActivity) target).backListener.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                OldOrderListFragment oldOrderListFragment = (OldOrderListFragment) target;
                oldOrderListFragment.refreshLayout.finishRefresh();
                Message msg = oldOrderListFragment.helper.obtainMessage();
                msg.what = 0;
                Object object = AppInfoUtils.parseJsonField(s, OldOrderStateListBeans.class, "datas");
                // hasmore stays null when the "datas" field yields no object, so setHasmore is
                // skipped and msg.obj is sent as null.
                Boolean hasmore = null;
                if (object != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // A missing "hasmore" key, or JSON that cannot be read, counts as no
                        // further pages.
                        if (jsonObject.has("hasmore")) {
                            hasmore = jsonObject.getBoolean("hasmore");
                        } else {
                            hasmore = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hasmore = false;
                    }
                }
                if (hasmore != null)
                    ((OldOrderStateListBeans) object).setHasmore(hasmore);
                msg.obj = object;
                oldOrderListFragment.helper.sendMessage(msg);
        }
    }

    @Override
    public void onFailure(final Exception e) {
        switch (type) {
            case 0:
                // The activity's own netErrorMessage goes out as the message payload.
                OldOrderDetailActivity orderDetailActivity = (OldOrderDetailActivity) target;
                Message message = orderDetailActivity.backListener.obtainMessage();
                message.obj = orderDetailActivity.netErrorMessage;
                message.what = 1;
                orderDetailActivity.backListener.sendMessage(message);
                break;
            default:
                OldOrderListFragment oldOrderListFragment = (OldOrderListFragment) target;
                oldOrderListFragment.refreshLayout.finishRefresh();
                // Messages and view changes happen only while the fragment is attached; the
                // refresh is finished regardless.
                if (oldOrderListFragment.getActivity() != null && oldOrderListFragment.isAdded()) {
                    Message msg = oldOrderListFragment.helper.obtainMessage();
                    msg.what = 1;
                    oldOrderListFragment.helper.sendMessage(msg);
                    oldOrderListFragment.adapter.loadMoreEnd(true);
                    // With nothing loaded yet, the error view replaces both the list and the empty
                    // view, and its reload button is hidden.
                    if (oldOrderListFragment.adapter.getData().isEmpty()) {
                        oldOrderListFragment.errorView.findViewById(R.id.tv_reload).setVisibility(View.GONE);
                        oldOrderListFragment.errorView.setVisibility(View.VISIBLE);
                        oldOrderListFragment.recyclerView.setVisibility(View.GONE);
                        oldOrderListFragment.emptyView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
