/*
 * Observes three address-list results, chosen by kind: a selection result (0), seller addresses
 * (1) and the address config (any other value). Kind 0 and the default pass the ApiResult to
 * LoginNavigator with a callback, while kind 1 fills the seller adapter directly.
 */
package app.address.callbacks;

import androidx.lifecycle.Observer;

import com.transsion.shopnc.address.AddressListFragment;
import com.transsion.shopnc.base.mvvm.ApiResult;
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

import java.util.List;

import kotlinx.coroutines.b0_2;

import app.util2.LoginNavigator;

public final class AddressListObserver implements Observer {
    public AddressListObserver(AddressListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final AddressListFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ApiResult apiResult = (ApiResult) obj;
                // On success, SearchResultEvent kind 0 dismisses the loading dialog, posts
                // AddressChangeEvent and goes back.
                LoginNavigator.handleResponseWithToast(apiResult, new SearchResultEvent(this.fragment, 0));
                return;
            }
            case 1: {
                ApiResult apiResult = (ApiResult) obj;
                this.fragment.setLoadingState(true);
                // The list is taken from the BaseResponseBean inside the result.
                List addressList = (List) ((BaseResponseBean) apiResult.data).getData();
                this.fragment.sellerAdapter.setNewData(addressList);
                // The list is set first. The empty view is added only when b0_2.v returns true for
                // it.
                if (b0_2.v(addressList)) {
                    this.fragment.showEmptyView();
                }
                return;
            }
            default: {
                ApiResult apiResult = (ApiResult) obj;
                LoginNavigator.handleResponseWithToast(apiResult, new AddressConfigHandler(this.fragment));
                return;
            }
        }
    }
}
