package app.home.guide;

import app.callback.BaseCallback;

public final class GuideDismissCallback extends BaseCallback {
    public final NewbieGuideController callback;

    public GuideDismissCallback(NewbieGuideController controller) {
        callback = controller;
    }

    /**
     * When the callback completes, the controller it wraps is dismissed.
     */
    @Override
    public final void onComplete() {
        callback.dismiss();
    }
}
