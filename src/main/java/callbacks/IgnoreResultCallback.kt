/*
 * A RequestCallback that drops both outcomes, so the caller gets no signal of success or failure.
 */
package callbacks

import app.net.RequestCallback

/**
 * For requests whose reply nobody reads (the read receipt of an opened notification): the
 * result and any failure are dropped.
 */
class IgnoreResultCallback : RequestCallback {
    override fun onSuccess(result: String?) {
    }

    override fun onFailure(e: Exception?) {
    }
}
