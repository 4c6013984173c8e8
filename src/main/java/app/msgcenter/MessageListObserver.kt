/*
 * Each instance serves one kind of request and looks up the SmartRefreshLayout again on every
 * answer.
 */
package app.msgcenter

import androidx.lifecycle.Observer
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.message.MessageCenterListActivity
import com.transsion.shopnc.message.MessageListBean
import com.transsion.shopnc.utils.ToastUtils

/**
 * The message list's answers, by [mode]: 0 a page of messages, 1 a read-status change, 2 a
 * deletion. A change or deletion that went through reloads the list from its first page.
 */
class MessageListObserver(private val activity: MessageCenterListActivity, private val mode: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // A null value, or any value that is not an ApiResult, is ignored.
        val result = value as? ApiResult<*> ?: return
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.sml_msg_list)
        when (mode) {
            0 -> {
                // isLoading marks a first page: it replaces the rows, later pages are appended.
                val refreshing = result.isLoading
                // The indicator is stopped before the body is checked, so a failed page still ends
                // the spinner.
                if (refreshing) refresh?.finishRefresh() else refresh?.finishLoadMore()
                // A body that is not a MessageListBean returns here without touching the rows.
                val page = (result.data as? BaseResponseBean<*>)?.data as? MessageListBean ?: return
                val adapter = activity.listAdapter
                if (refreshing) adapter.replaceData(page.records) else adapter.addData(page.records)
                if (adapter.data.isEmpty()) {
                    activity.emptyView?.let { adapter.setEmptyView(it) }
                }
                // Example: pages 3 and current 3 mark the end of loading, while current 2 lets
                // another page load.
                if (page.pages <= page.current) adapter.loadMoreEnd() else adapter.loadMoreComplete()
            }
            else -> {
                val body = result.data as? BaseResponseBean<*>
                // Without a body, the error message is shown if there is one, and the list is not
                // reloaded.
                if (body == null) {
                    result.errorMsg?.let { ToastUtils.showToast(it) }
                    return
                }
                // Only deletions show the server's message; read-status changes reload without
                // one.
                if (mode == 2 && !body.msg.isNullOrEmpty()) {
                    ToastUtils.showToast(body.msg)
                }
                refresh?.autoRefresh()
            }
        }
    }
}
