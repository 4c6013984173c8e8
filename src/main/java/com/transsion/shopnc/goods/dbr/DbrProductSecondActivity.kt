/*
 * Hosts a SecondShopInfoFragment, copying page_id, seller_user_id, seller_id and type from the
 * launching intent into the fragment's arguments. The base class toolbar is turned off for this
 * screen. The fragment is added under the tag secondShopInfoFragment only when the fragment
 * manager holds none with that tag. After recreation, the restored fragment is therefore kept with
 * its original arguments.
 */
package com.transsion.shopnc.goods.dbr

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityDbrProductSecondBinding
import com.transsion.shopnc.home.HomeActivityViewModel

class DbrProductSecondActivity :
    BaseMVVMActivity<HomeActivityViewModel, ActivityDbrProductSecondBinding>() {


    override fun getLayoutId2(): Int {
        return R.layout.activity_dbr_product_second
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun initViewModel() {

    }

    override fun initData(bundle: Bundle?) {
        var page_id = intent.getStringExtra("page_id")
        var seller_user_id = intent.getStringExtra("seller_user_id")
        var seller_id = intent.getStringExtra("seller_id")
        // A missing type extra becomes 0.
        var type = intent.getIntExtra("type", 0)
        val fm = supportFragmentManager
        var fragment = fm.findFragmentByTag("secondShopInfoFragment")
        if (fragment == null) {
            val ft = fm.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            fragment = SecondShopInfoFragment()
            val bundle = Bundle()
            bundle.putString("seller_user_id", seller_user_id)
            bundle.putString("seller_id", seller_id)
            bundle.putString("page_id", page_id)
            bundle.putInt("type", type)
            fragment.arguments = bundle
            ft.add(R.id.shopInfoFragment, fragment, "secondShopInfoFragment")
                .commitAllowingStateLoss()
            ft.show(fragment)
        }
    }
}
