/*
 * Passes the non-null files to UserSession.upload and turns its reply into one address string, or
 * null. Both the success path and the failure path end by posting the callback to the main looper.
 */
package upload

import android.os.Handler
import android.os.Looper
import app.net.RequestCallback
import app.net.UserSession
import org.json.JSONObject
import java.io.File

/**
 * Uploads pictures to the shop's file service and hands back, on the main thread, the address
 * the server gives them (several are joined with commas), or null when the upload failed.
 */
object FileUploader {

    /**
     * Whatever thread UserSession calls back on, posting through this handler makes the callback
     * run on the main thread.
     */
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun upload(url: String, files: List<File?>, params: Map<String, String?>?, callback: (String?) -> Unit) {
        // Null entries are dropped. A list holding only nulls still starts an upload, with no
        // files.
        UserSession.upload(url, files.filterNotNull(), params, object : RequestCallback {
            override fun onSuccess(result: String) {
                // A JSON reply gives its data field as text: {"data":"a.jpg,b.jpg"} yields
                // a.jpg,b.jpg. A missing or null data field gives null.
                val address = try {
                    val json = JSONObject(result)
                    if (json.has("data") && !json.isNull("data")) json.get("data").toString() else null
                } catch (e: Exception) {
                    // A reply that is not JSON counts as an address only when it starts with http;
                    // otherwise the result is null.
                    result.takeIf { it.startsWith("http") }
                }
                main.post { callback(address) }
            }

            override fun onFailure(e: Exception) {
                main.post { callback(null) }
            }
        })
    }
}
