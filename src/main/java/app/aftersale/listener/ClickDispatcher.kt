/*
 * Handles item clicks for many list adapters and clicks on home banners through a single listener
 * class, with the integer kind choosing which handler runs. The values in owner and payload are
 * untyped and are cast inside each branch, so every caller must pair a kind with exactly the owner
 * and payload types that branch expects, or the cast throws ClassCastException. Branches follow a
 * few recurring patterns: single-choice selection (clear every flag, set the clicked one, refresh
 * the adapter), boolean toggles, navigation to native or H5 pages, and network requests whose
 * results go into view-model LiveData. Kind 13 is a three-stage province, city and district picker
 * whose progress is held in the fragment's pageIndex.
 */
package app.aftersale.listener

import com.transsion.shopnc.home.HomeAthenaHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.google.android.material.tabs.TabLayout
import com.transsion.shopnc.aftersale.select.RefundReason
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.goods.categories.CategoryChildAdapter
import com.transsion.shopnc.goods.categories.CategoryChildFragment
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity
import com.transsion.shopnc.goods.detailnew.AddToCartViewModel
import com.transsion.shopnc.goods.detailnew.CouponDialogFragment
import com.transsion.shopnc.goods.detailnew.CouponsRequestBody
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.goods.search.SearchActivity
import com.transsion.shopnc.goods.search.SearchGoodsListAdapter
import com.transsion.shopnc.goods.search.SuggestWordListAdapter
import com.transsion.shopnc.home.GoodsSaleTopList
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeTabGoodsData
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.Record
import com.transsion.shopnc.home.SellerYouMayLikSetting
import com.transsion.shopnc.home.TabGoodsFragment
import com.transsion.shopnc.home.adapter.BannerDelegateAdapter
import com.transsion.shopnc.home.adapter.PopYouMayLikeChildAdapter
import com.transsion.shopnc.home.adapter.PopYouMayLikeDelegateAdapter
import com.transsion.shopnc.home.adapter.SellerTopDelegateAdapter
import com.transsion.shopnc.home.adapter.ShopFlashSaleDelegateAdapter
import com.transsion.shopnc.member.account.choose.ChooseRetailerAdapter
import com.transsion.shopnc.member.account.choose.ChooseRetailerBean
import com.transsion.shopnc.member.account.choose.ChooseRetailerFragment
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.PopGenderListAdapter
import com.transsion.shopnc.member.account.login.OptionItem
import com.transsion.shopnc.member.account.login.PopPerfectInfoFragment
import com.transsion.shopnc.member.account.login.RegisterFragment
import com.transsion.shopnc.order.OrderCancelReasonAdapter
import com.transsion.shopnc.order.confirm.ChooseDeliveryMethodDialog
import com.transsion.shopnc.order.confirm.DeliveryMethod
import com.transsion.shopnc.order.confirm.DeliveryMethodAdapter
import com.transsion.shopnc.personalinfo.ShopTypeAdapter
import com.transsion.shopnc.personalinfo.ShopTypeNewActivity
import com.transsion.shopnc.personalinfo.ShopTypeState
import com.transsion.shopnc.utils.SpUtils
import app.api.ApiClient
import config.ApiConfig
import kotlinx.coroutines.b0_2
import cn.bingoogolapple.bgabanner.BGABanner
import app.util2.LoginNavigator

/**
 * Shared listener: [kind] selects the item click handler; for the other callbacks it carries
 * the captured number (attempt, request code or banner index).
 */
class ClickDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : BaseQuickAdapter.OnItemClickListener, BGABanner.Delegate<View, Any> {

    /**
     * Fixes kind at 3 and puts the image list in owner and the activity in payload, which is the
     * reverse of this constructor's parameter order but matches the casts in the kind 3 branch.
     */
    constructor(activity: GoodsDetailNewActivity, images: ArrayList<*>) : this(3, images, activity)

