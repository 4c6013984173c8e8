package com.transsion.shopnc.guidance

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.goods.productlist.LoadMoreStyle
import com.transsion.shopnc.guidance.NewGuidanceBean.ArticleList
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader

import config.ApiConfig
import kotlinx.android.synthetic.main.activity_new_guidance.*
import app.net.UserSession
import app.address.callbacks.ChangePasswordCallback

class NewGuidanceActivity : GXNewBaseActivity(){
    private val tag = "NewGuidance"
    private var adapter: NewGuidanceAdapter?=null
    /**
     * Page number sent as curpage; it advances only after a page that reports hasmore, so a failed
     * request retries the same page.
     */
    private var page = 1
    private var guidanceBean: NewGuidanceBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_new_guidance
    }

    override fun initView() {
        rlvList.layoutManager = LinearLayoutManager(this)
        adapter = NewGuidanceAdapter(this)
        rlvList.adapter = adapter
        // Start from an empty list; the bean stays null until something assigns it, and item
        // clicks are ignored while it is null.
        guidanceBean = null
        adapter?.setNewData(null)
        // Load-more starts disabled, so requestArticleList runs only when the adapter's load-more
        // listener fires.
        adapter?.setEnableLoadMore(false)
        adapter?.setLoadMoreView(LoadMoreStyle(1))
        adapter?.setOnLoadMoreListener({
            requestArticleList()
        }, rlvList)
        smartRefreshLayout.apply {
            N = true
            m(false)
            P = false
            c()
            setRefreshHeader(MaterialHeader(this@NewGuidanceActivity))
            // A pull to refresh only closes the header; it does not reload the list or reset page.
            setOnRefreshListener {
                finishRefreshing(this@NewGuidanceActivity, true)
            }
        }

        adapter?.setOnItemChildClickListener a@{
            _, _, position->
            val ivArticle = adapter!!.data[position] as ArticleList
            // The detail screen is passed the whole article list from the bean, so without a bean
            // there is nothing to open.
            if (guidanceBean==null){
                return@a
            }
            val intent = Intent(this@NewGuidanceActivity, NewGuidanceDetailActivity::class.java)
            intent.putExtra(IntentKey.INTENT_GUIDANCE_DETAIL_URL,ivArticle.article_url)
            intent.putExtra(INTENT_EXTRA_GUIDANCE, guidanceBean!!.article_list)
            // The clicked adapter position is passed with the list so the detail screen can find
            // the same article in it.
            intent.putExtra(IntentKey.INTENT_ARTICLE_POSITIONT,position)
            startActivity(intent)

        }
        ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Fetches one page for the current page value and appends it; it never clears existing items.
     */
    fun requestArticleList(){
        showLoading()
        UserSession.request(ApiConfig.baseUrl+
                "/mobile/index.php?act=article&" +
                "op=article_list&key="+SpUtils.getString2("USERKEY")+"&curpage=$page", object :ChangePasswordCallback(this){
            override fun onSuccess(response: String?) {
                finishRefreshing(this@NewGuidanceActivity, true)
                LogUtils.d("$tag$$message=,$response")
                val entityMsg = FastJsonUtils.getSingleBean(response, NewGuidanceBean::class.java)
                // An empty or unparsable response is treated like the last page: loading ends and
                // the listener is removed.
                if (entityMsg!=null && entityMsg.article_list!=null && entityMsg.article_list!!.size>0){
                        adapter!!.addData(entityMsg.article_list!!)
                    // Only when the server reports more pages does page advance and load-more stay
                    // active.
                    if (entityMsg.hasmore){
                        page += 1
                        adapter!!.loadMoreComplete()
                    }else{
                        adapter!!.loadMoreEnd()
                        // Dropping the listener stops further page requests until it is set again.
                        adapter!!.setOnLoadMoreListener(null, rlvList)
                    }
                }else{
                    adapter!!.loadMoreEnd()
                    adapter!!.setOnLoadMoreListener(null, rlvList)
                }

            }

            override fun onFailure(errorMsg: String?) {
                super.onFailure(errorMsg)
                finishRefreshing(this@NewGuidanceActivity, true)
                // A failure also ends load-more for good in this screen, so no automatic retry
                // happens.
                adapter!!.loadMoreEnd()
                adapter!!.setOnLoadMoreListener(null, rlvList)
                ToastUtils.shortShow(errorMsg);
            }

        })
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Called with true at every site in this file, so only the e() branch runs; f() is reached
         * only when isOffline is false.
         */
        fun finishRefreshing(activity: NewGuidanceActivity, isOffline: Boolean) {
            if (isOffline) {
                if (activity.smartRefreshLayout != null) {
                    activity.smartRefreshLayout!!.finishRefresh()
                }
                return
            }
            if (activity.smartRefreshLayout != null) {
                activity.smartRefreshLayout!!.f()
            }
        }
    }
}
