/*
 * Handles a tap on an address list item in one of two modes. For user addresses it asks the view
 * model to load the chosen address, unless that address is already current. For seller addresses
 * it builds a RefundAddress, posts it as an AddressSelectedEvent and leaves the screen.
 */
package app.address.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.transsion.shopnc.address.Address;
import com.transsion.shopnc.address.AddressListFragment;
import com.transsion.shopnc.address.SellerAddress;
import com.transsion.shopnc.aftersale.select.RefundAddress;

import org.greenrobot.eventbus.EventBus;

import events.AddressSelectedEvent;

public final class AddressItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public AddressItemClickListener(AddressListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // 0: user addresses, otherwise seller addresses
    public final int kind;
    public final AddressListFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0: {
                AddressListFragment addressListFragment = this.fragment;
                // The adapter data is cast per mode, so the adapter's items must match the kind:
                // Address for 0 and SellerAddress otherwise.
                Address address = (Address) baseQuickAdapter.getData().get(i);
                // Tapping the address whose id equals currentAddressId does nothing. Otherwise a
                // loading dialog is shown while the address loads by id.
                if (address.getId().intValue() != addressListFragment.currentAddressId) {
                    addressListFragment.showLoadingDialog();
                    addressListFragment.viewModel.loadAddressById(address.getId().toString());
                }
                return;
            }
            default: {
                AddressListFragment addressListFragment2 = this.fragment;
                SellerAddress record = (SellerAddress) baseQuickAdapter.getData().get(i);
                // Numeric ids are cast to int, and the default flag becomes 1 for true and 0 for
                // false, e.g. a default record passes 1.
                RefundAddress refundAddress = new RefundAddress(record.getAddress(), (int) record.getCityId(),
                        record.getCityName(), (int) record.getId(), record.isDefault() ? 1 : 0,
                        (int) record.getProvinceId(), record.getProvinceName(), record.getReceiveName(),
                        record.getReceivePhone(), (int) record.getRegionId(), record.getRegionName());
                EventBus.getDefault().post(new AddressSelectedEvent(refundAddress));
                // requireActivity throws IllegalStateException if the fragment is not attached.
                addressListFragment2.requireActivity().onBackPressed();
                return;
            }
        }
    }
}