    /**
     * Banner clicks expect owner to be a BannerDelegateAdapter and payload a Context. A clicked
     * entry whose link is null does nothing at all, with no reporting and no tracking.
     */
    override fun onBannerItemClick(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        val bannerAdapter = owner as BannerDelegateAdapter
        val context = payload as Context
        val link = bannerAdapter.imageList[position].link
        if (link != null) {
            // Reporting and tracking both read HomeFragment's static current page id and name, so
            // they describe whichever home page those statics point to at click time.
            HomeAthenaHelper.reportPageModuleClick(HomeFragment.currentPageId, HomeFragment.currentPageName)
            val moduleBean = bannerAdapter.item
            // Module and sub-module ids fall back to an empty string when the module's setting or
            // track is null; "imageAd" and "11" are fixed labels sent for this module.
            HomeTracker.trackModuleClick(
                HomeFragment.currentPageId,
                HomeFragment.currentPageName,
                moduleBean.setting?.track?.module_id ?: "",
                "imageAd",
                "11",
                moduleBean.setting?.track?.sub_module_id ?: "",
                bannerAdapter.imageList[kind].url ?: ""
            )
            // The adapter's homeClickListener handles in-app routing for the two recognised link
            // forms; every other link goes through HomeTracker.openLink.
            val navigator = bannerAdapter.homeClickListener
            // Matching is case-sensitive because ignoreCase is false. The customPage form is
            // tested first, so a link containing both patterns is routed as a custom page.
            if (link.contains("customPage?pageId", false)) {
                // skip the 4-character link prefix before parsing the query
                val pageId = Uri.parse(link.substring(4, link.length)).getQueryParameter("pageId")
                // If the parsed query has no pageId, the click ends here and does not fall back to
                // opening the link generically.
                if (pageId != null) {
                    navigator.showEmptyState(pageId)
                }
            } else if (link.contains("homeNavigation?pageId", false)) {
                // Uses the same prefix stripping as the customPage case, but the page id is sent
                // to loadModule instead of showEmptyState.
                val pageId = Uri.parse(link.substring(4, link.length)).getQueryParameter("pageId")
                if (pageId != null) {
                    navigator.loadModule(pageId)
                }
            } else {
                // Any link matching neither pattern is opened through HomeTracker together with
                // the adapter's title.
                HomeTracker.openLink(context, link, bannerAdapter.title)
            }
        }
    }

