/*
 * Receives a loaded AddressConfig as a Function1 callback and hands it to the list fragment: the
 * config is stored, the fragment is flagged as ready, and the address list is then parsed.
 */
package app.address.callbacks;

import com.transsion.shopnc.address.AddressConfig;
import com.transsion.shopnc.address.AddressListFragment;

import kotlin.jvm.functions.Function1;

public final class AddressConfigHandler implements Function1 {
    public AddressConfigHandler(AddressListFragment fragment) {
        this.fragment = fragment;
    }

    public final AddressListFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        AddressConfig addressConfig = (AddressConfig) obj;
        AddressListFragment fragment = this.fragment;
        fragment.addressConfig = addressConfig;
        // Both fields are set before parseAddressList runs; the returned null is the Function1
        // result.
        fragment.viewReady = true;
        AddressListFragment.parseAddressList(fragment);
        return null;
    }
}
