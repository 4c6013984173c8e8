package guide;

/**
 * The callback a HighLight may carry for when its area has been located on the screen
 * (HighLight.getLocationListener; null when none is set).
 */
public interface OnLocateListener {
}
