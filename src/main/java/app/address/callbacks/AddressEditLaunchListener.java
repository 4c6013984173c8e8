/*
 * Opens AddressEditActivity for a tapped address row. The intent extras carry the Address, whether
 * its type may be changed, and the address's config.
 */
package app.address.callbacks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.transsion.shopnc.address.Address;
import com.transsion.shopnc.address.AddressEditActivity;
import com.transsion.shopnc.address.AddressListAdapter;

public final class AddressEditLaunchListener implements View.OnClickListener {
    public AddressEditLaunchListener(AddressListAdapter addressListAdapter, Address address) {
        this.adapter = addressListAdapter;
        this.address = address;
    }

    public final AddressListAdapter adapter;
    public final Address address;

    @Override
    public void onClick(View view) {
        // The clicked view supplies the Context used to build and start the intent.
        Context context = view.getContext();
        Intent intent = new Intent(context, AddressEditActivity.class);
        Address address = this.address;
        intent.putExtra("address", address);
        // For example, a null sourcePage gives true, "after_sale_pick_up_address" gives false, and
        // any other text gives true.
        AddressListAdapter adapter = this.adapter;
        // Address type is editable unless opened for an after-sale pick-up address
        intent.putExtra("isModifyAddressType", TextUtils.isEmpty(adapter.sourcePage) || !adapter.sourcePage.equals("after_sale_pick_up_address"));
        // The config comes from the Address itself, not from the adapter.
        intent.putExtra("addressConfig", address.getAddressConfig());
        context.startActivity(intent);
    }
}
