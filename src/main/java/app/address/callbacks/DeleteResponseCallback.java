/*
 * Handles the server reply to an address delete. On success it posts an update event, and adds a
 * change event when the deleted id was the current address, then reloads the list. A failed
 * request also reloads the list.
 */
package app.address.callbacks;

import com.alibaba.fastjson.JSON;
import com.transsion.shopnc.address.AddressListFragment;
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean;

import org.greenrobot.eventbus.EventBus;

import events.AddressChangeEvent;
import events.AddressUpdateEvent;

import app.net.RequestCallback;

public final class DeleteResponseCallback implements RequestCallback {
    public DeleteResponseCallback(AddressListFragment addressListFragment, String str) {
        this.fragment = addressListFragment;
        this.addressId = str;
    }

    public final AddressListFragment fragment;
    public final String addressId;

    @Override
    public final void onFailure(Exception exc) {
        AddressListFragment.loadAddresses(this.fragment);
    }

    @Override
    public final void onSuccess(String str) {
        // The reply text is parsed with fastjson, and code 1 is the success case checked here.
        BaseResponseBean bean = JSON.parseObject(str, BaseResponseBean.class);
        if (bean.getCode() == 1) {
            EventBus.getDefault().post(new AddressUpdateEvent());
            // Deleting the currently selected address also changes the selection
            if (this.addressId.equals(String.valueOf(this.fragment.currentAddressId))) {
                EventBus.getDefault().post(new AddressChangeEvent());
            }
            AddressListFragment.loadAddresses(this.fragment);
            return;
        }
        // Any other code is handed, with this callback and the bean, to an ActivityRunnable posted
        // on the fragment's handler.
        this.fragment.handler.post(new ActivityRunnable(0, this, bean));
    }
}
