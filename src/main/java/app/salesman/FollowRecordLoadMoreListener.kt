/*
 * Answers a load-more request from the adapter by posting an ActivityRunnable that carries the
 * activity and query, to run after a 500 ms delay.
 */
package app.salesman

import android.os.Handler
import app.address.callbacks.ActivityRunnable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.transsion.shopnc.salesman.FollowRecordListActivity

class FollowRecordLoadMoreListener(activity: FollowRecordListActivity, query: String) : BaseQuickAdapter.RequestLoadMoreListener {
    val activity: FollowRecordListActivity
    val query: String
    init {
        this.activity = activity
        this.query = query
    }
    override fun onLoadMoreRequested() {
        // Handler() binds to the calling thread's Looper.
        Handler().postDelayed(ActivityRunnable(14, activity, query), 500L)
    }
}
