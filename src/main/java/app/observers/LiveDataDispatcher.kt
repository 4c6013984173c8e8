/*
 * Routes LiveData updates to screen-specific handlers. One Observer class picks a branch of
 * onChanged by its kind field, and target and extra are cast to the screen object and its helper,
 * such as a view model, adapter, activity or wrapped observer. Several branches read an ApiResult
 * whose data is a BaseResponseBean, update views through the screen's cached-view lookup, and on
 * failure reset state or ask the view model to reload. Other kinds forward straight to static
 * handlers on the screen classes, and any kind without its own branch is handled as the
 * accessory-upload result. The home-tab branch also rewrites the app-wide pending dialog list and
 * may start the first-run guide overlay. Each dispatcher must be built with a target and extra
 * whose types match its kind, because every branch casts them without checks.
 */
package app.observers

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.text.TextUtils
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.egatee.store.R
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id as IdRes
import com.transsion.shopnc.aftersale.list.AfterSalesListFragment
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.livedata.SingleLiveEvent
import com.transsion.shopnc.base.mvvm.sample.MVVMListActivity
import com.transsion.shopnc.base.mvvm.sample.MVVMListViewModel
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.categories.CategoryNewFragment
import com.transsion.shopnc.goods.categories.CategoryRequestBody
import com.transsion.shopnc.goods.categories.CategoryTabNewData
import com.transsion.shopnc.goods.categories.CategoryViewModel
import com.transsion.shopnc.goods.categories.GroupCategoryData
import com.transsion.shopnc.goods.detailnew.CouponDialogAdapter
import com.transsion.shopnc.goods.detailnew.CouponDialogFragment
import com.transsion.shopnc.goods.quicklist.QuickListBean
import com.transsion.shopnc.goods.search.SearchActivity
import com.transsion.shopnc.goods.search.SearchGoodsListAdapter
import com.transsion.shopnc.goods.search.SuggestWordListAdapter
import com.transsion.shopnc.guide.model.HighLight.Shape
import com.transsion.shopnc.home.DialogShowData
import com.transsion.shopnc.home.HomeGuideCallback
import com.transsion.shopnc.home.HomeGuideDismissCallback
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTabModuleBean
import com.transsion.shopnc.home.NoTabHomeFragmentEvent
import com.transsion.shopnc.home.TabHomeFragment
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel
import com.transsion.shopnc.member.account.choose.ChooseRetailerFragment
import com.transsion.shopnc.member.account.login.CreatePinTipsFragment
import com.transsion.shopnc.member.account.login.IdentityChoiceBean
import com.transsion.shopnc.member.account.login.LoginNewFragment
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.ResetPasswordNewFragment
import com.transsion.shopnc.member.account.login.ResetPinFragment
import com.transsion.shopnc.rebate.RebateListViewModel
import com.transsion.shopnc.rebate.accessory.AccessoryIncentiveActivity
import com.transsion.shopnc.rebate.accessory.AccessoryInfoList
import com.transsion.shopnc.rebate.accessory.AccessoryUploadInvoiceRequestBody
import com.transsion.shopnc.widget.smartrefresh.SmartUtil
import config.ApiConfig
import config.AppConfig
import api.call.GuideCheckRunnable
import app.util.AppInfoUtils
import app.callback.GuidePageCallback
import app.api.ApiClient
import tracking.AthenaTracker
import app.home.guide.NewbieGuideBuilder
import app.home.guide.NewbieGuideController
import com.transsion.shopnc.guide.model.HighLightOption
import com.transsion.shopnc.guide.model.HighLightPage
import navigation.ActivityUtils
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import okhttp3.ResponseBody

/**
 * 通用的LiveData观察者
 * 按kind把回调分发给对应页面的处理逻辑
 */
