/*
 * Rebuilds the whole row on each bind from couponBean, businessLines and tabIndex. The texts and
 * banner come from the first entry of the coupon data, and the tabs are recreated with tabIndex
 * selected. Every tab, arrow and coupon view gets a listener that is handed this adapter, the bean
 * and its own index or direction.
 */
package com.transsion.shopnc.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.home.BusinessLines
import com.transsion.shopnc.home.HomeClickListener
import com.transsion.shopnc.home.NewUserCouponBean
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref
import layouthelper.ShopAdapterConfig

/**
 * The new-user ("special for newbie") module of the home page: one row with the business lines as
 * tabs (arrows step through them, wrapping round), the coupon banner and the coupon text. A click
 * on the coupon opens the selected line's page, or, on a page with an id, the coupon's business
 * field; [couponBean] is replaced when the line's coupons arrive.
 */
class NewUserDelegateAdapter(
    val context: Context,
    private val layoutHelper: ShopAdapterConfig,
    var couponBean: NewUserCouponBean?,
    val homePageId: String,
    val businessLines: List<BusinessLines>?,
    val homeClickListener: HomeClickListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /** The selected business line. */
    var tabIndex = 0

    override fun onCreateLayoutHelper(): LayoutHelper = layoutHelper

    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 23

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_new_user, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BaseViewHolder
        // Until a coupon bean is set nothing is bound; a null businessLines counts as no lines.
        val bean = couponBean ?: return
        val lines = businessLines ?: emptyList()
        val data = bean.data?.firstOrNull()
        holder.getView<TextView>(R.id.tvNewUserTitle).text = data?.couponActivity?.businessFieldName ?: ""
        // The count of the first entry's coupons: 3 coupons show 3, and the text is empty when
        // there is no data.
        holder.getView<TextView>(R.id.tvNewUserCoupon).text = data?.coupon?.size?.toString() ?: ""
        val banner = holder.getView<ImageView>(R.id.ivNewUserBanner)
        // The banner is hidden when the first entry has no banner or there is no entry at all.
        if (data?.banner.isNullOrEmpty()) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
            ImageLoader.with(banner).load(data?.banner).into(banner)
        }

        val tabLayout = holder.getView<TabLayout>(R.id.tlNewUserTabs)
        // The tabs are rebuilt on every bind, so the old ones must go first or they would pile up.
        tabLayout.removeAllTabs()
        // A stale index is reset: tabIndex 3 with two lines becomes 0. With no lines it stays 0
        // and no tab is added.
        if (tabIndex >= lines.size) {
            tabIndex = 0
        }
        lines.forEachIndexed { index, line ->
            val tab = tabLayout.newTab().setText(line.businessName)
            // The second argument selects the tab at tabIndex as it is added.
            tabLayout.addTab(tab, index == tabIndex)
            tab.view.setOnClickListener(TabClickListener(lines, tab, bean, this, index))
        }
        // The last argument tells the arrows apart: 0 for the previous one, 1 for the next.
        holder.getView<ImageView>(R.id.ivNewUserTabPrev).setOnClickListener(TabArrowClickListener(lines, tabLayout, this, bean, 0))
        holder.getView<ImageView>(R.id.ivNewUserTabNext).setOnClickListener(TabArrowClickListener(lines, tabLayout, this, bean, 1))

        // The page the coupon opens is the selected line's, read when the click happens.
        val pageIdRef = Ref.ObjectRef<String>()
        // All three coupon listeners share this one ObjectRef, so a value written into it is seen
        // by each of them. It starts as the selected line's pageId, or empty when there are no
        // lines.
        pageIdRef.element = lines.getOrNull(tabIndex)?.pageId ?: ""
        banner.setOnClickListener(NewUserCouponClickListener(this, bean, pageIdRef, 0))
        holder.getView<TextView>(R.id.tvNewUserCoupon).setOnClickListener(NewUserCouponClickListener(this, bean, pageIdRef, 1))
        holder.getView<TextView>(R.id.tvNewUserTitle).setOnClickListener(NewUserCouponClickListener(this, bean, pageIdRef, 2))
    }
}
