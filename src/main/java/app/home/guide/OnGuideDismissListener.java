package app.home.guide;

/**
 * Told when a guide overlay has been removed from the screen.
 */
public interface OnGuideDismissListener {
    void onDismiss();
}
