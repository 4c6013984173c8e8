/*
 * A TimerTask that forwards each tick to a target's handler as an empty message whose what is the
 * task's kind.
 */
package callbacks;

import com.transsion.shopnc.goods.detailnew.TimeRefresher;

import java.util.TimerTask;

/**
 * The timer task of a repeating refresher; kind 1 is TimeRefresher's tick, which runs on the
 * timer's thread and hands the tick to the refresher's main-thread handler.
 */
public final class RequestTracker extends TimerTask {

    public final Object target;
    public final int kind;

    public RequestTracker(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind takes the default branch, so target must be a TimeRefresher or the cast
        // throws.
        switch (kind) {
            default:
                ((TimeRefresher) target).updateHandler.sendEmptyMessage(kind);
        }
    }
}
