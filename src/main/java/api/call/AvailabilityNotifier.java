/*
 * Forwards availability changes to the manager's handler as message 1, carrying the boxed flag, so
 * the handler's thread processes them.
 */
package api.call;

import android.os.Handler;

public final class AvailabilityNotifier implements AvailabilityListener {

    public final ReportCallback manager;

    public AvailabilityNotifier(ReportCallback googleApiManager) {
        this.manager = googleApiManager;
    }

    @Override
    public final void onAvailabilityChanged(boolean availability) {
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(1, availability));
    }
}
