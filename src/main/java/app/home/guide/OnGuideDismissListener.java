/*
 * The single method takes no arguments, so implementers must track themselves which page closed.
 */
package app.home.guide;

/**
 * Told when a guide page's overlay has been taken off the screen (a tap outside, or a view whose
 * id the page lists in clickToDismissIds).
 */
public interface OnGuideDismissListener {
    void onDismiss();
}
