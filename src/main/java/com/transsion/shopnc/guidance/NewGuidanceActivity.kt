/*
 * Shows a list of guidance articles in a RecyclerView inside a pull-to-refresh layout, with the
 * adapter's load-more hook fetching further pages. initView must run first, because it creates the
 * adapter, wires the refresh and click listeners to GuidanceListeners, and starts the first
 * refresh. requestArticleList builds the article_list URL from the stored USERKEY and the current
 * page, and hands the response to ChangePasswordCallback. The companion's finishRefreshing ends
 * the refresh animation once the result of a request is known.
 */
package com.transsion.shopnc.guidance


import androidx.recyclerview.widget.LinearLayoutManager

import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

import config.ApiConfig
import kotlinx.android.synthetic.main.activity_new_guidance.*
import app.net.UserSession
import app.address.callbacks.ChangePasswordCallback
import app.guidance.helpers.GuidanceListeners

class NewGuidanceActivity : GXNewBaseActivity(){
    val tag = "NewGuidance"
    /**
     * Null until initView runs, so the ?. calls on it do nothing before then.
     */
    var adapter: NewGuidanceAdapter?=null
    /**
     * Sent as curpage by requestArticleList and starts at 1; this class only reads it.
     */
    var page = 1
    var guidanceBean: NewGuidanceBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_new_guidance
    }

    override fun initView() {
        rlvList.layoutManager = LinearLayoutManager(this)
        adapter = NewGuidanceAdapter(this)
        rlvList.adapter = adapter
        // Clearing the bean and the adapter data makes every call to initView start from an empty
        // list.
        guidanceBean = null
        adapter?.setNewData(null)
        // The first page comes from the refresh (GuidanceListeners.onRefresh); the adapter's
        // load-more listener asks for the pages after it.
        adapter?.setEnableLoadMore(false)
        adapter?.setLoadMoreView(LoadMoreStyle(1))
        // The listener is bound to rlvList and requests the page currently held in page.
        adapter?.setOnLoadMoreListener({
            requestArticleList()
        }, rlvList)
        smartRefreshLayout.apply {
            setEnableRefresh(true)
            // Load-more on the refresh layout stays off because the adapter's own load-more
            // listener does the paging.
            setEnableLoadMore(false)
            setEnableHeaderTranslationContent(false)
            autoRefresh()
            setRefreshHeader(MaterialHeader(this@NewGuidanceActivity))
            setOnRefreshListener(GuidanceListeners(this@NewGuidanceActivity))
        }

        // A second GuidanceListeners instance receives child clicks, such as the rlContent click
        // that the adapter registers for each row.
        adapter?.setOnItemChildClickListener(GuidanceListeners(this))
        ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * For example, with page 1 the URL is baseUrl +
     * "/mobile/index.php?act=article&op=article_list&key=<stored USERKEY>&curpage=1"; showLoading
     * is called before the request is made.
     */
    fun requestArticleList(){
        showLoading()
        UserSession.request(ApiConfig.baseUrl+
                "/mobile/index.php?act=article&" +
                "op=article_list&key="+SpUtils.getString2("USERKEY")+"&curpage=$page", ChangePasswordCallback(this, 4))
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * GuidanceTask calls it with true after a page and with false after a failed request.
         */
        fun finishRefreshing(activity: NewGuidanceActivity, isOffline: Boolean) {
            // true ends the refresh as successful; false calls finishRefresh(false), which ends
            // the refresh as failed. In both cases the null checks skip the call when the layout
            // view is not available.
            if (isOffline) {
                if (activity.smartRefreshLayout != null) {
                    activity.smartRefreshLayout!!.finishRefresh()
                }
                return
            }
            if (activity.smartRefreshLayout != null) {
                activity.smartRefreshLayout!!.finishRefresh(false)
            }
        }
    }
}
