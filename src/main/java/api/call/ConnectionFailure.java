package api.call;

import com.google.android.gms.common.ConnectionResult;

/**
 * Result of a connection failure together with the slot that reported it.
 */
public final class ConnectionFailure {

    /** The {@link ConnectionResult} from the connection failure. */
    public final ConnectionResult result;
    /**
     * Passed through unchanged; no range is checked here.
     */
    public final int slot;

    /**
     * @param result The non-null {@link ConnectionResult} from a connection failure.
     * @param slot Which slot reported the failure.
     */
    public ConnectionFailure(ConnectionResult result, int slot) {
        kotlinx.coroutines.b0_2.k(result);
        this.result = result;
        this.slot = slot;
    }

}
