/*
 * Serves as one click listener for two unrelated views, and the mode is fixed by which public
 * constructor is used. The first constructor builds mode 0 for a new-user business-line tab, and
 * the second builds mode 1 for a pay-type item. The private primary constructor stores the
 * arguments as Any, and onClick casts them back, so each field's real type depends on the
 * constructor that built the instance.
 */
package com.transsion.shopnc.home.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.home.BusinessLines
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.NewUserCouponBean
import com.transsion.shopnc.order.confirm.PayListAdapter
import com.transsion.shopnc.order.confirm.PayType

// mode 0: new-user business line tab click; any other mode: pay type item click
class TabClickListener private constructor(val mode: Int, private val position: Int, private val businessLines: Any, val tab: Any, val bean: Any, val delegate:Any): View.OnClickListener {
    /**
     * The casts hold because mode and the field types are always set together by one constructor.
     * A mode-1 instance therefore never reaches the mode-0 casts.
     */
    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val tBusinessLines = businessLines as List<BusinessLines>
                val tTab = tab as TabLayout.Tab
                val tBean = bean as NewUserCouponBean
                val tDelegate = delegate as NewUserDelegateAdapter
                if (tBusinessLines.isEmpty().not() ||  tBusinessLines.size >= tTab.position) {
                    // Tracking runs before tabIndex is replaced, so the reported id is that of the
                    // tab selected before this click.
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        tBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        tBean.setting?.track?.sub_module_id ?: "",
                        tBusinessLines[tDelegate.tabIndex].id ?: ""
                    )
                    // position is fixed when the listener is built, so each listener stays bound
                    // to its own tab. Writing it to tabIndex lets TabArrowClickListener step
                    // onward from this tab.
                    tDelegate.tabIndex = position
                    tDelegate.homeClickListener.showTab(1, tBusinessLines[position].id?: "")
                }
            }
            else -> {
                // Mode 1 passes the stored values to PayListAdapter.onPayTypeClick. Here the
                // fields named businessLines, tab, bean and delegate hold the pay type, the text
                // view, the pay list adapter and the view holder.
                PayListAdapter.onPayTypeClick(
                    businessLines as PayType,
                    tab as TextView,
                    bean as PayListAdapter,
                    position,
                    delegate as BaseViewHolder
                )
            }
        }
    }

    /**
     * Builds a mode-0 listener. position is the index later written to tabIndex and used to read
     * businessLines.
     */
    constructor(
        businessLines: List<BusinessLines>,
        tab: TabLayout.Tab,
        bean: NewUserCouponBean,
        delegate: NewUserDelegateAdapter,
        position: Int
    ) : this(
        mode = 0,
        position = position,
        businessLines = businessLines,
        tab = tab,
        bean = bean,
        delegate = delegate
    )

    /**
     * Builds a mode-1 listener. Its parameters reuse the mode-0 field names but carry pay-list
     * values.
     */
    constructor(
        businessLines: PayType,
        tab: TextView,
        bean: PayListAdapter,
        position: Int,
        delegate: BaseViewHolder
    ) : this(
        mode = 1,
        position = position,
        businessLines = businessLines,
        tab = tab,
        bean = bean,
        delegate = delegate
    )

}
