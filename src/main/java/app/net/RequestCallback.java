/*
 * Delivers a request's outcome: a result string on success, or the exception on failure.
 */
package app.net;

public interface RequestCallback {
    void onSuccess(String result);

    void onFailure(Exception e);
}
