/*
 * Converts key bytes to and from single-line Base64 and reports whether the app runs as a
 * debuggable build.
 */
package app.callback

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Base64

/**
 * The analytics key helpers AppInfoUtils.loadConfig and getConfigUrl use: the stored AES key is
 * kept as Base64 text, and a debuggable build counts as the test environment.
 */
object KeyUtils {

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun decode(text: String?): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    /**
     * A null context counts as not test; otherwise only the FLAG_DEBUGGABLE bit of the application
     * flags decides.
     */
    @JvmStatic
    fun isTestEnvironment(context: Context?): Boolean =
        context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
