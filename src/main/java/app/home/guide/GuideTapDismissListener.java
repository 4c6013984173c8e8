/*
 * Click handler like the forced one, except that it closes the guide layout only when its page
 * allows cancelling by a tap anywhere.
 */
package app.home.guide;

import android.view.View;
import android.view.ViewGroup;

import com.transsion.shopnc.guide.core.GuideLayout;

public final class GuideTapDismissListener implements android.view.View.OnClickListener {
    public final GuideLayout guideLayout;

    public GuideTapDismissListener(GuideLayout guideLayout) {
        this.guideLayout = guideLayout;
    }

    public final void onClick(View v) {
        // When everywhereCancelable is false the tap is ignored and the guide stays on screen.
        if (guideLayout.guidePage.everywhereCancelable) {
            // A layout that is already detached is skipped, so onDismiss is not reported twice.
            if (guideLayout.getParent() != null) {
                ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
                OnGuideDismissListener d = guideLayout.dismissListener;
                if (d != null) {
                    d.onDismiss();
                }
            }
        }
    }
}
