/*
 * Runs after a successful address save on the edit screen. The fragment's runUiTaskIfActive is
 * called, the host activity is finished, and change events are posted on EventBus.
 * AddressEditObserver builds it with flag 0 or 1.
 */
package app.address.callbacks;

import android.app.Activity;

import com.transsion.shopnc.address.AddressEditFragment;

import org.greenrobot.eventbus.EventBus;

import events.AddressChangeEvent;
import events.AddressUpdateEvent;

import kotlin.jvm.functions.Function1;

public final class AddressEditFinishHandler implements Function1 {
    public AddressEditFinishHandler(AddressEditFragment addressEditFragment, int flag) {
        this.flag = flag;
        this.fragment = addressEditFragment;
    }

    // 0 also posts an AddressUpdateEvent
    public final int flag;
    public final AddressEditFragment fragment;

    @Override
    public final Object invoke(Object p0) {
        // Both branches share the same steps, and only flag 0 adds the update event. Any non-zero
        // flag takes the default branch.
        switch (this.flag) {
            case 0: {
                AddressEditFragment tmp = this.fragment;
                tmp.runUiTaskIfActive();
                Activity context = tmp.getActivity();
                // getActivity returns null once the fragment is detached. Finishing is then
                // skipped, but the events are still posted.
                if (context != null) {
                    context.finish();
                }
                EventBus.getDefault().post(new AddressChangeEvent());
                EventBus.getDefault().post(new AddressUpdateEvent());
                return null;
            }
            default: {
                AddressEditFragment tmp = this.fragment;
                tmp.runUiTaskIfActive();
                Activity context = tmp.getActivity();
                if (context != null) {
                    context.finish();
                }
                EventBus.getDefault().post(new AddressChangeEvent());
                return null;
            }
        }
    }
}
