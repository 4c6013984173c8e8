/*
 * Hosts a HomeFragment for one seller and keeps a cart-count badge in step with app-wide events.
 * It passes the fragment the seller ids from the launching intent. On setup it registers with the
 * default EventBus, adds the fragment once and shows the count held in
 * ShopApplicationLike.resultHolder. After that, ResultHolder events refresh the badge, and
 * ShowAddCartAnimOnActivityEvent events animate a product image using the cart icon. Clicks open
 * search, open the cart list or close the screen, and onDestroy unregisters from the bus.
 */
package com.transsion.shopnc.goods.dbr

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.cart.CartListActivity
import com.transsion.shopnc.databinding.ActivityDbrProductBinding
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.goods.search.SearchActivity
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.ShowAddCartAnimOnActivityEvent
import com.transsion.shopnc.utils.StringUtils
import events.ResultHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DbrProductListActivity :
    BaseMVVMActivity<HomeActivityViewModel, ActivityDbrProductBinding>() {

    override fun getLayoutId2(): Int {
        return R.layout.activity_dbr_product
    }

    override fun initViewModel() {

    }

    override fun initData(bundle: Bundle?) {
        // The isRegistered check stops a repeated initData call from registering twice, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        var seller_id = intent.getStringExtra("seller_id")
        var seller_user_id = intent.getStringExtra("seller_user_id")
        val fm = supportFragmentManager
        // Looking the fragment up by tag first means one the framework restored after recreation
        // is reused, rather than a second copy being added on top.
        var fragment = fm.findFragmentByTag("homeFragment")
        if (fragment == null) {
            val ft = fm.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("seller_id", seller_id)
            bundle.putString("seller_user_id", seller_user_id)
            // This screen always passes type 1, while DbrProductSecondActivity forwards whatever
            // type its own intent carried.
            bundle.putInt("type", 1)
            fragment.arguments = bundle
            ft.add(R.id.shopInfoFragment, fragment, "homeFragment")
                .commitAllowingStateLoss()
            ft.show(fragment)
        }
        val cartNum =
            ShopApplicationLike.resultHolder.num
        updateCartBadge(cartNum)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * An empty string hides the badge instead of showing a zero; any other text, such as "3", is
     * shown exactly as given.
     */
    fun updateCartBadge(cartNum: String) {
        val tvCartNum: TextView =
            findViewById<View>(id.tv_cart_num) as TextView
        if (TextUtils.isEmpty(cartNum)) {
            tvCartNum.visibility = View.GONE
        } else {
            tvCartNum.visibility = View.VISIBLE
            tvCartNum.text = cartNum
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event, and each
     * ResultHolder replaces the badge text with its num.
     */
    @Subscribe
    fun onUpdateCartNumEvent(event: ResultHolder) {
        updateCartBadge(event.num)
    }

    @Subscribe
    fun onShowAddCartAnim(event: ShowAddCartAnimOnActivityEvent) {
        // The event supplies the image url and start location, and this screen supplies the cart
        // icon and the content layout.
        StringUtils.flyImageAnimation(
            this,
            event.imageUrl,
            findViewById<ImageView>(id.ivCartSearchResult),
            findViewById<ConstraintLayout>(id.contentLayout),
            event.startLoc
        )
    }

    /**
     * Views whose id matches none of these branches are ignored.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.llSearch, R.id.etHomeSearch -> {
                // Whatever text is in the search box is sent as keyWord, even when it is empty,
                // along with the seller_id this activity was started with.
                var s = (findViewById<View>(id.etHomeSearch) as EditText).text.toString()
                val intent = Intent(this, SearchActivity::class.java);
                intent.putExtra("keyWord", s)
                intent.putExtra("seller_id", this.intent.getStringExtra("seller_id"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this@DbrProductListActivity.startActivity(intent)
            }
            R.id.ivCartSearchResult, R.id.tvCart -> {
                CartListActivity.launch(this)
            }
            R.id.ivBack -> {
                finish()
            }
        }

    }
}
