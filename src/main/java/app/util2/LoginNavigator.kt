package app.util2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/** Opens the login flow and answers which process the code runs in. */
object LoginNavigator {
    private const val LOGIN_SCREEN = "com.transsion.shopnc.member.account.login.LoginRegisterActivity"

    /** The name of the calling process, or null when the system does not list it. */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return null
        val processes = manager.runningAppProcesses ?: return null
        for (process in processes) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    /** Opens the login host, which starts on the country choice. */
    @JvmStatic
    fun openLogin(context: Context) {
        val intent = Intent().setClassName(context, LOGIN_SCREEN)
        context.startActivity(intent)
    }
}
