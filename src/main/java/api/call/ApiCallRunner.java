package api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.m3_2;

/**
 * Wrapper for a single operation against an API client.
 */
public abstract class ApiCallRunner {

    /**
     * Fixed by the subclass, e.g. 1 for PendingResultCallRunner and 4 for NoFeatureCallRunner.
     */
    public final int type;

    public ApiCallRunner(int type) {
        this.type = type;
    }

    /**
     * Status 19 with text such as "DeadObjectException: null" when the exception has no message.
     */
    public static Status toStatus(RemoteException remoteException) {
        String string = remoteException.getClass().getSimpleName();
        String string_1 = remoteException.getLocalizedMessage();
        return new Status(19, string + ": " + string_1);
    }

    /**
     * Reports that the operation failed.
     *
     * @param status specified {@link Status}
     */
    public abstract void fail(Status status);

    /**
     * Reports that the operation failed with an exception.
     *
     * @param exception specified {@link RuntimeException}
     */
    public abstract void failWithException(RuntimeException exception);

    /**
     * Runs the current operation with the given connection.
     *
     * @param connection holder of the client to be used
     * @throws DeadObjectException if the remote client is dead
     */
    public abstract void execute(FilterPopupHolder connection) throws DeadObjectException;

    /**
     * Records this call in results; each subclass picks which map, if any.
     */
    public abstract void trackPending(m3_2 results, boolean b);
}
