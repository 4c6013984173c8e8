/*
 * Adapts a Handler to Executor: each runnable is posted to the handler and runs later on its
 * looper's thread, not inline on the caller's thread.
 */
package api.call;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.features.CropMessageHandler;

/**
 * Executes runnables by posting them to a handler.
 */
public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(CropMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
