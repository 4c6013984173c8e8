/*
 * Type 1 call runner that drives a pending result instead of a task. execute lets the pending
 * result run itself against the connection's client. Remote failures become a failed status
 * delivered through u. Runtime exceptions become a status with code 10 whose message is the
 * exception's class name and message. trackPending registers the pending result in the tracker's
 * map at results.b and attaches a RemoveOnResultCallback that deletes the entry.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.measurement.m3_2;

import java.util.Map;

import pending.ApiCall;
import pending.ApiResult;

/**
 * Used to manage PendingResult calls.
 */
public final class PendingResultCallRunner extends ApiCallRunner {

    public final ApiResult pendingResult;

    public PendingResultCallRunner(ApiCall pendingResult) {
        super(1);
        this.pendingResult = pendingResult;
    }

    @Override
    public final void fail(Status status) {
        try {
            BasePendingResult result = pendingResult;
            // An IllegalStateException from this check or from u is logged as a warning instead of
            // propagating.
            kotlinx.coroutines.b0_2.c(status.b > 0, "Failed result must not be success");
            result.u(status);
        } catch (IllegalStateException e_2) {
            Log.w("ApiCallRunner", "Exception reporting failure", e_2);
        }
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        String string = runtimeException.getClass().getSimpleName();
        String string_1 = runtimeException.getLocalizedMessage();
        // String.valueOf turns a null message into "null", e.g. an IllegalStateException without a
        // message yields "IllegalStateException: null".
        int string_1_length = String.valueOf(string_1).length();
        StringBuilder message;
        message = new StringBuilder(string.length() + 2 + string_1_length);
        message.append(string).append(": ").append(string_1);
        this.fail(new Status(10, message.toString()));
    }

    @Override
    public final void execute(FilterPopupHolder holder) throws DeadObjectException {
        try {
            try {
                pendingResult.executeWith(holder.client);
            } catch (DeadObjectException e) {
                // Both remote failures deliver the same kind of failed Status built from the
                // exception message; only the dead-object case is also rethrown to the caller.
                Status status = new Status(1, 8, e.getLocalizedMessage(), null, null);
                kotlinx.coroutines.b0_2.c(status.b > 0, "Failed result must not be success");
                pendingResult.u(status);
                throw e;
            } catch (RemoteException e) {
                Status status = new Status(1, 8, e.getLocalizedMessage(), null, null);
                kotlinx.coroutines.b0_2.c(status.b > 0, "Failed result must not be success");
                pendingResult.u(status);
            }
        } catch (RuntimeException runtimeException) {
            this.failWithException(runtimeException);
        }
    }

    @Override
    public final void trackPending(m3_2 results, boolean completed) {
        ((Map) results.b).put(this.pendingResult, completed);
        this.pendingResult.q(new RemoveOnResultCallback(results, this.pendingResult));
    }
}
