/*
 * Opens a delete confirmation for one address row. The click reaches the adapter's fragment, which
 * builds an AlertDialogBuilder dialog with delete, confirm and cancel texts. The dialog's confirm
 * action goes to AddressDeleteConfirmListener with the row's id.
 */
package app.address.callbacks;

import android.view.View;

import com.egatee.store.R;
import com.transsion.shopnc.address.Address;
import com.transsion.shopnc.address.AddressListAdapter;
import com.transsion.shopnc.address.AddressListFragment;

import dialog.AlertDialogBuilder;

public final class AddressDeleteClickListener implements View.OnClickListener {
    public AddressDeleteClickListener(AddressListAdapter addressListAdapter, Address address) {
        this.adapter = addressListAdapter;
        this.address = address;
    }

    public final AddressListAdapter adapter;
    public final Address address;

    @Override
    public void onClick(View view) {
        AddressListFragment listFragment = this.adapter.fragment;
        // An adapter with no fragment set ignores the click.
        if (listFragment != null) {
            // String concatenation turns the id into text, so a null id becomes "null".
            String addressId = "" + this.address.getId();
            // Shows a delete confirmation dialog and keeps it on the fragment
            (listFragment.baseDialog = new AlertDialogBuilder(listFragment.getActivity(), 0)
                    .build(listFragment.getString(R.string.t_delete) + "?", listFragment.getString(R.string.t_confirm),
                    listFragment.getString(R.string.t_cancel), new AddressDeleteConfirmListener(listFragment, addressId))).show();
        }
    }
}
