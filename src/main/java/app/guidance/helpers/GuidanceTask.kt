/*
 * Applies one step of the guidance article request to NewGuidanceActivity, chosen by mode. Mode 0
 * requests another page unless page is 1. Mode 1 reports a failed load. Any other mode consumes
 * activity.guidanceBean, which the request callback sets before posting this task. On page 1 it
 * replaces the list and caches it; on later pages it appends. It then advances page and updates
 * the load-more state.
 */
package app.guidance.helpers

import android.content.SharedPreferences
import android.util.Log
import com.egatee.store.R
import com.transsion.shopnc.guidance.NewGuidanceActivity
import com.transsion.shopnc.guidance.NewGuidanceBean
import com.transsion.shopnc.utils.SpUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream

class GuidanceTask(
    private val activity: NewGuidanceActivity,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Nothing is requested while page is still 1.
                if (activity.page != 1) {
                    activity.requestArticleList()
                }
            }
            1 -> {
                // On failure, the dialog is closed, load-more is marked failed and the refresh
                // ends with a false result.
                activity.dismissLoadingDialog()
                activity.adapter?.loadMoreFail()
                NewGuidanceActivity.finishRefreshing(activity, false)
                activity.showToast(activity.getString(R.string.notice_getinfofromnet_error))
            }
            else -> {
                activity.dismissLoadingDialog()
                // A null bean leaves everything untouched, including page and the refresh
                // indicator.
                if (activity.guidanceBean != null) {
                    if (activity.page == 1) {
                        val tag = activity.tag
                        SpUtils.remove2(tag)
                        val bean = activity.guidanceBean
                        // Cache the first page as a serialized object stored as an upper-case hex string
                        try {
                            // Writes to the "egatee" preferences file with mode 0, which is
                            // MODE_PRIVATE, under the activity's tag.
                            val editor: SharedPreferences.Editor = activity.applicationContext
                                .getSharedPreferences("egatee", 0).edit()
                            val stream = ByteArrayOutputStream()
                            ObjectOutputStream(stream).writeObject(bean)
                            val bytes = stream.toByteArray()
                            val hex: String?
                            if (bytes == null) {
                                hex = null
                            } else if (bytes.isEmpty()) {
                                hex = ""
                            } else {
                                val buffer = StringBuffer(bytes.size)
                                for (i in bytes.indices) {
                                    // Masking with 0xff turns the signed byte into 0..255. For
                                    // example, byte -1 becomes 255, giving "ff" and then "FF", and
                                    // byte 10 gives "a", which is padded to "0A".
                                    val part = Integer.toHexString(bytes[i].toInt() and 0xff)
                                    if (part.length < 2) {
                                        buffer.append(0)
                                    }
                                    buffer.append(part.uppercase())
                                }
                                hex = buffer.toString()
                            }
                            editor.putString(tag, hex)
                            editor.apply()
                        } catch (e: IOException) {
                            // A serialization failure is only logged, and the list below is still
                            // shown.
                            e.printStackTrace()
                            Log.e("", "\u4fdd\u5b58obj\u5931\u8d25")
                        }
                        activity.adapter?.setNewData(activity.guidanceBean?.article_list as List<Any>?)
                    } else if (activity.guidanceBean?.article_list != null) {
                        // Later pages are appended; if article_list is null, nothing is added but
                        // page still advances.
                        activity.adapter?.addData(
                            activity.guidanceBean!!.article_list as ArrayList<NewGuidanceBean.ArticleList>
                        )
                    }

                    activity.page++
                    NewGuidanceActivity.finishRefreshing(activity, true)
                    // hasmore must be non-null here; true keeps load-more enabled, and false marks
                    // the list as ended.
                    if (activity.guidanceBean?.hasmore!!) {
                        activity.adapter?.loadMoreComplete()
                        activity.adapter?.setEnableLoadMore(true)
                    } else {
                        activity.adapter?.loadMoreEnd()
                    }
                }
            }
        }
    }
}
