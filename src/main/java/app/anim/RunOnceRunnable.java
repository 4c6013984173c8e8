/*
 * Holds a task that run() executes and then clears once it returns normally, so later run() calls
 * do nothing; the long value is only stored.
 */
package app.anim;

public final class RunOnceRunnable implements Runnable {
    public Runnable task;
    public long value;

    public RunOnceRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        Runnable runnable = this.task;
        if (runnable != null) {
            runnable.run();
            this.task = null;
        }
    }

    public RunOnceRunnable(Runnable runnable, long value) {
        this.task = runnable;
        this.value = value;
    }
}
