// Holds the members un-merged from g_2 (com.facebook.login.widget.g_2) that nothing in the app calls:
// the copied library internals (dynamite version policy, Crashlytics settings and analytics logger,
// datatransport provider, Firebase component registrar processor) the obfuscator had merged into the
// app's cart-quantity and navigation helpers. Left out of the build (excluded-sources.txt).
package com.facebook.login.widget

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.components.ComponentRegistrar
import java.util.concurrent.Executors
import org.json.JSONObject
import com.google.firebase.auth.internal.q_2
import x2.p_2

class g_2(@JvmField var a: Int) : com.google.android.datatransport.runtime.dagger.internal.b_2, z3.b_2, z3.c_2,
    z4.a_2, com.google.firebase.crashlytics.internal.settings.d_2, w4.f_2 {
    /**
     * Both versions are read through the passed versions object, not this one, and g is always
     * asked with true. For example, f=5 and g=5 give -1 because ties go to the f side, and f=0
     * with g=0 gives 0.
     */
    override fun c(context: Context?, str: String?, versions: z3.b_2): w0.i {
        val comparisonResult: w0.i = w0.i()
        comparisonResult.a = versions.f(context, str)
        comparisonResult.b = versions.g(context, str, true)
        val localVersion: Int = comparisonResult.a
        // c is 0 when both f and g report 0, -1 when f's value is at least g's, and 1 otherwise;
        // for example f=3 and g=5 give 1.
        if (localVersion == 0 && comparisonResult.b == 0) {
            comparisonResult.c = 0
        } else if (localVersion >= comparisonResult.b) {
            comparisonResult.c = -1
        } else {
            comparisonResult.c = 1
        }
        return comparisonResult
    }

    /**
     * Both g and f only forward to static methods of z3.d_2, so c reaches them only when this
     * object is passed as versions.
     */
    override fun g(context: Context?, str: String?, flag: Boolean): Int {
        return z3.d_2.d(context, str, flag)
    }

    override fun f(context: Context?, str: String?): Int {
        return z3.d_2.a(context, str)
    }

    override fun d(provider: k_2, jSONObject: JSONObject?): com.google.firebase.crashlytics.internal.settings.a_2 {
        // The JSON is not read, so the result depends only on the fixed values built in i.
        return i(provider)
    }

    /**
     * Logging goes only to logcat; nothing else is sent and nothing is thrown.
     */
    override fun e(bundle: Bundle?) {

        // Level 3 is Log.DEBUG, so this line is written only when debug logging is enabled for the
        // tag; the bundle is unused.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            // The null third argument means no Throwable is attached to the log line.
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun get(): Any {

        // Kind 5 builds a fresh single-thread executor on every call; every other kind, including
        // the default 7, returns e3.b_2(1).
        when (a) {
            5 -> {
                val executor = Executors.newSingleThreadExecutor()
                val wrapped: p_2 = p_2(executor)
                return wrapped
            }
            else -> {
                // A new e3.b_2(1) is built on each call.
                return e3.b_2(1)
            }

        }
    }

    /**
     * A new list is returned; the registrar's components are only read.
     */
    override fun b(componentRegistrar: ComponentRegistrar): List<*> {


        val arrayList: ArrayList<Any?> = ArrayList()
        // Named components are rebuilt with the same fields but an x5.d_2 factory wrapping the
        // original; unnamed ones pass through unchanged, in the same order.
        for (registered in componentRegistrar.components) {
            var component: w4.b_2 = registered
            // A component counts as named whenever its field a is non-null, even if the name is
            // empty.
            val name: String? = component.a
            if (name != null) {
                val factory: x5.d_2 = x5.d_2(component, name, 1)
                component = w4.b_2(
                    name,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
                    factory,
                    component.g
                )
            }
            arrayList.add(component)
        }
        return arrayList

    }

    companion object {
        /**
         * Builds fixed settings that expire one hour (3,600,000 ms) after the current time.
         */
        @JvmStatic
        fun i(provider: k_2): com.google.firebase.crashlytics.internal.settings.a_2 {
            // Calls differ only in their expiry. The numbers match what k_2.d falls back to when
            // its JSON holds only an empty features object: 8 and 4, true and false, 10.0, 1.2 and
            // 60, and a 3600-second cache_duration.
            val limits: l0.b_2 = l0.b_2(8, 4)
            val flags: q_2 = q_2(true, false)
            // Called at 1,000 ms, the expiry is 3,601,000.
            return com.google.firebase.crashlytics.internal.settings.a_2(
                System.currentTimeMillis() + 3600000,
                limits, flags, 10.0, 1.2, 60

            )
        }

    }
}
