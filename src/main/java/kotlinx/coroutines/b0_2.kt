/*
 * Static checks callable from Java through @JvmStatic. Each returns its input, or nothing, when
 * the check holds, and throws NullPointerException, IllegalArgumentException or
 * IllegalStateException when it fails. Thread checks compare the current Looper with the main one
 * or a Handler's. The others test collections, strings, flags and the API level, and w builds a
 * coroutine context from a scope.
 */
package kotlinx.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

/**
 * The app's shared checks (merged under one short name): empty lists, null, argument, state and
 * thread checks, the platform level, and the context of a new coroutine.
 */
object b0_2 {

    /** True for a null or empty collection. */
    @JvmStatic
    fun v(list: Collection<*>?): Boolean = list == null || list.isEmpty()

    /** [value] itself; a null throws NullPointerException. */
    @JvmStatic
    fun <T> k(value: T?): T {
        // i only forwards to k, so both fail with this same message.
        if (value == null) throw NullPointerException("null reference")
        return value
    }

    /** [value] itself; a null throws NullPointerException. */
    @JvmStatic
    fun <T> i(value: T?): T = k(value)

    /** A false [condition] throws IllegalArgumentException with [message]. */
    @JvmStatic
    fun c(condition: Boolean, message: Any?) {
        // The message is turned into text only on failure; a null message becomes "null".
        if (!condition) throw IllegalArgumentException(message.toString())
    }

    /** A false [condition] throws IllegalStateException with [message]. */
    @JvmStatic
    fun l(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    /** A null or empty [value] throws IllegalArgumentException; else [value] itself. */
    @JvmStatic
    fun g(value: String?): String {
        // Only emptiness is checked, so a string of spaces passes.
        if (value == null || value.isEmpty()) throw IllegalArgumentException("Given String is empty or null")
        return value
    }

    /** Throws IllegalStateException with [message] when called on the main thread. */
    @JvmStatic
    fun h(message: String) {
        // A thread with no Looper has myLooper null, which differs from the main Looper, so such a
        // thread passes.
        if (Looper.getMainLooper() == Looper.myLooper()) throw IllegalStateException(message)
    }

    /** Throws IllegalStateException unless called on the thread of [handler]. */
    @JvmStatic
    fun d(handler: Handler) {
        if (Looper.myLooper() != handler.looper) {
            throw IllegalStateException("Must be called on " + handler.looper.thread.name + " thread")
        }
    }

    /** True from Android 8.0 (API 26) on. */
    @JvmStatic
    fun u(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** The context of a coroutine started in [scope] with [context] added. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun w(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)
}
