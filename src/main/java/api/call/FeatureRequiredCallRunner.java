/*
 * Runs an API method described by an ApiFeatureConfig and delivers its outcome through a
 * TaskCompletionSource. execute invokes the config's RemoteOperation. A DeadObjectException is
 * rethrown to the caller, other remote failures become a failed Status, and runtime exceptions
 * fail the task directly. trackPending records the task source and flag in a map held by the
 * tracker and attaches a completion listener.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.m3_2;

import java.util.Map;

import listeners.RemoveOnCompleteListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FeatureRequiredCallRunner extends FeatureAwareCallRunner {

    public final com.facebook.login.widget.k_2 checker;
    public final TaskCompletionSource taskSource;
    public final ApiFeatureConfig method;

    public FeatureRequiredCallRunner(int i, ApiFeatureConfig method, TaskCompletionSource taskSource, com.facebook.login.widget.k_2 checker) {
        super(i);
        this.taskSource = taskSource;
        this.method = method;
        this.checker = checker;
        // Type 2 calls cannot auto-resolve missing features, e.g. a method built with features and
        // callback true is rejected here.
        if (i == 2 && method.autoResolve) {
            throw new IllegalArgumentException(
                    "Best-effort write calls cannot pass methods that should auto-resolve missing"
                            + " features.");
        }
    }

    @Override
    public final void fail(Status status) {
        this.checker.getClass();
        ApiException apiException;
        // When status.d is set, the task fails with a ResolvableApiException instead of a plain
        // ApiException.
        if (status.d != null) {
            apiException = new ResolvableApiException(status);
        } else {
            apiException = new ApiException(status);
        }
        taskSource.setException(apiException);
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        taskSource.setException(runtimeException);
    }

    @Override
    public final void execute(FilterPopupHolder holder) throws DeadObjectException {
        try {
            TaskCompletionSource taskSource = this.taskSource;
            ApiFeatureConfig method = this.method;
            method.notifyListener(holder.client, taskSource);
        } catch (DeadObjectException e) {
            // Rethrown so the caller sees the dead remote client; this method leaves the task
            // incomplete in that case.
            throw e;
        } catch (RemoteException e) {
            this.fail(ApiCallRunner.toStatus(e));
        } catch (RuntimeException ex) {
            taskSource.setException(ex);
        }
    }

    @Override
    public final void trackPending(m3_2 results, boolean b) {
        Map map = (Map) results.c;
        TaskCompletionSource errorHandler = this.taskSource;
        Boolean bool = b;

        // Stores the flag under this task source in the map held at results.c, then attaches a
        // RemoveOnCompleteListener built with the same tracker and task source.
        map.put(errorHandler, bool);
        errorHandler.task.addListener(new RemoveOnCompleteListener(results, errorHandler, 0));
    }

    @Override
    public final boolean shouldAutoResolve(FilterPopupHolder holder) {
        return this.method.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(FilterPopupHolder holder) {
        // The cast assumes the config was built with a Feature array; a config from the string
        // constructor holds a String here and the cast throws ClassCastException.
        return (Feature[]) this.method.features;
    }
}
