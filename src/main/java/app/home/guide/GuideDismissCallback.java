/*
 * Adapts the AthenaParams hook to the guide, so that a call to clearCache dismisses the held
 * controller.
 */
package app.home.guide;

import callback.AthenaParams;

public final class GuideDismissCallback extends AthenaParams {
    public final NewbieGuideController callback;

    public GuideDismissCallback(NewbieGuideController controller) {
        callback = controller;
    }

    @Override
    public final void clearCache() {
        callback.dismiss();
    }
}
