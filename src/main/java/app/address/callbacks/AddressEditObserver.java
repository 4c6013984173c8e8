/*
 * Observes save results from the address edit view model and passes each ApiResult to
 * LoginNavigator's success and failure helpers. Each call pairs an AddressEditFinishHandler with a
 * ResultHandler for the same fragment.
 */
package app.address.callbacks;

import androidx.lifecycle.Observer;

import com.transsion.shopnc.address.AddressEditFragment;
import com.transsion.shopnc.base.mvvm.ApiResult;

import app.util2.LoginNavigator;

public final class AddressEditObserver implements Observer {
    public AddressEditObserver(AddressEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Selects which finish handler and failure handler variant is used
    public final int kind;
    public final AddressEditFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // kind 0 uses handler variant 0 for both, which also posts AddressUpdateEvent on success.
        // Any other kind uses variant 1.
        switch (this.kind) {
            case 0: {
                ApiResult apiResult = (ApiResult) obj;
                // The success and failure handlers are both registered on the same result, success
                // first.
                LoginNavigator.handleSuccess(apiResult, new AddressEditFinishHandler(this.fragment, 0));
                LoginNavigator.handleFailure(apiResult, new ResultHandler(this.fragment, 0));
                return;
            }
            default: {
                ApiResult apiResult = (ApiResult) obj;
                LoginNavigator.handleSuccess(apiResult, new AddressEditFinishHandler(this.fragment, 1));
                LoginNavigator.handleFailure(apiResult, new ResultHandler(this.fragment, 1));
                return;
            }
        }
    }
}
