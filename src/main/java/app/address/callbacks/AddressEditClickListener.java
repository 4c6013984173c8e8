/*
 * Routes single clicks on the address edit screen to one of three fragment actions, chosen by kind
 * at construction.
 */
package app.address.callbacks;

import android.view.View;

import clicks.SingleClickListener;

import com.transsion.shopnc.address.AddressEditFragment;

public final class AddressEditClickListener extends SingleClickListener {
    public AddressEditClickListener(AddressEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final AddressEditFragment fragment;

    @Override
    public final void onSingleClick(View view) {
        // kind 0 selects a region and 1 saves; every other value, e.g. 2, falls to back().
        switch (this.kind) {
            case 0:
                this.fragment.selectRegin();
                return;
            case 1:
                this.fragment.save();
                return;
            default:
                this.fragment.back();
                return;
        }
    }
}
