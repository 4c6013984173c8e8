/*
 * Handles a failed API result, given as a code and a message, for one of two screens chosen by
 * flag. On the address edit screen it calls runUiTaskIfActive and shows the message as a toast. On
 * the order list it stops refresh and load-more, and may show the network error frame.
 */
package app.address.callbacks;

import androidx.fragment.app.Fragment;

import com.transsion.shopnc.address.AddressEditFragment;
import com.transsion.shopnc.env.bases.BaseFragment;
import com.transsion.shopnc.order.OrderListFragment;

import kotlin.jvm.functions.Function2;

import com.transsion.shopnc.utils.ToastUtils;

public final class ResultHandler implements Function2 {
    public ResultHandler(Fragment fragment, int flag) {
        this.flag = flag;
        this.fragment = fragment;
    }

    // 0 and 1: AddressEditFragment, otherwise OrderListFragment
    public final int flag;
    public final Fragment fragment;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.flag) {
            // Flags 0 and 1 take the same steps. p0 must be an Integer and p1 a String, or the
            // casts throw.
            case 0: {
                BaseFragment tmp = (AddressEditFragment) this.fragment;
                Integer code = (Integer) p0;
                String msg = (String) p1;
                tmp.runUiTaskIfActive();
                ToastUtils.show(msg);
                return null;
            }
            case 1: {
                BaseFragment tmp = (AddressEditFragment) this.fragment;
                Integer code = (Integer) p0;
                String msg = (String) p1;
                tmp.runUiTaskIfActive();
                ToastUtils.show(msg);
                return null;
            }
            default: {
                OrderListFragment orderListFragment = (OrderListFragment) this.fragment;
                Integer code = (Integer) p0;
                String msg = (String) p1;
                // loadMoreEnd(true) ends the adapter's load-more state after the failure.
                orderListFragment.refreshLayout.finishRefresh();
                orderListFragment.adapter.loadMoreEnd(true);
                // The error frame appears only when the list holds no items, so a failed refresh
                // keeps existing orders visible. 0 is View.VISIBLE and 8 is View.GONE.
                if (orderListFragment.adapter.getData().isEmpty()) {
                    orderListFragment.netErrorFrame.setVisibility(0);
                    orderListFragment.recyclerView.setVisibility(8);
                    orderListFragment.noDataFrame.setVisibility(8);
                }
                return null;
            }
        }
    }
}
