package api.call;

import android.os.RemoteException;

import apiclient.ApiClient;

/**
 * Interface for executing a remote operation given an instance of {@link ApiClient} and a listener.
 */
public interface RemoteOperation {

    /**
     * @param d         specified instance of {@link ApiClient}
     * @param listener the listener to get the result of the remote invocation
     */
    void invoke(ApiClient d, Object listener) throws RemoteException;
}
