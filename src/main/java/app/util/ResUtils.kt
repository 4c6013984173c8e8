package app.util

import android.content.Context

/**
 * Reads resources by id for code that holds only a context.
 */
object ResUtils {

    /** The text of string resource [id] in [context]'s language. */
    @JvmStatic
    fun getStringRes(id: Int, context: Context): String = context.getString(id)
}
