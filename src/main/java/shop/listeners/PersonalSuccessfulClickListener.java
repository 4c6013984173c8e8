/*
 * Forwards single clicks on the personal success screen to the activity's onViewClicked and passes
 * the clicked view through.
 */
package shop.listeners;

import android.view.View;

import clicks.SingleClickListener;
import com.transsion.shopnc.personalinfo.PersonalSuccessfulActivity;

public final class PersonalSuccessfulClickListener extends SingleClickListener {
    public final int kind;
    public final PersonalSuccessfulActivity activity;
    public PersonalSuccessfulClickListener(PersonalSuccessfulActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onSingleClick(View view) {
        // Kind 0 and every other kind make the same call, so any kind value behaves identically.
        switch (this.kind) {
            case 0:
                this.activity.onViewClicked(view);
                break;
            default:
                this.activity.onViewClicked(view);
        }
    }
}
