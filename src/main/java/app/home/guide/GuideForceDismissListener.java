/*
 * Click handler that takes the guide layout out of the ViewGroup that holds it and then tells the
 * layout's dismiss listener, if one is set.
 */
package app.home.guide;

import android.view.View;
import android.view.ViewGroup;

import com.transsion.shopnc.guide.core.GuideLayout;

public final class GuideForceDismissListener implements android.view.View.OnClickListener {
    public final GuideLayout guideLayout;

    public GuideForceDismissListener(GuideLayout guideLayout) {
        this.guideLayout = guideLayout;
    }

    public final void onClick(View v) {
        // A layout that is already detached is skipped, so a repeated click neither removes it
        // again nor reports a second onDismiss.
        if (guideLayout.getParent() != null) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
            OnGuideDismissListener d = guideLayout.dismissListener;
            if (d != null) {
                d.onDismiss();
            }
        }
    }
}