    /**
     * Each kind branch casts owner and payload to its own types. Kinds 0 to 15 are listed
     * explicitly, and any other value falls to the shop-type branch at the end.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // Refund reasons work as single choice. An empty list is ignored. Clicking an
            // unselected reason clears every selected one first, and clicking the reason that is
            // already selected leaves it selected, so a click never deselects.
            0 -> {
                val reasons = owner as ArrayList<RefundReason>
                val reasonAdapter = payload as OrderCancelReasonAdapter

                if (reasons.size > 0) {
                    if (!reasons[position].isSelect) {
                        for (reason in reasons.filter { it.isSelect }) {
                            reason.isSelect = false
                        }
                    }
                    reasons[position].isSelect = true
                    // A full refresh is used because the previously selected row and the clicked
                    // row can both change.
                    reasonAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                CategoryChildFragment.onChildItemClick(
                    position,
                    owner as CategoryChildAdapter,
                    payload as CategoryChildFragment
                )
            }
            // Claims a coupon from the coupon dialog using the AddToCartViewModel passed as
            // payload.
            2 -> {
                val fragment = owner as CouponDialogFragment
                val viewModel = payload as AddToCartViewModel
                // An empty stored USERKEY is treated as logged out. In that case the login screen
                // opens with request code 2 and no claim is sent.
                if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
                    LoginNavigator.openLogin(fragment.context, 2)
                } else {
                    // When the fragment has no coupon list, nothing is recorded and no request is
                    // made.
                    val coupons = fragment.coupons
                    if (coupons != null) {
                        // The clicked position and coupon id are stored on the fragment before the
                        // request is sent.
                        fragment.selectedPosition = position
                        val ids = ArrayList<String>()
                        ids.add(coupons[position].id)
                        fragment.couponId = coupons[position].id
                        // The request body always carries a one-element id list containing only
                        // the clicked coupon.
                        val couponsReceive = CouponsRequestBody(ids)

                        // The repository runs the call and posts the outcome into
                        // getCouponLiveData, so whatever observes that LiveData handles success
                        // and failure.
                        viewModel._goodsDetailRepository.execute(
                            ApiClient.getService().getGoodsCoupon(couponsReceive),
                            viewModel.getCouponLiveData
                        )
                    }
                }
            }
            3 -> {
                val context = payload as GoodsDetailNewActivity
                val list = owner as ArrayList<*>
                // The guard only checks that the adapter has data. The viewer receives the whole
                // list from owner, which goes in through the Serializable overload of putExtra,
                // plus the clicked position as its starting index.
                if (!adapter.data.isEmpty() && adapter.data.size > 0) {
                    val intent = Intent(context, GoodDetailPhotoViewActivity::class.java)
                    intent.putExtra("images", list)
                    intent.putExtra("position", position)
                    context.startActivity(intent)
                }
            }
            4 -> {
                val activity = owner as SearchActivity
                val goodsAdapter = payload as SearchGoodsListAdapter
                // An empty result list makes the click a no-op.
                if (!goodsAdapter.data.isEmpty()) {
                    // Products flagged isDealPopProduct open the H5 goods-detail URL built from
                    // spuId and skuId. All others are passed to k_2.openGoodsDetailBySku with the
                    // same two ids.
                    if (goodsAdapter.data[position].isDealPopProduct) {
                        H5BrowseActivity.startWithUrl(
                            activity,
                            ApiConfig.goodsDetailUrl(goodsAdapter.data[position].spuId, goodsAdapter.data[position].skuId)
                        )
                    } else {
                        k_2.openGoodsDetailBySku(activity, goodsAdapter.data[position].spuId, goodsAdapter.data[position].skuId)
                    }
                }
            }
            5 -> {
                val activity = owner as SearchActivity
                val suggestAdapter = payload as SuggestWordListAdapter
                // There is no empty-list guard here; the clicked suggestion's wordItem is passed
                // straight to the activity's search.
                activity.search(suggestAdapter.data[position].wordItem)
            }
            6 -> {
                // The click is delegated to TabGoodsFragment's static handler along with the tab's
                // goods data.
                TabGoodsFragment.onGoodsItemClick(owner as HomeTabGoodsData, payload as TabGoodsFragment, position)
            }
            7 -> {
                // The click is delegated to the adapter's static openGoodsDetail with the list
                // that was supplied as payload.
                PopYouMayLikeChildAdapter.openGoodsDetail(owner as PopYouMayLikeChildAdapter, payload as List<GoodsSaleTopList>, position)
            }
            8 -> {
                val setting = owner as SellerYouMayLikSetting
                val sellerAdapter = payload as PopYouMayLikeDelegateAdapter
                // Tracks the click with the clicked seller's id, or an empty string when the bean,
                // its data or that entry is missing, using the fixed labels "recommendedSeller"
                // and "22".
                HomeTracker.trackModuleClick(
                    HomeFragment.currentPageId,
                    HomeFragment.currentPageName,
                    setting.track?.module_id ?: "",
                    "recommendedSeller",
                    "22",
                    setting.track?.sub_module_id ?: "",
                    sellerAdapter.bean?.data?.get(position)?.id ?: ""
                )

                // The adapter's context must be an Activity, because the cast throws for any other
                // Context.
                H5BrowseActivity.startWithUrl(
                    sellerAdapter.context as Activity,
                    ApiConfig.sellerHomeUrl(sellerAdapter.bean?.data?.get(position)?.id.toString())
                )
            }
            9 -> {
                val topAdapter = owner as SellerTopDelegateAdapter
                val topList = payload as List<GoodsSaleTopList>

                // Records a product click with spuId and skuId, each defaulting to an empty
                // string, under the labels "topSeller" and "21", and then opens the H5
                // goods-detail page for the same ids.
                HomeTracker.trackProductClick(
                    HomeFragment.currentPageId,
                    HomeFragment.currentPageName,
                    topAdapter.homeModule?.setting?.track?.module_id ?: "",
                    "topSeller",
                    "21",
                    topAdapter.homeModule?.setting?.track?.sub_module_id ?: "",
                    topList[position].spuId ?: "",
                    topList[position].skuId ?: ""
                )

                H5BrowseActivity.startWithUrl(
                    topAdapter.context as Activity,
                    ApiConfig.goodsDetailUrl(topList[position].spuId, topList[position].skuId)
                )
            }
            10 -> {
                // Nothing is opened here; only the record's spu id and sku id are handed to the
                // flash-sale adapter's clickListener.
                val records = payload as List<Record>
                (owner as ShopFlashSaleDelegateAdapter).clickListener.showTrackEvent(
                    records[position].sku.spuId,
                    records[position].sku.id
                )
            }
            11 -> {
                // Retailers work as single choice: clear every flag, mark the clicked one, store
                // its index on the fragment, and redraw the whole list. Clicking the current
                // choice again keeps it selected.
                val retailerAdapter = owner as ChooseRetailerAdapter
                val fragment = payload as ChooseRetailerFragment
                val retailers = retailerAdapter.data as List<ChooseRetailerBean>
                for (retailer in retailers) {
                    retailer.selected = false
                }
                retailers[position].selected = true
                fragment.selectedIndex = position
                retailerAdapter.notifyDataSetChanged()
            }
            12 -> {
                val genderAdapter = owner as PopGenderListAdapter
                val fragment = payload as PopPerfectInfoFragment

                // Uses the same single-choice pattern as retailers, but the fragment stores the
                // option's own index field rather than the list position.
                val data = genderAdapter.data as List<OptionItem>
                for (d in data) {
                    d.selected = false
                }
                data[position].selected = true
                fragment.selectedGender = data[position].index

                genderAdapter.notifyDataSetChanged()
            }
            13 -> {
                // Region picker for registration. pageIndex 0 handles provinces, 1 cities and 2
                // districts, and each stage moves pageIndex forward and requests the next list.
                val fragment = owner as RegisterFragment
                val tabLayout = payload as TabLayout

                when (fragment.pageIndex) {
                    0 -> {
                        // 选择省
                        if (!b0_2.v(fragment.regionList)) {
                            // Clears every earlier province mark so that only the clicked province
                            // stays marked.
                            if (fragment.regionList != null) {
                                for (an in fragment.regionList!!) {
                                    an.isSelect = false
                                }
                            }
                            // Choosing a province discards the lower lists and clears all three
                            // name fields, so a city or district from an earlier choice cannot
                            // remain.
                            fragment.cityList = ArrayList()
                            fragment.districtList = ArrayList()
                            fragment.provinceId = ""
                            fragment.cityId = ""
                            fragment.townId = ""

                            // If the position is out of range, the resets above still apply but
                            // nothing is selected and the stage does not advance.
                            if (position < (fragment.regionList?.size ?: 0)) {
                                fragment.regionList?.get(position)?.isSelect = true
                                fragment.selectedRegionId = fragment.regionList?.get(position)?.id ?: ""

                                // provinceId actually holds the province name followed by a space,
                                // because it is used as display text at the district stage.
                                // villageId holds the real id.
                                fragment.provinceId = fragment.regionList?.get(position)?.name + " "
                                fragment.villageId = fragment.regionList?.get(position)?.id ?: ""

                                // The tabs are rebuilt as two: the province name, and a selected
                                // "please select" tab for the city stage.
                                tabLayout.removeAllTabs()
                                tabLayout.addTab(
                                    tabLayout.newTab().setText(
                                        fragment.regionList?.get(position)?.name
                                    )
                                )
                                tabLayout.addTab(
                                    tabLayout.newTab()
                                        .setText(fragment.getString(R.string.please_select)),
                                    true
                                )

                                // pageIndex moves forward before the request, so the next click is
                                // handled as a city choice even before the city list arrives.
                                fragment.pageIndex = 1
                                val cityViewModel = fragment.viewModel
                                val selectedRegionId = fragment.selectedRegionId
                                // The city list for the chosen province id is delivered into
                                // cityLiveData.
                                cityViewModel.repository.execute(
                                    ApiClient
                                        .getService()
                                        .listCityAreas(selectedRegionId),
                                    cityViewModel.cityLiveData
                                )
                            }
                        }
                    }
                    1 -> {
                        // 选择市
                        if (!b0_2.v(fragment.cityList)) {
                            if (fragment.cityList != null) {
                                for (an in fragment.cityList!!) {
                                    an.isSelect = false
                                }
                            }

                            // Uses the same bounds guard as the province stage. The cityId and
                            // townId display fields are cleared before new values are set.
                            if (position < (fragment.cityList?.size ?: 0)) {
                                fragment.cityList?.get(position)?.isSelect = true
                                fragment.cityId = ""
                                fragment.townId = ""

                                fragment.selectedRegionId = fragment.cityList?.get(position)?.id ?: ""

                                // cityId gets the city name plus a space for display, and areaId
                                // keeps the real id.
                                fragment.cityId = (fragment.cityList?.get(position)?.name + ' ')
                                fragment.areaId = fragment.cityList?.get(position)?.id ?: ""

                                // Tab 1, the current pageIndex, is renamed from "please select" to
                                // the chosen city.
                                tabLayout.getTabAt(fragment.pageIndex)
                                    ?.setText(fragment.cityList?.get(position)?.name)

                                // If a district tab already exists, for example when the user goes
                                // back to change the city, it is reset and selected; otherwise a
                                // new one is added and selected.
                                if (tabLayout.getTabAt(fragment.pageIndex + 1) != null) {
                                    tabLayout.getTabAt(fragment.pageIndex + 1)
                                        ?.setText(fragment.getString(R.string.please_select))
                                        ?.select()
                                } else {
                                    tabLayout.addTab(
                                        tabLayout.newTab()
                                            .setText(fragment.getString(R.string.please_select)),
                                        true
                                    )
                                }
                                fragment.pageIndex = 2
                                val viewModel = fragment.viewModel
                                val selectedRegionId = fragment.selectedRegionId
                                // District areas for the chosen city id are delivered into
                                // areaLiveData, and pageIndex stays at 2 from here on.
                                viewModel.repository.execute(
                                    ApiClient
                                        .getService()
                                        .listAreas(selectedRegionId),
                                    viewModel.areaLiveData
                                )
                            }
                        }
                    }
                    2 -> {
                        // 选择区
                        if (!b0_2.v(fragment.districtList)) {
                            if (fragment.districtList != null) {
                                for (an in fragment.districtList!!) {
                                    an.isSelect = false
                                }
                            }

                            // Marks the clicked district and re-submits the list so the adapter
                            // shows the new mark. pageIndex does not change, so later clicks keep
                            // choosing districts.
                            if (position < (fragment.districtList?.size ?: 0)) {
                                fragment.districtList?.get(position)?.isSelect = true
                                fragment.regionAdapter.setNewData(fragment.districtList)

                                fragment.townId = ""
                                fragment.selectedRegionId = fragment.districtList?.get(position)?.id ?: ""

                                // townId is reset and then given the district name alone, while
                                // addressDetail keeps the district id.
                                fragment.townId += fragment.districtList?.get(position)?.name

                                fragment.addressDetail = fragment.districtList?.get(position)?.id ?: ""

                                tabLayout.getTabAt(fragment.pageIndex)
                                    ?.setText(
                                        fragment.districtList?.get(position)
                                            ?.name
                                    )
                                    ?.select()

                                // Shows district, city and province in that order. For example,
                                // district "D", city "C " and province "P " produce "D C  P ",
                                // with a double space because both earlier fields already end in a
                                // space.
                                fragment.requireView().findViewById<TextView>(com.transsion.shopnc.R.id.tv_register_region)
                                    .setText(fragment.townId + " " + fragment.cityId + " " + fragment.provinceId)
                            }

                            // The popup closes whenever the district list is non-empty, even if
                            // the position was out of range and nothing was chosen.
                            fragment.regionPopup?.dismiss()
                        }
                    }
                }
            }
            14 -> {
                val methodAdapter = owner as DeliveryMethodAdapter
                val dialog = payload as ChooseDeliveryMethodDialog

                // Delivery methods work as single choice, with one rule that can block the click.
                val deliveryMethod = methodAdapter.data[position] as DeliveryMethod

                // A method with rangeLimit 0 ignores the click unless its deliveryType is 1. For
                // example, rangeLimit 0 with type 2 returns at once, while rangeLimit 0 with type
                // 1 goes on.
                if (deliveryMethod.rangeLimit == 0 && deliveryMethod.deliveryType != 1) {
                    return
                }

                // The tvSelfPickUp label and the rvSelfPickUpAddress list are shown only for
                // deliveryType 1 and hidden for every other type.
                if (deliveryMethod.deliveryType == 1) {
                    dialog.tvSelfPickUp.setVisibility(View.VISIBLE)
                    dialog.rvSelfPickUpAddress.setVisibility(View.VISIBLE)
                } else {
                    dialog.tvSelfPickUp.setVisibility(View.GONE)
                    dialog.rvSelfPickUpAddress.setVisibility(View.GONE)
                }
                // The dialog records the chosen type before the selection flags are updated.
                dialog.selectedDeliveryType = deliveryMethod.deliveryType
                val data = methodAdapter.data
                for (d in data) {
                    d.isSelect = false
                }
                deliveryMethod.isSelect = true

                methodAdapter.notifyDataSetChanged()
            }
            15 -> {
                val activity = owner as ShopTypeNewActivity
                val typeAdapter = payload as ShopTypeAdapter

                // Shop types are multi-choice: each click flips only the clicked entry's type flag
                // and refreshes just that row.
                if (activity.registerInfo.shop_type[position].type) {
                    activity.registerInfo.shop_type[position].type = false
                } else {
                    activity.registerInfo.shop_type[position].type = true
                }
                typeAdapter.notifyItemChanged(position)
            }
            else -> {
                // This fallback runs for every kind outside 0 to 15. It reaches the same shop_type
                // flags through the state's holder.activity, which must be a ShopTypeNewActivity
                // for the casts to succeed.
                val state = owner as ShopTypeState
                val typeAdapter = payload as ShopTypeAdapter
                val holder = state.holder
                val type = (holder.activity as ShopTypeNewActivity).registerInfo.shop_type[position].type
                val activity = holder.activity

                if (type) {
                    (activity as ShopTypeNewActivity).registerInfo.shop_type[position].type = false
                } else {
                    (activity as ShopTypeNewActivity).registerInfo.shop_type[position].type = true
                }
                // Only the toggled row is redrawn, as in kind 15.
                typeAdapter.notifyItemChanged(position)
            }
        }
    }
}
