/*
 * A Runnable whose switch has only a default branch, so every kind casts target to
 * ProductListActivity and finishes its refresh with the stored success flag.
 */
package ui;

import com.transsion.shopnc.goods.productlist.ProductListActivity;

/**
 * Ends a screen's loading state on the UI thread once its reply arrived, marked as succeeded or
 * failed. Kind 3 is the product list, whose pull-to-refresh is finished.
 */
public final class LoadingToggle implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean success;

    /**
     * The three values are fixed at construction, and run reads them whenever the task is
     * executed.
     */
    public LoadingToggle(int kind, Object target, boolean success) {
        this.kind = kind;
        this.target = target;
        this.success = success;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((ProductListActivity) target).smartRefresh.finishRefresh(success);
        }
    }
}
