/*
 * Hosts the order detail screen. On a fresh launch it reads the "orderID" extra and adds an
 * OrderDetailFragment for it into frameLayout. On recreation it clears the fragment back stack
 * instead of adding another fragment. start builds the launching intent and adds task flags when
 * isMsg is set. initData and initViewModel do nothing, and the base toolbar is turned off.
 */
package com.transsion.shopnc.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentManager

import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityOrderDetailBinding

open class OrderDetailActivity : BaseMVVMActivity<OrderListVm, ActivityOrderDetailBinding>() {

    override fun initData(bundle: Bundle?) {
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        // A null bundle means a fresh launch; on recreation the restored fragment already exists,
        // so adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            val orderId = intent.getStringExtra("orderID")
            // A null or empty id adds no fragment and leaves the frame blank.
            if (orderId != null && !TextUtils.isEmpty(orderId)) {
                val fragment = OrderDetailFragment.newInstance(orderId)
                fragmentManager.beginTransaction()
                    .add(R.id.frameLayout, fragment).commit()
            }
        } else if (fragmentManager.backStackEntryCount > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
            fragmentManager.popBackStack(
                null,

                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    fun initData() {}

    override fun initViewModel() {}

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_order_detail
    }

    companion object {

        fun start(context: Context?, id: String?, isMsg: Boolean) {
            // A null context skips the launch with no error.
            if (context != null) {
                val starter = Intent(context, OrderDetailActivity::class.java)
                starter.putExtra("orderID", id)
                // NEW_TASK lets a non-Activity context start this screen, and CLEAR_TOP closes
                // activities above an existing instance in the task.
                if (isMsg) {
                    starter.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                }
                context.startActivity(
                    starter
                )
            }
        }
    }
}
