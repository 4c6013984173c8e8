/*
 * Type 4 call runner that requires no features and does not auto-resolve. execute removes the
 * listener registration stored under a null key and completes the task with false. Failures
 * complete the same TaskCompletionSource: a dead remote client fails it and is rethrown, other
 * remote errors become a failed Status, and runtime exceptions fail it directly. trackPending
 * records nothing.
 */
package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.m3_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import unnamed.StringUtils;

public final class NoFeatureCallRunner extends FeatureAwareCallRunner {

    public final TaskCompletionSource taskSource;

    public NoFeatureCallRunner(TaskCompletionSource taskSource) {
        super(4);
        this.taskSource = taskSource;
    }

    @Override
    public final void fail(Status status) {
        ApiException apiException = new ApiException(status);
        taskSource.setException(apiException);
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        taskSource.setException(runtimeException);
    }

    @Override
    public final void execute(FilterPopupHolder holder) throws DeadObjectException {
        try {
            completeUnsupported(holder);
        } catch (DeadObjectException deadObjectException) {
            this.fail(ApiCallRunner.toStatus(deadObjectException));
            throw deadObjectException;
        } catch (RemoteException remoteException) {
            this.fail(ApiCallRunner.toStatus(remoteException));
        } catch (RuntimeException runtimeException) {
            taskSource.setException(runtimeException);
        }
    }

    @Override
    public final void trackPending(m3_2 p__, boolean b) {

    }

    @Override
    public final boolean shouldAutoResolve(FilterPopupHolder holder) {
        // Both feature queries first pass the registration stored under the null key to
        // StringUtils.failIfNotNull.
        StringUtils.failIfNotNull(holder.listenerRegistrations.get(null));
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(FilterPopupHolder holder) {
        StringUtils.failIfNotNull(holder.listenerRegistrations.get(null));
        return null;
    }

    public final void completeUnsupported(FilterPopupHolder feature) throws RemoteException {
        StringUtils.failIfNotNull(feature.listenerRegistrations.remove(null));
        // Once the removal check passes, the task result is always Boolean.FALSE.
        taskSource.setResult(Boolean.FALSE);
    }
}
