/*
 * Forwards an integer code to a FilterPopupHolder's handleCode; the target must be that type, or
 * the cast throws ClassCastException before anything runs.
 */
package api.call;

/**
 * Mode 0 un-merged from GuideCheckRunnable: a copied library connection holder's code handler, which nothing
 * in the app posts. Kept out of the build (the holder class is not in the tree).
 */
final class GuideCheckRunnableExtras {

    static void run(Object target, int value) {
                FilterPopupHolder o = (FilterPopupHolder) target;
                o.handleCode(value);
    }
}
