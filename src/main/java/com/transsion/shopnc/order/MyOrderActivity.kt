/*
 * Hosts the order list: on its first start it adds MyOrderFragment and passes on the "tabPosition"
 * extra from the intent, falling back to defaultTab.
 */
package com.transsion.shopnc.order

import android.os.Bundle
import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity

class MyOrderActivity : GXNewBaseActivity() {

    companion object {
        const val defaultTab = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cart_list
    }

    override fun initView() {
        // A missing extra gives tab 0.
        val tab = intent.getIntExtra("tabPosition", defaultTab)
        val manager = supportFragmentManager
        // After recreation, the fragment manager has already restored the tagged fragment, so this
        // check keeps a second copy from being added on top.
        if (manager.findFragmentByTag("orderFragment") == null) {
            val order = MyOrderFragment()
            val args = Bundle()
            args.putInt("tabPosition", tab)
            order.arguments = args
            manager.beginTransaction()
                .add(R.id.fl_cart, order, "orderFragment")
                .commit()
        }
    }

}
