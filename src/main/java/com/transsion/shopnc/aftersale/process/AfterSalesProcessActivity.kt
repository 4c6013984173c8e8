/*
 * Shows an after-sale's process steps as a vertical list. initData reads an AfterSalesInfoBean
 * from the intent extra and passes its processInfoList to AfterSalesProcessRvAdapter. Views are
 * found through a small per-activity cache.
 */
package com.transsion.shopnc.aftersale.process

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.aftersale.info.AfterSalesInfoBean
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityAfterSalesProcessBinding

class AfterSalesProcessActivity :
        BaseMVVMActivity<AfterSalesProcessVm, ActivityAfterSalesProcessBinding>() {
    override fun getLayoutId2(): Int = R.layout.activity_after_sales_process
    override fun getTitleText(): String = getString(R.string.after_scale_process)
    override fun initViewModel() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no extra it returns early, so the list gets neither a layout manager nor an
        // adapter.
        val bean = intent.getSerializableExtra("after_sale_info") ?: return
        (findCachedView(id.rv_content) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (bean as AfterSalesInfoBean).let {
            (findCachedView(id.rv_content) as RecyclerView).adapter = AfterSalesProcessRvAdapter(it.processInfoList)
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * A found view is cached; a null lookup is not cached, so a missing id is searched again on
     * each call.
     */
    fun findCachedView(id: Int): View? = viewCache[id]
            ?: findViewById<View?>(id)?.also {
                viewCache[id] = it
            }
}
