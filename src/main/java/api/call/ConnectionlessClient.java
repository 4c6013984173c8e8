/*
 * Base for clients that work without a managed connection, where connection-failure listeners have
 * no meaning. Both registration methods are final and throw UnsupportedOperationException, so
 * subclasses such as ApiCallSubmitter cannot restore them.
 */
package api.call;

import androidx.annotation.NonNull;

/**
 * A client that does not support connection-failed listeners.
 */
public abstract class ConnectionlessClient extends com.google.android.gms.common.api.g_2 {

    /**
     * unsupported
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void registerConnectionFailedListener(@NonNull com.google.android.gms.common.api.f_2 f) {
        // Thrown unconditionally, so no caller may use listener registration on any subclass.
        throw new UnsupportedOperationException(
                "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }

    /**
     * unsupported
     *
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void unregisterConnectionFailedListener(@NonNull com.google.android.gms.common.api.f_2 f) {
        throw new UnsupportedOperationException(
                "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
    }
}
