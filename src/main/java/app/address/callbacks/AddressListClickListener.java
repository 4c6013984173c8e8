/*
 * Routes single clicks on the address list screen to either back navigation or the add-address
 * flow, chosen by kind.
 */
package app.address.callbacks;

import android.view.View;

import clicks.SingleClickListener;

import com.transsion.shopnc.address.AddressListFragment;

public final class AddressListClickListener extends SingleClickListener {
    public AddressListClickListener(AddressListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final AddressListFragment fragment;

    @Override
    public final void onSingleClick(View view) {
        // kind 0 goes back; every other value, e.g. kind 1, opens add-address.
        switch (this.kind) {
            case 0:
                this.fragment.back();
                return;
            default:
                this.fragment.goAddAddress();
                return;
        }
    }
}
