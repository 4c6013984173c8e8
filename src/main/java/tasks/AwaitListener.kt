/*
 * One object serves as all three task listeners, and each callback counts the latch down once, so
 * the first to fire wakes the waiter and later calls change nothing.
 */
package tasks

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.concurrent.CountDownLatch

/**
 * Added as success, failure and cancel listener of a task; whichever fires first releases the
 * latch in [target], so a blocked AppInfoUtils.awaitTask call can read the task's result.
 */
class AwaitListener(@JvmField val kind: Int) : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {

    /** The latch the waiting thread blocks on. */
    @JvmField
    val target: Any = CountDownLatch(1)

    /**
     * The result is not kept; only the latch is released.
     */
    override fun onSuccess(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }
}
