/*
 * getExecutor may return null, so callers of Provider must check before running tasks.
 */
package executor

/** Runs the analytics SDK's background tasks. */
interface TaskExecutor {
    fun execute(task: Runnable)

    /** Hands out the executor once the SDK has been set up. */
    interface Provider {
        fun getExecutor(): TaskExecutor?
    }
}
