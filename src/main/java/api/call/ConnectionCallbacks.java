/*
 * Callbacks for a connection being established or suspended.
 */
package api.call;

public interface ConnectionCallbacks {

    void onConnectionSuspended(int i);

    void onConnected();
}