class LiveDataDispatcher(
    val kind: Int, val target: Any?, val extra: Any?
) : Observer<Any?> {

    /**
     * Returns true only when the string is non-empty and Color.parseColor accepts it. parseColor
     * reports an unknown or malformed value with IllegalArgumentException, which is caught here,
     * so callers can call parseColor on the same string afterwards without a try.
     */
    private fun isColor(color: String?): Boolean {
        if (color.isNullOrEmpty()) return false
        return try {
            Color.parseColor(color)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Each branch casts target, extra and value to the types its kind expects, so a dispatcher
     * whose objects don't match its kind fails with ClassCastException at the first cast. Kinds 5
     * and 11, and any number below 0 or above 13, all fall to the else branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0: an after-sales list action result. A null data bean is ignored. Code 1
            // triggers the list's pull-to-refresh so the list reloads, and any other code shows
            // the server message as a toast.
            0 -> {
                val fragment = target as AfterSalesListFragment
                val application = extra as Application
                val result = value as ApiResult<*>
                val bean = result.data as BaseResponseBean<*>?
                if (bean != null) {
                    if (bean.code == 1) {
                        (fragment.findCachedView(IdRes.smartRefreshLayout) as SmartRefreshLayout).autoRefresh()
                    } else {
                        ToastUtils.show(bean.msg)
                    }
                }
            }
            // Kind 1: wraps another observer for a SingleLiveEvent. compareAndSet flips pending
            // from true to false atomically, so when several dispatchers watch the same event only
            // the first one to run forwards the value. The others read false and drop it until
            // pending is true again.
            1 -> {
                val liveData = target as SingleLiveEvent<Any?>
                val observer = extra as Observer<Any?>
                if (liveData.pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
            // Kind 2: quick-list page results. isLoading true is handled as a refresh, which stops
            // the refresh spinner and replaces the rows. false is handled as a load-more page,
            // which stops the footer and appends. The flag must carry that meaning wherever the
            // result is posted.
            2 -> {
                val activity = target as MVVMListActivity
                val viewModel = extra as MVVMListViewModel
                val result = value as ApiResult<*>
                if (result.isLoading) {
                    (activity.findViewCached(IdRes.smartRefreshLayout) as SmartRefreshLayout).finishRefresh()
                } else {
                    (activity.findViewCached(IdRes.smartRefreshLayout) as SmartRefreshLayout).finishLoadMore()
                }
                // A null bean or a null goods_list leaves the list and the load-more switch
                // unchanged; only the indicator stopped above changes.
                val bean = result.data as QuickListBean?
                if (bean != null) {
                    val goodsList = bean.goods_list
                    // After either path, load-more stays enabled only when this response holds
                    // exactly 20 goods. For example, 20 keeps it on, while 13, 0 or anything above
                    // 20 turns it off.
                    if (goodsList != null) {
                        val adapter = activity.adapter
                        if (result.isLoading) {
                            // An empty refresh posts a new ApiResult to the view model's
                            // resultData, so whatever observes that LiveData renders the empty
                            // page; replaceData is not called, so the adapter still holds its old
                            // rows at this point.
                            if (goodsList.isNotEmpty()) {
                                adapter.replaceData(bean.goods_list)
                            } else {
                                // 通过liveData更新UI渲染空页面
                                viewModel.resultData.value = ApiResult<QuickListBean>()
                            }
                        } else {
                            adapter.addData(goodsList)
                        }
                        (activity.findViewCached(IdRes.smartRefreshLayout) as SmartRefreshLayout)
                            .setEnableLoadMore(bean.goods_list.size == 20)
                    }
                }
            }
            // Kind 3: category tab response. The success path and the error check below both run
            // on the same result, and either one can clear the selection and ask the view model
            // for the full category list again.
            3 -> {
                val fragment = target as CategoryNewFragment
                val viewModel = extra as CategoryViewModel
                val result = value as ApiResult<*>
                val bean = result.data as BaseResponseBean<*>?
                if (bean != null) {
                    val data = bean.data as CategoryTabNewData?
                    // status为0时隐藏分类tab并重新加载分类
                    if (data != null && data.status == 0) {
                        // Null data does not take this reset. It falls to the else path, which
                        // shows the image tab list with no entries, hides the dropdown group and
                        // gives the popup null tabs.
                        fragment.selectedCategoryId = null
                        (fragment.requireView().findViewById<View>(IdRes.rvCategoryTab) as RecyclerView).visibility = View.GONE
                        (fragment.requireView().findViewById<View>(IdRes.rvCategoryNoImageTab) as RecyclerView).visibility = View.GONE
                        viewModel.loadCategories(CategoryRequestBody())
                    } else {
                        val tabRecyclerView: RecyclerView
                        // showType 1 uses the no-image tab list and always hides the dropdown
                        // group. Any other showType, or null data, uses the image tab list.
                        if (data != null && data.showType == 1) {
                            (fragment.requireView().findViewById<View>(IdRes.rvCategoryTab) as RecyclerView).visibility = View.GONE
                            (fragment.requireView().findViewById<View>(IdRes.rvCategoryNoImageTab) as RecyclerView).visibility = View.VISIBLE
                            (fragment.requireView().findViewById<View>(IdRes.groupCategoryDown) as Group).visibility = View.GONE
                            tabRecyclerView = fragment.requireView().findViewById<View>(IdRes.rvCategoryNoImageTab) as RecyclerView
                            fragment.noImageTabAdapter?.setNewData(data.categoryBusinessVOS)
                        } else {
                            (fragment.requireView().findViewById<View>(IdRes.rvCategoryTab) as RecyclerView).visibility = View.VISIBLE
                            (fragment.requireView().findViewById<View>(IdRes.rvCategoryNoImageTab) as RecyclerView).visibility = View.GONE
                            // The dropdown group appears only for more than five categories. For
                            // example, 6 shows it, while 5 or a null list hides it.
                            val categoryCount = data?.categoryBusinessVOS?.size ?: 0
                            if (categoryCount > 5) {
                                (fragment.requireView().findViewById<View>(IdRes.groupCategoryDown) as Group).visibility = View.VISIBLE
                            } else {
                                (fragment.requireView().findViewById<View>(IdRes.groupCategoryDown) as Group).visibility = View.GONE
                            }
                            tabRecyclerView = fragment.requireView().findViewById<View>(IdRes.rvCategoryTab) as RecyclerView
                            // When the popup window exists, it gets the same list as the image tab
                            // adapter, so both show the same entries.
                            val popupWindow = fragment.popupWindow
                            if (popupWindow != null) {
                                val tabs = data?.categoryBusinessVOS
                                popupWindow.tabs = tabs
                                popupWindow.adapter?.setNewData(tabs)
                            }
                            fragment.tabAdapter?.setNewData(data?.categoryBusinessVOS)
                        }
                        // Scrolls the tab list in use to each item flagged selected. If several
                        // are flagged, the last scroll wins; if none is flagged, the current
                        // position is kept.
                        data?.categoryBusinessVOS?.forEachIndexed { index, item ->
                            if (item.isSelected == true) {
                                tabRecyclerView.layoutManager?.scrollToPosition(index)
                            }
                        }
                    }
                }
                // This error check runs even after the success path above. A non-empty errorMsg,
                // or a bean whose success is anything but true (false or null), hides the image
                // tab list, clears the selection and reloads the categories. A null data bean with
                // no errorMsg skips it.
                val bean2 = result.data as BaseResponseBean<*>?
                if (!TextUtils.isEmpty(result.errorMsg) || (bean2 != null && bean2.success != true)) {
                    val erroCode = bean2?.code
                    val errorMsg = if (result.errorMsg != null) result.errorMsg else bean2?.msg
                    (fragment.requireView().findViewById<View>(IdRes.rvCategoryTab) as RecyclerView).visibility = View.GONE
                    fragment.selectedCategoryId = null
                    viewModel.loadCategories(CategoryRequestBody())
                }
            }
            // Kind 4: the category list itself, passed together with the group list from extra to
            // the fragment's own handler.
            4 -> {
                (target as CategoryNewFragment).onCategoriesLoaded(
                    extra as ArrayList<GroupCategoryData>,
                    value as ApiResult<*>
                )
            }
            // Kind 6: search results, passed with the goods adapter to SearchActivity's static
            // handler.
            6 -> {
                SearchActivity.showGoods(
                    target as SearchActivity,
                    extra as SearchGoodsListAdapter,
                    value as ApiResult<*>
                )
            }
            // Kind 7: search suggestions, following the same pattern with the suggestion adapter.
            7 -> {
                SearchActivity.showSuggestWords(
                    target as SearchActivity,
                    extra as SuggestWordListAdapter,
                    value as ApiResult<*>
                )
            }

            // Kind 8: home tab module response. The steps run in this order: hide the loading
            // animation, store the module, then build the tabs and styling or fall back to a
            // single page. After that it decides on the first-run guide and finally applies the
            // error fallback.
            8 -> {
                // 加载蒙层
                val fragment = target as TabHomeFragment
                val activity = extra as FragmentActivity
                val result = value as ApiResult<*>
                // The loading overlay is hidden and its animation cancelled for every result,
                // success or failure, before the data is read. findCachedView must return the
                // overlay here or the !! throws.
                fragment.findCachedView(IdRes.lottieLoad)!!.visibility = View.GONE
                (fragment.findCachedView(IdRes.animationView) as LottieAnimationView).cancelAnimation()
                val bean = result.data as BaseResponseBean<*>?
                if (bean != null) {
                    // tabModuleBean is replaced on every non-null bean. That includes being set to
                    // null when bean.data is null.
                    fragment.tabModuleBean = bean.data as HomeTabModuleBean?
                    val moduleBean = bean.data as HomeTabModuleBean?
                    val tabs = moduleBean?.data
                    // Tabs are built only when both the module and its tab list exist. Otherwise
                    // the else branch shows a single page without the fixed navigation.
                    if (moduleBean != null && tabs != null) {

                        // 是否显示国旗按钮
                        (fragment.findCachedView(IdRes.ivGlobal) as ImageView).visibility =
                            if (moduleBean.isGlobal == true) View.VISIBLE else View.GONE

                        (fragment.findCachedView(IdRes.homeFixedNavigation) as Group).visibility = View.VISIBLE

                        // A null setting leaves the search visibility, colours and hint as any
                        // earlier response left them.
                        val setting = moduleBean.setting
                        if (setting != null) {
                            // 是否显示搜索按钮
                            if (setting.isShowSearch == 1) {
                                (fragment.findCachedView(IdRes.llHomeFixSearch) as LinearLayout).visibility = View.VISIBLE
                                // 搜索框的曝光埋点
                                AthenaTracker.track("HomePage", "HomePageExposure", null)
                            } else {
                                (fragment.findCachedView(IdRes.llHomeFixSearch) as LinearLayout).visibility = View.GONE
                            }
                            // hasBackgroundColor decides two things. It decides whether the
                            // navigation group is painted with that colour, and, together with
                            // type, which theme branch below runs. For example, type 2 with a
                            // valid colour takes the coloured branch, while type 2 with an empty
                            // value takes the light one.
                            val hasBackgroundColor = isColor(setting.backgroundColor)
                            // 导航栏背景色
                            if (hasBackgroundColor) {
                                (fragment.findCachedView(IdRes.homeFixedNavigation) as Group).setBackgroundColor(
                                    Color.parseColor(setting.backgroundColor)
                                )
                            }
                            // 搜索框的整个背景颜色+切换tab的样式
                            if (setting.type == 1 || !hasBackgroundColor) {

                                // Type 1, or a missing or malformed backgroundColor, uses a light
                                // theme with dark text and icons; any other type paints the bar
                                // with backgroundColor and uses white content.
                                fragment.setStatusBarStyle("#b2000000", true)
                                (fragment.findCachedView(IdRes.llHomeFixSearch) as LinearLayout).setBackgroundColor(
                                    ContextCompat.getColor(activity, R.color.white)
                                )
                                // 输入框背景
                                (fragment.findCachedView(IdRes.llHomeSearchBg) as LinearLayout).setBackground(
                                    ContextCompat.getDrawable(
                                        activity, R.drawable.shape_border_e60039_corner_8dp
                                    )
                                )
                                //  输入框的文字
                                (fragment.findCachedView(IdRes.etHomeSearch) as EditText).setTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.black
                                    )
                                )
                                //  输入框的提示文字
                                (fragment.findCachedView(IdRes.etHomeSearch) as EditText).setHintTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.CAFA7A7
                                    )
                                )
                                // 输入框语言按钮背景
                                (fragment.findCachedView(IdRes.llHomeSearch) as LinearLayout).background = ContextCompat.getDrawable(
                                    activity, R.drawable.shape_gradient_e60039_8corner
                                )
                                // 愿望单按钮 消息按钮
                                (fragment.findCachedView(IdRes.ivHomeWish) as ImageView).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black))
                                (fragment.findCachedView(IdRes.imMsg) as ImageView).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black))
                                // 国旗背景
                                (fragment.findCachedView(IdRes.ivGlobal) as ImageView).background = ContextCompat.getDrawable(
                                    activity, R.color.white
                                )
                                // tab 背景
                                (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).background = ContextCompat.getDrawable(
                                    activity, R.color.white
                                )
                                // 不为空的时候
                                if (!setting.highLightColor.isNullOrEmpty() && !setting.textColor.isNullOrEmpty()) {
                                    // 选择下面的线颜色
                                    (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).setSelectedTabIndicatorColor(Color.parseColor(setting.highLightColor))
                                    // tab的文字颜色
                                    (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).setTabTextColors(
                                        Color.parseColor(setting.textColor),
                                        Color.parseColor(setting.highLightColor)
                                    )

                                }

                            } else {


                                // This path is taken only when backgroundColor has been checked
                                // to parse as a colour.
                                fragment.setStatusBarStyle(setting.backgroundColor!!, false)
                                //  输入框的整个背景
                                (fragment.findCachedView(IdRes.llHomeFixSearch) as LinearLayout).setBackgroundColor(
                                    Color.parseColor(
                                        setting.backgroundColor
                                    )
                                )
                                // 输入框背景
                                (fragment.findCachedView(IdRes.llHomeSearchBg) as LinearLayout).setBackground(
                                    ContextCompat.getDrawable(
                                        activity, R.drawable.shape_border_white_bg_white10_corner_8dp
                                    )
                                )
                                //  输入框的文字
                                (fragment.findCachedView(IdRes.etHomeSearch) as EditText).setTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.white
                                    )
                                )
                                //  输入框的提示文字
                                (fragment.findCachedView(IdRes.etHomeSearch) as EditText).setHintTextColor(
                                    ContextCompat.getColor(
                                        activity, R.color.C80ffffff
                                    )
                                )
                                // 输入框白色语言按钮背景
                                (fragment.findCachedView(IdRes.llHomeSearch) as LinearLayout).background = ContextCompat.getDrawable(
                                    activity, R.drawable.shape_white30_corner_8dp
                                )
                                // 愿望单按钮 消息按钮为白色
                                (fragment.findCachedView(IdRes.ivHomeWish) as ImageView).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white))
                                (fragment.findCachedView(IdRes.imMsg) as ImageView).imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.white))
                                // 国旗背景
                                (fragment.findCachedView(IdRes.ivGlobal) as ImageView).setBackgroundColor(
                                    Color.parseColor(
                                        setting.backgroundColor
                                    )
                                )
                                // tab 背景
                                (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).setBackgroundColor(
                                    Color.parseColor(
                                        setting.backgroundColor
                                    )
                                )
                                // 选择下面的线颜色
                                (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).setSelectedTabIndicatorColor(
                                    ContextCompat.getColor(
                                        activity, R.color.white
                                    )
                                )
                                // tab的文字颜色
                                (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).setTabTextColors(
                                    ContextCompat.getColor(
                                        activity, R.color.white
                                    ), ContextCompat.getColor(activity, R.color.white)
                                )
                            }

                            // 搜索框的提示
                            val search = setting.search
                            // The hint changes only when the setting has a search object. An empty
                            // or null placeholder falls back to the app's string resource.
                            if (search != null) {
                                if (search.placeholder.isNullOrEmpty()) {
                                    (fragment.findCachedView(IdRes.etHomeSearch) as EditText).hint = activity.getString(R.string.I_looking_for)
                                } else {
                                    (fragment.findCachedView(IdRes.etHomeSearch) as EditText).hint = search.placeholder
                                }
                            }
                        }

                        // 找选择的item
                        var position = 0
                        // position starts at 0 and moves only on first load. firstLoad is cleared
                        // only when a selected tab is found, so a response with no selected tab
                        // keeps the check alive for the next response. Once firstLoad is false,
                        // later responses select the first tab.
                        if (fragment.firstLoad) {
                            for (index in 0 until tabs.size) {
                                if (tabs[index].isSelected) {
                                    fragment.firstLoad = false
                                    position = index
                                    break
                                }
                            }
                        }
                        // arr gathers this response's non-empty tab links in tab order. It is used
                        // for the merge with the app-wide pending dialog list below.
                        val arr: ArrayList<DialogShowData> = ArrayList()

                        (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).removeAllTabs()
                        // Tabs are rebuilt from scratch: removeAllTabs above clears them, then one
                        // text-only tab is added per item with setSelected false, so no tab gets
                        // selected during the rebuild.
                        for (item in tabs) {
                            val link = item.link
                            if (!link.isNullOrEmpty()) {
                                // arr collects only non-empty links, as the fill path below does.
                                arr.add(DialogShowData(true, link))
                            }

                            // 动态添加Tab的标题（只有标题）
                            (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).addTab(
                                (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).newTab().setText(item.text),
                                false
                            )
                        }

                        // 待弹列表
                        if (ShopApplicationLike.dialogShowList.isEmpty()) {
                            // When nothing is pending, the app-wide list is filled with every
                            // non-empty link in tab order, duplicates included. Otherwise the
                            // merge below adds only the links that are not already pending.
                            tabs.forEach {
                                val link = it.link
                                if (!link.isNullOrEmpty()) {
                                    ShopApplicationLike.dialogShowList.add(
                                        DialogShowData(
                                            true, link
                                        )
                                    )
                                }
                            }
                        } else {
                            // The merge builds a new list instead of editing the old one, and the
                            // assignment below replaces ShopApplicationLike.dialogShowList as a
                            // whole.
                            val tempList: ArrayList<DialogShowData> = ArrayList()
                            tempList.addAll(ShopApplicationLike.dialogShowList)
                            val tempList2 = ArrayList(arr)
                            // tempList2 is a copy of this response's links, so removeAll leaves
                            // only the links that are not already pending.
                            tempList2.removeAll(tempList)
                            if (tempList2.isNotEmpty()) {
                                // tempList already holds every old entry, so only the new links
                                // are appended; with pending [A,B] and links [A,C] the new list
                                // is [A,B,C].
                                tempList.addAll(tempList2)
                            }
                            // Assigning tempList keeps the order of the old entries at the front.
                            ShopApplicationLike.dialogShowList = tempList
                        }


                        // 选中需要选择的Tab
                        (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).post {
                            (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).getTabAt(position)!!.select()
                        }


                        (fragment.findCachedView(IdRes.vpTabHome) as ViewPager).adapter = fragment.tabHomeFragmentPagerAdapter

                        // 设置预加载的页数
                        (fragment.findCachedView(IdRes.vpTabHome) as ViewPager).offscreenPageLimit = moduleBean.data?.size ?: 1

                        (fragment.findCachedView(IdRes.tabLayoutHome) as TabLayout).setupWithViewPager(fragment.findCachedView(IdRes.vpTabHome) as ViewPager)

                        // linkList gets the same tab list the tabs were built from. The posted
                        // selection of position runs later on the TabLayout's queue, after
                        // setupWithViewPager has repopulated the tabs from the pager adapter.
                        fragment.linkList = moduleBean.data
                    } else {
                        // No-tab fallback: refreshType and pageId are reset and the navigation is
                        // hidden. The pager gets its adapter only the first time. On later
                        // responses a NoTabHomeFragmentEvent(true) is posted on the default
                        // EventBus instead, and the loaded flag is shared with the error path
                        // below.
                        fragment.refreshType = 0
                        fragment.pageId = ""
                        (fragment.findCachedView(IdRes.homeFixedNavigation) as Group).visibility = View.GONE
                        // 界面显示一张页面
                        if (!fragment.loaded) {
                            fragment.loaded = true
                            (fragment.findCachedView(IdRes.vpTabHome) as ViewPager).adapter = fragment.tabHomeFragmentPagerAdapter
                        } else {
                            org.greenrobot.eventbus.EventBus.getDefault().post(NoTabHomeFragmentEvent(true))
                        }
                    }

                    // 首页新手引导
                    if (moduleBean != null) {

                        // hasTab reads the navigation visibility set above. It is VISIBLE after
                        // the tab path and GONE after the no-tab path or a null tab list, and it
                        // decides whether the guide gets a page for the tab bar.
                        val hasTab: Boolean = (fragment.findCachedView(IdRes.homeFixedNavigation) as Group).visibility == View.VISIBLE

                        // 引导页设置的颜色
                        val tabHomeSetting: HomeSetting? = moduleBean.setting
                        // The guide is considered only when the stored USERKEY string is non-empty
                        // and the account is not a pop seller.
                        if (!TextUtils.isEmpty(SpUtils.getString2("USERKEY")) && !AppConfig.isPopSeller) {

                            // activity为空时按未显示过处理
                            val sharedPreferences: SharedPreferences? = fragment.activity?.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE)
                            // The guide is built only while guide1 in the NewbieGuide preferences
                            // is below 1. Nothing in this method writes that count.
                            val guideGetShowCount = sharedPreferences?.getInt("guide1", 0) ?: 0
                            if (guideGetShowCount < 1) {

                                // Pages are added to the builder in order. Page 1 highlights the
                                // search bar, page 2 the tab bar when hasTab, and page 3 a bottom
                                // area when AppConfig.isShowNavigationBar. tabTitle is the same
                                // guide1 string the gate above reads.
                                val builder = NewbieGuideBuilder(fragment)
                                builder.tabTitle = "guide1"
                                builder.homeConfig = HomeGuideCallback(fragment, tabHomeSetting)
                                builder.pageIndex = 1
                                // 第1页
                                // ---------- ---- E ---
                                // |  search  | S  |
                                // ---------- ---- S ---
                                val padding = 5

                                // page1Width is the 5 dp margin converted to pixels. Pages 1 and 2
                                // use it as their left and right inset, and every page passes it
                                // as the third HighLightOption argument.
                                val page1Width = SmartUtil.dp2px(padding.toFloat())

                                // 搜索框和左右间距
                                val screenWidth = AppInfoUtils.getScreenWidth(fragment.requireContext())

                                // Page 1 spans the screen width less the margin on each side, and
                                // vertically matches the search bar's top and bottom inside its
                                // parent, as read when this response arrives. For example,
                                // screenWidth 1080 and a 15 px margin give left 15 and right 1065.
                                val page1OverlayRightX = (screenWidth - page1Width).toFloat()

                                val page1OverlayLeftX = page1Width.toFloat()
                                val page1OverlayTopY = (fragment.findCachedView(IdRes.llHomeFixSearch) as LinearLayout).top.toFloat()
                                val page1OverlayBottomY = (fragment.findCachedView(IdRes.llHomeFixSearch) as LinearLayout).bottom.toFloat()

                                val position = RectF(page1OverlayLeftX, page1OverlayTopY, page1OverlayRightX, page1OverlayBottomY)
                                val shape = Shape.ROUND_RECTANGLE
                                val highLightPage1 = HighLightPage()
                                highLightPage1.highLights.add(HighLightOption(position, shape, page1Width))
                                // Every page is set up the same way: one highlight rectangle, not
                                // cancelable by touching anywhere, its own layout, btnNext as the
                                // dismiss id, and an inflate listener.
                                highLightPage1.everywhereCancelable = false
                                highLightPage1.layoutResId = R.layout.dialog_home_ad_layout_page1
                                highLightPage1.clickToDismissIds = intArrayOf(R.id.btnNext)
                                highLightPage1.onLayoutInflatedListener = GuidePageCallback(20)
                                builder.items.add(highLightPage1)

                                // 有tab时多一页高亮tab栏
                                if (hasTab) {
                                    // The first page
                                    // ---------- ---- E ---
                                    // |  search  | S  |
                                    // ---------- ---- S ---
                                    // The second page
                                    // -  top -----    S
                                    // N  | Tab  |   S
                                    // K ------------ E
                                    val page2Height = SmartUtil.dp2px(35f)

                                    val page2OverlayRightX = (screenWidth - page1Width).toFloat()
                                    val page2OverlayLeftX = page1Width.toFloat()

                                    // Page 2 starts 5 px (not dp) above the search bar's bottom
                                    // and is 35 dp tall. For example, with bottom 300 and 35 dp =
                                    // 105 px it spans y 295 to 400, between the same side insets
                                    // as page 1.
                                    val position2TopY = (fragment.findCachedView(IdRes.llHomeFixSearch) as LinearLayout).bottom.toFloat() - 5
                                    val page2OverlayTopY = position2TopY
                                    val page2OverlayBottomY = position2TopY + page2Height
                                    val position2 = RectF(page2OverlayLeftX, page2OverlayTopY, page2OverlayRightX, page2OverlayBottomY)
                                    val highLightPage2 = HighLightPage()

                                    highLightPage2.highLights.add(HighLightOption(position2, shape, page1Width))
                                    highLightPage2.everywhereCancelable = false
                                    highLightPage2.layoutResId = R.layout.dialog_home_ad_layout_page2
                                    highLightPage2.clickToDismissIds = intArrayOf(R.id.btnNext)
                                    highLightPage2.onLayoutInflatedListener = GuidePageCallback(21)
                                    builder.items.add(highLightPage2)
                                }

                                // 是否显示NavigatorBar
                                if (AppConfig.isShowNavigationBar) {
                                    // The third page

                                    val wm: WindowManager = fragment.context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                    val display: Display = wm.getDefaultDisplay()
                                    val size = Point()
                                    display.getSize(size)
                                    // height is the y size reported by the default display and
                                    // gives the bottom edge page 3 is measured from.
                                    val height = size.y

                                    val middleX = screenWidth / 2
                                    // 标记上下左右 上=x1 y1 下 x2y2
                                    val Xweight = SmartUtil.dp2px(30f)

                                    // Page 3 is a box 60 dp wide, centred horizontally, from 55 dp
                                    // to 5 dp above that bottom edge; y12 is its top and y11 its
                                    // bottom. For example, with width 1080, height 2200 and 3 px
                                    // per dp, x runs 450 to 630 and y 2035 to 2185.
                                    val x11 = middleX - Xweight
                                    val x12 = middleX + Xweight
                                    val y11 = height - SmartUtil.dp2px(5.0f)
                                    val y12 = height - SmartUtil.dp2px(55.0f)

                                    // RectF 依次为左、上、右、下
                                    val position3 = RectF(x11.toFloat(), y12.toFloat(), x12.toFloat(), y11.toFloat())
                                    val highLightPage3 = HighLightPage()

                                    highLightPage3.highLights.add(HighLightOption(position3, shape, page1Width))
                                    highLightPage3.everywhereCancelable = false
                                    highLightPage3.layoutResId = R.layout.dialog_home_ad_layout_page3
                                    highLightPage3.clickToDismissIds = intArrayOf(R.id.btnNext)
                                    // The last page gets HomeGuideDismissCallback with hasTab.
                                    // Pages 1 and 2 use GuidePageCallback with 20 and 21.
                                    highLightPage3.onLayoutInflatedListener = HomeGuideDismissCallback(hasTab)
                                    builder.items.add(highLightPage3)
                                }

                                // 显示引导页
                                if (TextUtils.isEmpty(builder.tabTitle)) {
                                    // Both checks run before the controller is created. An empty
                                    // tabTitle throws IllegalArgumentException, and a
                                    // fragment-built guide with no activity throws
                                    // IllegalStateException, so the guide must be started while
                                    // the fragment is attached.
                                    throw IllegalArgumentException("the param 'label' is missing, please call setLabel()")
                                }
                                if (builder.activity == null && builder.fragment != null) {
                                    throw IllegalStateException("activity is null, please make sure that fragment is showing when call NewbieGuide")
                                }
                                // The controller keeps its own count under countKey, and the guide
                                // starts only while that count is below showCounts and nothing is
                                // showing. isShowing is set before the post, so a second response
                                // arriving before the runnable runs does not post again.
                                val controller = NewbieGuideController(builder)
                                val shownCount = controller.preferences.getInt(controller.countKey, 0)
                                if (shownCount < controller.showCounts && !controller.isShowing) {
                                    controller.isShowing = true
                                    // Showing is deferred by posting to parentView's queue;
                                    // GuideCheckRunnable receives the count read above, the value
                                    // 2 and the controller.
                                    controller.parentView.post(GuideCheckRunnable(shownCount, 2, controller))
                                }
                            }
                        }
                    }
                }
                // Error fallback for kind 8, evaluated after the success path. A non-empty
                // errorMsg, or a bean not marked success, hides the navigation and shows the
                // single page the same way as the no-tab branch, sharing its loaded flag.
                val bean2 = result.data as BaseResponseBean<*>?
                if (!TextUtils.isEmpty(result.errorMsg) || (bean2 != null && bean2.success != true)) {
                    val erroCode = bean2?.code
                    val errorMsg = if (result.errorMsg != null) result.errorMsg else bean2?.msg
                    (fragment.findCachedView(IdRes.homeFixedNavigation) as Group).visibility = View.GONE
                    if (!fragment.loaded) {
                        fragment.loaded = true
                        (fragment.findCachedView(IdRes.vpTabHome) as ViewPager).adapter = fragment.tabHomeFragmentPagerAdapter
                    } else {
                        org.greenrobot.eventbus.EventBus.getDefault().post(NoTabHomeFragmentEvent(true))
                    }
                }
            }

            // Kind 9: result of choosing a retailer. Any non-null bean's msg is shown as a toast
            // whatever its success, and the navigation that follows does not depend on the result
            // at all.
            9 -> {
                val fragment = target as ChooseRetailerFragment
                val viewModel = extra as ChooseRetailerAndCategoryViewModel
                val result = value as ApiResult<*>
                val errorBean = result.data as BaseResponseBean<*>?
                if (errorBean != null) {
                    fragment.context
                    ToastUtils.showMessage(errorBean.msg)
                }
                // showColdStart 0 sets jump type 2. Otherwise it sets jump type 3 when the profile
                // is incomplete, or launches the main screen and finishes this activity when the
                // profile is complete.
                if (fragment.showColdStart == 0) {
                    viewModel.jumpType.value = 2
                } else {
                    if (!fragment.isProfileComplete) {
                        viewModel.jumpType.value = 3
                    } else {
                        ActivityUtils.launchMain(fragment.requireActivity())
                        fragment.activity?.finish()
                    }
                }
            }

            // Kind 10: identity result after PIN creation. A successful bean records isPopSeller
            // in AppConfig, falling back to false when the data or flag is missing, then branches
            // between the pop-seller H5 home and loading the terms.
            10 -> {
                val fragment = target as CreatePinTipsFragment
                val viewModel = extra as LoginViewModel
                val result = value as ApiResult<*>
                val response = result.data
                if (response != null && (response as BaseResponseBean<*>).success == true) {
                    val bean = result.data as BaseResponseBean<*>?
                    val successData = bean?.data as IdentityChoiceBean?
                    AppConfig.isPopSeller = successData?.isPopSeller ?: false
                    // Pop sellers get the country info saved under user_country_info and copied
                    // into AppConfig. buyerInfo.countryId, countryCode and currencySymbol fall
                    // back to empty strings, while AppConfig.countryId, telCode and roundFlagImage
                    // may stay null.
                    if (successData != null && successData.isPopSeller == true) {
                        val buyerInfo = BuyerInfo()
                        buyerInfo.countryInfo = successData.countryInfo
                        buyerInfo.belongOperationUserId = ""
                        buyerInfo.countryId = successData.countryInfo?.id ?: ""
                        SpUtils.putObject(buyerInfo, "user_country_info")
                        AppConfig.countryCode = successData.countryInfo?.countryCode ?: ""
                        AppConfig.countryId = successData.countryInfo?.id
                        AppConfig.currencySymbol = successData.countryInfo?.currencySymbol ?: ""
                        AppConfig.telCode = successData.countryInfo?.telCode
                        AppConfig.roundFlagImage = successData.countryInfo?.roundFlagImage
                        val belongOperationUserId = buyerInfo.belongOperationUserId
                        // The host activity is finished right after the H5 home starts, which
                        // removes it from the back stack.
                        H5BrowseActivity.startWithHome(fragment.requireActivity(), ApiConfig.homeUrl())
                        fragment.activity?.finish()
                    } else {
                        viewModel.loadTerms()
                    }
                }
                val bean2 = result.data as BaseResponseBean<*>?
                if (!TextUtils.isEmpty(result.errorMsg) || (bean2 != null && bean2.success != true)) {
                    val errorCode = bean2?.code
                    val errorMsg = if (result.errorMsg != null) result.errorMsg else bean2?.msg
                    // A non-empty errorMsg or an unsuccessful bean also loads the terms, so a
                    // failure moves on the same way as a success for a non-pop seller.
                    viewModel.loadTerms()
                }
            }

            // Kind 12: reset-password response, forwarded as a raw ResponseBody result to the
            // fragment's static handler.
            12 -> {
                ResetPasswordNewFragment.onResetPasswordResponse(
                    target as ResetPasswordNewFragment,
                    extra as LoginViewModel,
                    value as ApiResult<ResponseBody>
                )
            }

            // Kind 13: reset-PIN response, forwarded to the fragment's static handler.
            13 -> {
                ResetPinFragment.handleLoginResponse(
                    target as ResetPinFragment,
                    extra as LoginViewModel,
                    value as ApiResult<*>
                )
            }

            else -> {
                // Fallback for every other kind: the result of uploading an accessory video. On
                // success the returned data string is recorded as a video url and the request
                // bodies are sent with saveAccessories; a failure does nothing here.
                val activity = target as AccessoryIncentiveActivity
                val viewModel = extra as RebateListViewModel
                val result = value as ApiResult<*>
                val response = result.data
                if (response != null && (response as BaseResponseBean<*>).success == true) {
                    val bean = result.data as BaseResponseBean<*>?
                    val successData = bean?.data as String?
                    if (activity.requestBodies.isNullOrEmpty()) {
                        // With no request bodies yet, a first body is created holding this url
                        // plus the activity's incentive id and type. If requestBodies is null,
                        // isNullOrEmpty is true but the safe-call add does nothing, and the let
                        // below skips the save.
                        val accessoryInfoDTOList = ArrayList<AccessoryInfoList>()
                        accessoryInfoDTOList.add(AccessoryInfoList(videoUrl = successData))
                        activity.requestBodies?.add(
                            AccessoryUploadInvoiceRequestBody(
                                accessoryInfoDTOList,
                                activity.incentiveId,
                                activity.incentiveType
                            )
                        )
                    } else {
                        (activity.requestBodies?.get(0) as AccessoryUploadInvoiceRequestBody?)?.run {
                            // 如果加过多张，那使用原有的list加新的上去.
                            accessoryInfoDTOList?.add(AccessoryInfoList(videoUrl = successData))
                        }
                    }
                    // Later uploads append to the first body's list, so each save sends every url
                    // collected so far; execute receives the whole list and
                    // viewModel.uploadResult.
                    activity.requestBodies?.let {
                        viewModel.repository.execute(
                            ApiClient.getService().saveAccessories(it),
                            viewModel.uploadResult
                        )
                    }
                }
            }
        }
    }
}
