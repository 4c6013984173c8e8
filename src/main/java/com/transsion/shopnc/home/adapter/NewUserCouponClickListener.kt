/*
 * Handles a click on the new-user coupon module: it records a module click through HomeTracker,
 * then calls showEmptyState or updateBadge on the adapter's homeClickListener. The adapter's
 * homePageId, read at click time, picks which call is made. The page id lives in a shared
 * Ref.ObjectRef, so whatever was last written to its element is what gets tracked and passed on.
 * Tracking ids fall back to an empty string when the setting, its track block or the first data
 * entry is missing.
 */
package com.transsion.shopnc.home.adapter

import android.view.View
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.NewUserCouponBean
import kotlin.jvm.internal.Ref

/**
 * Each instance is bound to one coupon bean; type picks a branch in onClick, and the branches for
 * 0, 1 and any other value run the same steps.
 */
class NewUserCouponClickListener(
    private val adapter: NewUserDelegateAdapter,
    private val couponBean: NewUserCouponBean,
    private val pageIdRef: Ref.ObjectRef<String>,
    private val type: Int
) : View.OnClickListener {
    /**
     * Tracking always runs before the homeClickListener call, so the click is recorded first.
     */
    override fun onClick(view: View) {
        when(type){
            0 -> {
                // An empty homePageId leads to showEmptyState with the shared page id; a non-empty
                // one leads to updateBadge keyed by the first coupon activity's businessFieldId.
                if (adapter.homePageId == ""){
                    // Here the last tracking argument is the shared page id, not the
                    // businessFieldId used in the else path.
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        couponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        couponBean.setting?.track?.sub_module_id ?: "",
                        pageIdRef.element
                    )
                    // pageIdRef.element is read again at this point, so it holds the same value
                    // that was just tracked.
                    adapter.homeClickListener.showEmptyState(pageIdRef.element)
                }else {
                    // The same businessFieldId expression is evaluated again for updateBadge
                    // below, giving the same value for the same bean.
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        couponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        couponBean.setting?.track?.sub_module_id ?: "",
                        couponBean.data?.getOrNull(0)?.couponActivity?.businessFieldId?: ""
                    )
                    // This reads the first data entry only. If data is null or empty, or its first
                    // entry is null, the id becomes "".
                    adapter.homeClickListener.updateBadge(null, couponBean.data?.getOrNull(0)?.couponActivity?.businessFieldId?: "")
                }
            }
            1 -> {
                if (adapter.homePageId == ""){
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        couponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        couponBean.setting?.track?.sub_module_id ?: "",
                        pageIdRef.element
                    )
                    adapter.homeClickListener.showEmptyState(pageIdRef.element)
                }else {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        couponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        couponBean.setting?.track?.sub_module_id ?: "",
                        couponBean.data?.getOrNull(0)?.couponActivity?.businessFieldId?: ""
                    )
                    // The first argument passed to updateBadge is null in every branch of this
                    // listener.
                    adapter.homeClickListener.updateBadge(null, couponBean.data?.getOrNull(0)?.couponActivity?.businessFieldId?: "")
                }
            }
            else -> {
                if (adapter.homePageId == ""){
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        couponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        couponBean.setting?.track?.sub_module_id ?: "",
                        pageIdRef.element
                    )
                    adapter.homeClickListener.showEmptyState(pageIdRef.element)
                }else {
                    HomeTracker.trackModuleClick(
                        HomeFragment.currentPageName,
                        HomeFragment.currentPageId,
                        couponBean.setting?.track?.module_id ?: "",
                        "specialForNewbie",
                        "23",
                        couponBean.setting?.track?.sub_module_id ?: "",
                        couponBean.data?.getOrNull(0)?.couponActivity?.businessFieldId?: ""
                    )
                    // Like the other branches, an empty businessFieldId still reaches updateBadge
                    // instead of stopping the click.
                    adapter.homeClickListener.updateBadge(null, couponBean.data?.getOrNull(0)?.couponActivity?.businessFieldId?: "")
                }
            }
        }
    }
}
