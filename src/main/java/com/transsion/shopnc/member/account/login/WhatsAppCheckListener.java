/*
 * Sends each checked-state change of the WhatsApp toggle on the retrieve-password screen to
 * AthenaTracker, wrapping the new state in a RetrieveWhatsAppClick event.
 */
package com.transsion.shopnc.member.account.login;

import android.widget.CompoundButton;

import tracking.AthenaTracker;

public final class WhatsAppCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads a static field so that RetrievePasswordFragment is initialized
        int unused = RetrievePasswordFragment.defaultCode;
        AthenaTracker.track("retrieve password",
                "RepwdwhatsAppClick",
                new RetrieveWhatsAppClick(isChecked));
    }
}
