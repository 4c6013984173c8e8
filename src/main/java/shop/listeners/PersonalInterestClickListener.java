/*
 * Forwards single clicks on the personal interest screen to the activity's onViewClicked.
 */
package shop.listeners;

import android.view.View;

import clicks.SingleClickListener;
import com.transsion.shopnc.personalinfo.PersonalInterestActivity;

public final class PersonalInterestClickListener extends SingleClickListener {
  public final int kind;
  public final PersonalInterestActivity activity;

  public PersonalInterestClickListener(PersonalInterestActivity activity, int kind) {
    super();
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onSingleClick(final View view) {
    // Both branches make the same call, so kind does not change the outcome; the clicked view is
    // passed through unchanged.
    switch (kind) {
      case 0:
        activity.onViewClicked(view);
        return;
      default:
        activity.onViewClicked(view);
        return;
    }
  }
}
