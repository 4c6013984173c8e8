/*
 * Shows the old order list by placing one OldMyOrderFragment into the fl_cart container. The
 * "tabPosition" extra, 0 when absent, is passed on to the fragment as its "tabPosition" argument.
 */
package com.transsion.shopnc.order.oldsee

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.egatee.store.R
import com.transsion.shopnc.env.bases.GXNewBaseActivity

class OldMyOrderActivity: GXNewBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_old_my_order

    override fun initView() {
        //订单状态位置
        var position = intent.getIntExtra("tabPosition", 0)

        //将订单Fragment add到activity中
        var orderFragment = supportFragmentManager.findFragmentByTag("orderFragment")
        // The tag lookup finds a fragment the fragment manager restored after recreation, so a new
        // one is only created and added when none exists yet.
        if (orderFragment == null) {
            orderFragment = OldMyOrderFragment()

            val bundle = Bundle()
            bundle.putInt("tabPosition", position)
            orderFragment.arguments = bundle

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fl_cart, orderFragment, "orderFragment").commit()
        }
    }
}
