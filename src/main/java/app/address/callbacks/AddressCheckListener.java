/*
 * Handles a check-box toggle on an address list row. The new state is copied to the row's
 * addressCb view, and a checked row posts its Address on the default EventBus.
 */
package app.address.callbacks;

import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseViewHolder;
import com.egatee.store.R;
import com.transsion.shopnc.address.Address;

import org.greenrobot.eventbus.EventBus;

public final class AddressCheckListener implements CompoundButton.OnCheckedChangeListener {
    public AddressCheckListener(BaseViewHolder baseViewHolder, Address address) {
        this.holder = baseViewHolder;
        this.address = address;
    }

    public final BaseViewHolder holder;
    public final Address address;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.holder.setChecked(R.id.addressCb, checked);
        if (checked) {
            Address address = this.address;
            // Unchecking posts nothing. When checked, the row's own Address is given operate 3
            // before posting, so subscribers see that value.
            address.setOperate(3);
            EventBus.getDefault().post(address);
        }
    }
}
