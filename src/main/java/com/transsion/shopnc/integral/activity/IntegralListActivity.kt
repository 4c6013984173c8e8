/*
 * Shows the points history as three IntegralListFragment pages in nsPagerIntegralList, labelled
 * "", "1" and "2", for earnings, spending and all history. Each of the three header rows switches
 * the pager to its page, enables only its own tab text, and posts the new page index as a sticky
 * EventBus event. onEvent takes an IntegralListBean and writes its total into tvIntegralNum.
 */
package com.transsion.shopnc.integral.activity

import androidx.fragment.app.Fragment
import android.content.Intent
import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.integral.adapter.IntegralTabAdapter
import com.transsion.shopnc.integral.bean.IntegralListBean
import com.transsion.shopnc.integral.fragment.IntegralListFragment
import com.transsion.shopnc.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.android.synthetic.main.activity_integral_list.*

class IntegralListActivity : GXNewBaseActivity() {
    private lateinit var tabAdapter : IntegralTabAdapter
    override fun getLayoutId(): Int {
        immersiveEnabled = false
        return R.layout.activity_integral_list
    }

    override fun initView() {
        ToastUtils.setupActivity(this)
        ivBack.setOnClickListener {
            finish()
        }
        val fragment1 = IntegralListFragment().apply {
             label = ""
        }
        val fragment2 = IntegralListFragment().apply {
            label = "1"
        }

        val fragment3 = IntegralListFragment().apply {
            label = "2"
        }
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(fragment1)
        fragmentList.add(fragment2)
        fragmentList.add(fragment3)

        tabAdapter = IntegralTabAdapter(supportFragmentManager, fragmentList)

        nsPagerIntegralList.adapter = tabAdapter
        // A limit of 3 keeps every page loaded, since there are only three pages.
        nsPagerIntegralList.offscreenPageLimit = 3
        nsPagerIntegralList.currentItem = 0

        btnEarnMorePoints.setOnClickListener {
            val intent = Intent(this, IntegralClockActivity::class.java)
            intent.putExtra("bundle", "")
            startActivity(intent)
        }
        llEarnings.setOnClickListener {
            nsPagerIntegralList.currentItem = 0
            // Only one of the three tab texts is enabled at a time, and the enabled one marks the
            // selected page.
            tvEarnings.isEnabled  = true
            tvEarnings.isEnabled  = true
            tvSpending.isEnabled  = false
            tvAllHistory.isEnabled  = false
            // The event is sticky, so a subscriber that registers later still receives the last
            // index posted.
            EventBus.getDefault().postSticky(nsPagerIntegralList.currentItem)
        }
        llSpending.setOnClickListener {
            nsPagerIntegralList.currentItem = 1
            tvEarnings.isEnabled  = false
            tvEarnings.isEnabled  = false
            tvSpending.isEnabled  = true
            tvAllHistory.isEnabled  = false
            EventBus.getDefault().postSticky(nsPagerIntegralList.currentItem)
        }
        llAllHistory.setOnClickListener {
            nsPagerIntegralList.currentItem = 2
            tvEarnings.isEnabled  = false
            tvEarnings.isEnabled  = false
            tvSpending.isEnabled  = false
            tvAllHistory.isEnabled  = true
            EventBus.getDefault().postSticky(nsPagerIntegralList.currentItem)
        }
    }

    // Called for each IntegralListBean posted to EventBus while this activity is registered; the
    // header shows the total from the latest one.
    @Subscribe
    fun onEvent(response: IntegralListBean) {
        tvIntegralNum.text = response.total

    }

}
