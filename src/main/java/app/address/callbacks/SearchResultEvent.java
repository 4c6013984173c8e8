/*
 * A Function1 callback with two uses, chosen by kind. For kind 0 it closes the address list after
 * a successful selection. Otherwise it writes into a Bundle whether a cart recommendation response
 * has records.
 */
package app.address.callbacks;

import android.app.Dialog;
import android.os.Bundle;

import com.transsion.shopnc.address.AddressListFragment;
import com.transsion.shopnc.cart.CartYouMayLikeBean;
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

import events.AddressChangeEvent;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.b0_2;

public final class SearchResultEvent implements Function1 {
    public SearchResultEvent(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // 0: target is an AddressListFragment, otherwise a BaseResponseBean
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AddressListFragment addressListFragment = (AddressListFragment) this.target;
                // The loading dialog is dismissed only if it exists and is showing, then the field
                // is cleared so it is not reused.
                Dialog dialog = addressListFragment.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    addressListFragment.loadingDialog.dismiss();
                    addressListFragment.loadingDialog = null;
                }
                // The change event is posted before the screen is left with onBackPressed.
                EventBus.getDefault().post(new AddressChangeEvent());
                addressListFragment.requireActivity().onBackPressed();
                return null;
            }
            default: {
                // result is true only when the bean and its data are non-null and b0_2.v returns
                // false for the records, e.g. a null bean stores false. The data must be a
                // CartYouMayLikeBean.
                BaseResponseBean bean = (BaseResponseBean) this.target;
                ((Bundle) obj)
                        .putBoolean("result",
                        bean != null && bean.getData() != null
                        && !b0_2.v(((CartYouMayLikeBean) bean.getData()).getRecords()));
                return null;
            }
        }
    }
}
