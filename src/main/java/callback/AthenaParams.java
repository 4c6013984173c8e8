/*
 * A no-op hook base: a subclass overrides clearCache to release what it holds when the view goes.
 */
package callback;

/**
 * Listener for the lifecycle of the fragment it is set on (V4ListenerFragment): the fragment calls
 * clearCache() when its view is destroyed. It does nothing unless a subclass overrides it.
 */
public abstract class AthenaParams {

    public void clearCache() {
    }
}
