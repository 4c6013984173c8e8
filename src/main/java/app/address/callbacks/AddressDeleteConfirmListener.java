/*
 * Runs when the delete dialog is confirmed. It sends the delete request for one address id through
 * UserSession and closes the dialog stored on the list fragment.
 */
package app.address.callbacks;

import android.app.Dialog;
import android.view.View;

import com.transsion.shopnc.address.AddressListFragment;

import config.ApiConfig;

import app.net.UserSession;

public final class AddressDeleteConfirmListener implements View.OnClickListener {
    public AddressDeleteConfirmListener(AddressListFragment fragment, String addressId) {
        this.fragment = fragment;
        this.addressId = addressId;
    }

    public final AddressListFragment fragment;
    public final String addressId;

    @Override
    public void onClick(View view) {
        AddressListFragment addressListFragment = this.fragment;
        String baseUrl = ApiConfig.baseUrl;
        String addressId = this.addressId;
        // The id is appended to the path and no body is sent. DeleteResponseCallback gets the same
        // id to compare with the current selection.
        UserSession.post(baseUrl + "/api/user/receiveaddress/delete/" + addressId, null, new DeleteResponseCallback(addressListFragment, addressId));
        // The dialog is cancelled right after the request is issued, without waiting for the
        // reply.
        Dialog dialog = addressListFragment.baseDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
