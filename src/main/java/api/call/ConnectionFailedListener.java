package api.call;

import com.google.android.gms.common.ConnectionResult;

/**
 * Listener for occurrences of failing to connect
 */
public interface ConnectionFailedListener {

    /**
     * Called when connecting failed.
     *
     * @param connectionResult The reason for the failure.
     */
    void onConnectionFailed(ConnectionResult connectionResult);
}
