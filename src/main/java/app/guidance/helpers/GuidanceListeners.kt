/*
 * Forwards pull-to-refresh and item-child taps on the guidance article list to
 * NewGuidanceActivity, reading and writing its page counter and adapter.
 */
package app.guidance.helpers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.guidance.NewGuidanceActivity
import com.transsion.shopnc.guidance.NewGuidanceBean
import app.util2.LoginNavigator
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class GuidanceListeners(
    private val activity: NewGuidanceActivity
) : BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        // page is reset to 1 first, so GuidanceTask replaces and caches the list instead of
        // appending to it.
        activity.page = 1
        activity.requestArticleList()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Only taps on rlContent open a link; other child views are ignored.
        when (view?.id) {
            R.id.rlContent -> {
                val url = (activity.adapter?.data?.get(position)
                        as NewGuidanceBean.ArticleList?
                        )?.article_url
                LoginNavigator.openUrl(activity, url)
            }
        }
    }
}
