/*
 * Stand-in for AlertView (com.bigkoo:alertview, com.bigkoo.alertview.AlertView), which no registry serves.
 * The app shows its own action sheets and only takes the style enum and the item listener from here.
 */
package com.bigkoo.alertview;

/**
 * Only the Style enum is shown here; vlayout-free apps build and show the library's AlertView as a
 * dialog, which this stub cannot do.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }
}
