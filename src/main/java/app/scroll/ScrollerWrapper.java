package app.scroll;

public final class ScrollerWrapper extends OverScrollerHolder {
    protected ScrollerWrapper() {
        super(null);
    }

    public final boolean isScrolling() {
        // For Android scrollers this call also advances the current position, so it is not a pure
        // query.
        return this.mScroller.computeScrollOffset();
    }
}
