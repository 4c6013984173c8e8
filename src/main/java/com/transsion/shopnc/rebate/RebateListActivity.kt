/*
 * Runs the rebate policy screen. A two-tab header switches between order incentive (tabType 1) and
 * sale-out incentive (tabType 2), and each switch puts a new RebateListFragment into the same
 * container. initData reads pageId, registers with EventBus and opens tab 1; onDestroy
 * unregisters. The cart badge gets its count from the application's stored event at start and from
 * ResultHolder events later, and both paths go through updateCartNum. Header views are looked up
 * once and kept in viewCache.
 */
package com.transsion.shopnc.rebate

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.cart.CartListActivity
import com.transsion.shopnc.databinding.ActivityRebateListBinding
import com.transsion.shopnc.env.ShopApplicationLike
import events.ResultHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 返利政策
 */
class RebateListActivity : BaseMVVMActivity<RebateListViewModel, ActivityRebateListBinding>() {

    /**
     * Read once in initData and passed to every fragment the tabs create, so both tabs get the
     * same page id.
     */
    private var pageId: String? = null
    /**
     * Filled lazily by findViewCached; lookups that return null are not stored and are retried on
     * the next call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * 1 is order incentive and 2 is sale-out incentive; it starts at 1, so initData opens the
     * order tab.
     */
    private var tabType = 1

    override fun getLayoutId2(): Int = R.layout.activity_rebate_list

    override fun isToolbarEnabled() = false

    override fun initData(savedInstanceState: Bundle?) {
        // Applies pending binding updates now, before the views are read and changed below.
        binding.executePendingBindings()
        // Seeds the badge from the count the application already holds, because non-sticky events
        // posted before registration never reach this subscriber.
        updateCartNum(ShopApplicationLike.updateCartNumEvent.num)
        // EventBus throws when the same subscriber is registered twice, so this guard covers a
        // repeated initData on one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Null when the intent lacks this extra; the key must match the sender's key character for
        // character.
        pageId = intent?.getStringExtra("wxPageId=")
        switchFragment(
            RebateListFragment.newInstance(
                tabType,
                pageId
            )
        )
    }

    override fun initViewModel() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from holding this destroyed activity and calling into it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * No threadMode is given, so this runs on the posting thread; because it changes views, the
     * event must be posted from the main thread.
     */
    @Subscribe
    fun onUpdateCartNumEvent(event: ResultHolder) {
        updateCartNum(event.num)
    }


    /**
     * Dispatches clicks on the cart icon and the two tab labels by view id.
     */
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.ivGoodsDetailCart -> {
                CartListActivity.launch(this)
            }
            //订单激励
            R.id.tvOrderIncentive -> {
                // Tapping the tab already shown returns early, so its fragment is not rebuilt and
                // keeps its state.
                if (tabType == 1) {
                    return
                }
                // The order label gets colour CFF5116 and the white pill, the sale-out label loses
                // its background, and a tab-1 fragment replaces the current one.
                tabType = 1
                findViewCached<TextView>(id.tvOrderIncentive).apply {
                    setTextColor(ContextCompat.getColor(this@RebateListActivity, R.color.CFF5116))
                }
                findViewCached<TextView>(id.tvSaleOutIncentive).apply {
                    setTextColor(ContextCompat.getColor(this@RebateListActivity, R.color.CFCCAA6))
                }
                // The outer container gets the same border drawable on either tab; it is set again
                // on every switch.
                findViewCached<LinearLayout>(id.llRebateActivity).apply {
                    background =
                        ContextCompat.getDrawable(
                            this@RebateListActivity,
                            R.drawable.shape_border_f87314_19corner
                        )
                }
                findViewCached<TextView>(id.tvOrderIncentive).apply {
                    background =
                        ContextCompat.getDrawable(
                            this@RebateListActivity,
                            R.drawable.shape_white_19dp
                        )
                }
                findViewCached<TextView>(id.tvSaleOutIncentive).apply {
                    background = null
                }
                switchFragment(
                    RebateListFragment.newInstance(
                        tabType,
                        pageId
                    )
                )
            }
            //销售出库激励
            R.id.tvSaleOutIncentive -> {
                if (tabType == 2) {
                    return
                }
                // This mirrors the order tab: the colours swap, the white pill moves to the
                // sale-out label, and a tab-2 fragment replaces the current one.
                tabType = 2
                findViewCached<TextView>(id.tvOrderIncentive).apply {
                    setTextColor(ContextCompat.getColor(this@RebateListActivity, R.color.CFCCAA6))
                }
                findViewCached<TextView>(id.tvSaleOutIncentive).apply {
                    setTextColor(ContextCompat.getColor(this@RebateListActivity, R.color.CFF5116))
                }
                findViewCached<TextView>(id.tvOrderIncentive).apply {
                    background = null
                }
                findViewCached<LinearLayout>(id.llRebateActivity).apply {
                    background =
                        ContextCompat.getDrawable(
                            this@RebateListActivity,
                            R.drawable.shape_border_f87314_19corner
                        )
                }
                findViewCached<TextView>(id.tvSaleOutIncentive).apply {
                    background =
                        ContextCompat.getDrawable(
                            this@RebateListActivity,
                            R.drawable.shape_white_19dp
                        )
                }
                switchFragment(
                    RebateListFragment.newInstance(
                        tabType,
                        pageId
                    )
                )
            }
        }
    }

    /**
     * Calls findViewById only on a cache miss. The cast is unchecked, so the caller's T must match
     * the real view class, or a ClassCastException appears where the view is used.
     */
    private fun <T : View?> findViewCached(@IdRes id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    /**
     * Replaces whatever sits in fragmentRebateList, with a fade. commitAllowingStateLoss lets the
     * switch go through even after state is saved, though the change may then be lost on restore.
     */
    private fun switchFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.replace(R.id.fragmentRebateList, fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Hides the badge for an empty count and otherwise shows the text as given: "3" shows 3, and
     * "0" is still shown as 0.
     */
    private fun updateCartNum(cartNum: String) {
        if (TextUtils.isEmpty(cartNum)) {
            findViewCached<TextView>(id.tvGoodsDetailCartNum).visibility = View.GONE
        } else {
            findViewCached<TextView>(id.tvGoodsDetailCartNum).visibility = View.VISIBLE
            findViewCached<TextView>(id.tvGoodsDetailCartNum).text = cartNum
        }
    }
}
