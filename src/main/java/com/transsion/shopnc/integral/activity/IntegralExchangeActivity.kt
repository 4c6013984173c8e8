/*
 * Hosts the E-points list fragment; the page itself adds only a back arrow and the toast setup.
 */
package com.transsion.shopnc.integral.activity

import android.view.View
import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.integral.fragment.IntegralListFragment
import com.transsion.shopnc.utils.ToastUtils

/**
 * The E-points page opened from the check-in screen's points line: the user's E-points records,
 * earnings and spending together.
 */
class IntegralExchangeActivity : GXNewBaseActivity() {

    override fun getLayoutId(): Int {
        immersiveEnabled = false
        return R.layout.activity_integral_exchange
    }

    override fun initView() {
        ToastUtils.setupActivity(this)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        // replace, not add, keeps one list in flIntegralExchange even if this runs again; the
        // fragment is given an empty label.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flIntegralExchange, IntegralListFragment().apply { label = "" })
            .commit()
    }
}
