/*
 * Builds the account screen: it inflates the layout, ties the fragment-scoped
 * HomeActivityViewModel's LiveData to observer objects that get this fragment, and sets up views
 * based on whether SpUtils holds a "USERKEY" and on the AppConfig incentive flags. Every tappable
 * view uses this fragment as its click listener, so all navigation goes through onClick, which
 * first sends logged-out users to login and then branches on the view id. Public fields such as
 * walletBalance, buyerId, googleAdsId and promotionType hold the state that onClick and
 * refreshWalletAmounts read. onCreateView must run first, because it assigns homeViewModel,
 * googleAdsId and the lateinit clearCacheView that onStart, onClick and refreshCacheSize rely on.
 */
package com.transsion.shopnc.fragment

import app.api.ApiClient
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.alertview.AlertView
import com.egatee.store.R
import com.facebook.login.widget.g_2
import com.facebook.login.widget.k_2
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.activity.MainObserver
import com.transsion.shopnc.address.AddressManageActivity
import com.transsion.shopnc.aftersale.list.AfterSalesListActivity
import com.transsion.shopnc.env.LanguageUtils
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.integral.activity.IntegralListActivity
import com.transsion.shopnc.member.PersionalInfoActivity
import com.transsion.shopnc.member.SwitchLanguageActivity
import com.transsion.shopnc.member.account.ChangePasswordActivity
import com.transsion.shopnc.member.account.bindingphone.BindingPhoneTipsDialogActivity
import com.transsion.shopnc.member.account.devices.DevicesManagerActivity
import com.transsion.shopnc.member.qrcode.MyQRCodeActivity
import com.transsion.shopnc.rebate.accessory.AccessoryIncentiveActivity
import com.transsion.shopnc.salesman.FollowRecordListActivity
import com.transsion.shopnc.salesman.MySalesmanActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.AccountOrderItemView
import com.transsion.shopnc.widget.AccountSettingItemView
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import dialog.AlertDialogBuilder
import config.ApiConfig
import dialog.ActionSheetDialog
import kotlinx.coroutines.b0_2
import org.greenrobot.eventbus.ThreadMode
import app.callbacks.MultiCallback
import dialog.BaseDialog
import app.account.listeners.CheckedChangeListener
import app.account.listeners.ClearCacheListener
import app.account.listeners.ViewModelObserver
import app.account.listeners.ViewObserver
import app.account.listeners.LogoutSheetListener
import app.util2.LoginNavigator
import app.databinding.LoadingDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import config.AppConfig
import app.util.AppInfoUtils
import utils.CacheSizeUtils
import app.account.phone.OrderNavigator
import navigation.Navigator
import state.AppUpdateState
import app.app.observer.DispatchObserver

/**
 * The type Account fragment.
 */
class AccountFragment() : Fragment(), View.OnClickListener {
    /**
     * Wallet amount text; refreshWalletAmounts puts AppConfig.currencySymbol in front of it and
     * shows "-" while it is null.
     */
    var walletAmount: String? = null
    /**
     * Incentive amount; it is passed through AppInfoUtils.formatAmountString before the currency
     * symbol is added, and shows "-" while null.
     */
    var incentiveAmount: String? = null
    /**
     * Read from SpUtils key "key_google_ads_id" in onCreateView; onStart loads wallet info only
     * when it is non-empty, and it is handed to openWallet on wallet taps.
     */
    var googleAdsId: String = ""
    /**
     * Shown as is in tvCouponCount, or "-" while null.
     */
    var couponCount: String? = null
    /**
     * Starts as ApiConfig.myWallet(); the withdraw and wallet taps overwrite it before it is sent
     * as the "clickWalkUrl" extra to BindingPhoneTipsDialogActivity.
     */
    var walletUrl: String = ApiConfig.myWallet()
    /**
     * Zero means no buyer id is known, and the QR code tap then does nothing.
     */
    var buyerId: Int = 0
    /**
     * Sent together with buyerId to MyQRCodeActivity.
     */
    var buyerName = ""
    /**
     * Its format picks the wallet route: text matching a signed decimal opens the wallet directly,
     * anything else (including the empty default) opens the phone-binding tips screen.
     */
    var walletBalance: String = ""
    /**
     * -1 when both incentive tiles show, 0 for purchase incentive only, 1 for accessory incentive
     * only; a tap on viewPromotionLeft opens the accessory screen only for 1.
     */
    var promotionType = -1
    /**
     * Holds the logout action sheet built on each clLogout tap.
     */
    var actionSheet: ActionSheetDialog? = null
    var contentDelegate: LoadingDialog? = null
    /**
     * Replaced by a new dialog on every clear-cache tap; ClearCacheListener instances receive this
     * fragment.
     */
    var clearCacheDialog: BaseDialog? = null

    /**
     * Null until onCreateView, so the ?. calls in onStart and onClick do nothing before that.
     */
    var homeViewModel: HomeActivityViewModel? = null

    /**
     * Loaded from R.array.languageTitles; the entry equal to the current language label sets
     * selectedLanguageIndex, which is sent as "select_item".
     */
    var languageTitles: Array<String>? = null
    var selectedLanguageIndex = 0

    /**
     * Assigned near the end of onCreateView; calling refreshCacheSize before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clearCacheView: AccountSettingItemView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_account_layout_new, container, false)
        // ViewModelProvider(this) scopes the model to this fragment, so it is kept across
        // configuration changes of this fragment, not shared through the host activity.
        val model = ViewModelProvider(this).get(HomeActivityViewModel::class.java)
        homeViewModel = model
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again when the view is recreated; the same observer classes are reused with different
        // integer arguments for each LiveData.
        model.accountInfo.observe(viewLifecycleOwner, ViewObserver(view, this, 0))
        model.walletInfo.observe(viewLifecycleOwner, ViewModelObserver(this, 0))
        model.noticeData.observe(viewLifecycleOwner, MainObserver(3))
        // Resets the "firstClickMyShop" flag to false each time the view is built; a tvMyShop tap
        // sets it back to true.
        SpUtils.save(false, "firstClickMyShop")
        model.couponInfo.observe(viewLifecycleOwner, ViewModelObserver(this, 1))
        model.accountStatus.observe(viewLifecycleOwner, DispatchObserver(view, 5))
        googleAdsId = SpUtils.getString2("key_google_ads_id")
        model.memberInfo.observe(viewLifecycleOwner, ViewObserver(view, this, 1))
        model.incentiveInfo.observe(viewLifecycleOwner, ViewModelObserver(this, 2))

        // TextUtils.isEmpty treats both null and "" as logged out; refresh is turned off, the name
        // shows the sign-in prompt and the logout row is hidden.
        if(TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            // onStart reads this refresh-enabled flag to decide whether to load account data, so
            // it works as the logged-in marker.
            view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(false)
            view.findViewById<TextView>(R.id.name_tv)
                .setText(getString(R.string.sign_in_register))
            view.findViewById<ConstraintLayout>(R.id.clLogout).setVisibility(View.GONE)
        } else {
            view.findViewById<ConstraintLayout>(R.id.clLogout).setVisibility(View.VISIBLE)

            // Logged in: requests the identity choice into accountStatus, which DispatchObserver
            // watches from the line above.
            model.repository.execute(ApiClient.getService().getIdentityChoice(), model.accountStatus)
            // Pull-to-refresh is handled by a MultiCallback that holds both the model and this
            // fragment.
            view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshListener(
                MultiCallback(11, model, this))

            // The logout row gets its listener only in the logged-in branch.
            view.findViewById<ConstraintLayout>(R.id.clLogout).setOnClickListener(this)
        }

        // Both incentives on: the left tile shows purchase incentive and the right tile shows
        // accessory incentive, each with its own icon and stroke background.
        if (AppConfig.purchaseIncentive && AppConfig.accessoryIncentive) {
            //两个都显示
            promotionType = -1
            view.findViewById<Group>(R.id.groupAccessoryIncentive).setVisibility(View.VISIBLE)
            view.findViewById<ConstraintLayout>(R.id.clMyPromotion).setVisibility(View.VISIBLE)
            view.findViewById<TextView>(R.id.tvRebate).text =
                getString(R.string.purchase_incentive_n)
            view.findViewById<ImageView>(R.id.ivRebate)
                .setImageResource(R.drawable.icon_account_incentive)
            view.findViewById<View>(R.id.viewPromotionLeft).background =
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_stroke_f4b804_10corner,
                )
            view.findViewById<TextView>(R.id.tvAccessoryIncentive).text =
                getString(R.string.accessory_incentive_n)
            view.findViewById<ImageView>(R.id.ivAccessoryIncentive)
                .setImageResource(R.drawable.icon_account_accessory_incentive)
            view.findViewById<View>(R.id.viewPromotionRight).background =
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.bg_stroke_4285f4_10corner,
                )
        } else {
            //默认隐藏，有哪个显示哪个
            view.findViewById<ConstraintLayout>(R.id.clMyPromotion).setVisibility(View.GONE)
            // INVISIBLE, unlike GONE, keeps the accessory group and right tile in the layout so
            // the constraints that refer to them still resolve.
            view.findViewById<Group>(R.id.groupAccessoryIncentive).setVisibility(View.INVISIBLE)
            view.findViewById<View>(R.id.viewPromotionRight).visibility = View.INVISIBLE
            if (AppConfig.purchaseIncentive) {
                //显示购机返利
                promotionType = 0
                view.findViewById<ConstraintLayout>(R.id.clMyPromotion).setVisibility(View.VISIBLE)
                view.findViewById<TextView>(R.id.tvRebate).text =
                    getString(R.string.purchase_incentive_n)
                view.findViewById<ImageView>(R.id.ivRebate)
                    .setImageResource(R.drawable.icon_account_incentive)
                view.findViewById<View>(R.id.viewPromotionLeft).background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_stroke_f4b804_10corner)
            }
            if (AppConfig.accessoryIncentive) {
                //显示配件激励
                promotionType = 1
                view.findViewById<ConstraintLayout>(R.id.clMyPromotion).setVisibility(View.VISIBLE)
                view.findViewById<TextView>(R.id.tvRebate).text =
                    getString(R.string.accessory_incentive_n)
                view.findViewById<ImageView>(R.id.ivRebate)
                    .setImageResource(R.drawable.icon_account_accessory_incentive)
                view.findViewById<View>(R.id.viewPromotionLeft).background =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_stroke_4285f4_10corner)
            }
        }

        // The Material refresh header is set in both login states, even where refresh is turned
        // off.
        view.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setRefreshHeader(
            MaterialHeader(view.context)
        )

        // 顶部用户头像点击 (top user avatar tap). Every listener below is this fragment, so while logged
        // out each of these taps ends in the login redirect at the top of onClick.
        view.findViewById<ImageView>(R.id.iv_menu_head).setOnClickListener(this) // 顶部用户头像点击
        view.findViewById<RelativeLayout>(R.id.tvWithdrawal).setOnClickListener(this) // 立即提款
        view.findViewById<ConstraintLayout>(R.id.couponView).setOnClickListener(this) // 我的优惠券
        view.findViewById<ConstraintLayout>(R.id.incentiveView).setOnClickListener(this) // 我的购机返利view
        view.findViewById<ConstraintLayout>(R.id.clMyWallet).setOnClickListener(this) // 我的钱包

        // 我的订单头部点击区域
        view.findViewById<TextView>(R.id.rl_myorder).setOnClickListener(this) // 点击查看更多
        view.findViewById<AccountOrderItemView>(R.id.unpaid_tv).setOnClickListener(this) // 我的订单-未付款
        view.findViewById<AccountOrderItemView>(R.id.un_shipped_tv).setOnClickListener(this) // 我的订单-代发货
        view.findViewById<AccountOrderItemView>(R.id.un_received_tv).setOnClickListener(this) // 我的订单-待收货
        view.findViewById<AccountOrderItemView>(R.id.after_sale_tv).setOnClickListener(this) // 我的订单-售后

        // 我的订单其他点击区域
        view.findViewById<AccountOrderItemView>(R.id.rl_purchased).setOnClickListener(this) // 购买过的
        view.findViewById<AccountOrderItemView>(R.id.rl_review).setOnClickListener(this) // 我的评论
        view.findViewById<AccountOrderItemView>(R.id.rl_wishlist).setOnClickListener(this) // 我的收藏

        // 设置的点击区域
        view.findViewById<AccountSettingItemView>(R.id.rl_language).setOnClickListener(this) // 切换语言
        view.findViewById<AccountSettingItemView>(R.id.rl_change_psw)
            .setOnClickListener(this) // 修改登录密码
        view.findViewById<AccountSettingItemView>(R.id.rl_clear_cache)
            .setOnClickListener(this) // 清理缓存
        view.findViewById<AccountSettingItemView>(R.id.rl_version).setOnClickListener(this) // 版本

        view.findViewById<AccountSettingItemView>(R.id.rl_address).setOnClickListener(this) // 地址管理
        view.findViewById<ImageView>(R.id.ivQr).setOnClickListener(this) // 我的二维码
        view.findViewById<AccountSettingItemView>(R.id.rl_line_devices)
            .setOnClickListener(this) // 我的登录设备
        view.findViewById<AccountSettingItemView>(R.id.rl_LoginContactUs)
            .setOnClickListener(this) //联系我们
        view.findViewById<TextView>(R.id.name_tv).setOnClickListener(this)// 点击登录和注册

        view.findViewById<AccountOrderItemView>(R.id.my_salesman_tv)
            .setOnClickListener(this) // 我的业务员
        view.findViewById<AccountOrderItemView>(R.id.tv_my_visit_record).setOnClickListener(this) // 我的拜访记录
        view.findViewById<View>(R.id.viewPromotionLeft).setOnClickListener(this) // 我的购机返利或者配件激励
        view.findViewById<View>(R.id.viewPromotionRight).setOnClickListener(this) // 我的配件激励
        //商家店铺
        view.findViewById<TextView>(R.id.tvMyShop).setOnClickListener(this)
        view.findViewById<AccountOrderItemView>(R.id.my_subscription_tv).setOnClickListener(this)
        // The wallet-amount checkbox reports changes to a CheckedChangeListener that holds this
        // fragment.
        view.findViewById<CheckBox>(R.id.cbShowWalletAmount)
            .setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        languageTitles = resources.getStringArray(R.array.languageTitles)
        // If no locale is returned, the language row keeps its default text and
        // selectedLanguageIndex stays 0.
        val languageCode = LanguageUtils.getCurrentLocale(requireContext())
        if (languageCode != null) {
            val currentLan = LanguageUtils.getLanguageLabel(languageCode)
            view.findViewById<AccountSettingItemView>(R.id.rl_language)
                .setRightText(currentLan)
            // Compares the display label with each title; with duplicate titles the last match
            // wins, and with no match the index stays 0.
            languageTitles?.forEachIndexed { index, s ->
                if (s == currentLan)
                    selectedLanguageIndex = index
            }
        }

        view.findViewById<AccountSettingItemView>(R.id.rl_version).setLeftInfoText(
            AppInfoUtils.getVersionName(
                requireActivity()
            )
        )

        // AppUpdateState.hasNewVersion is read only while the view is built; a later change shows
        // only after the view is recreated.
        if (AppUpdateState.hasNewVersion) {
            view.findViewById<AccountSettingItemView>(R.id.rl_version).setNoticeShow(View.VISIBLE)
            view.findViewById<AccountSettingItemView>(R.id.rl_version)
                .setRightIconVisibility(View.VISIBLE)
            view.findViewById<AccountSettingItemView>(R.id.rl_version)
                .setRightText(getString(R.string.update_version))
        } else {
            view.findViewById<AccountSettingItemView>(R.id.rl_version).setNoticeShow(View.GONE)
            view.findViewById<AccountSettingItemView>(R.id.rl_version)
                .setRightIconVisibility(View.GONE)
            // Passing null clears any earlier "update" label on the version row.
            view.findViewById<AccountSettingItemView>(R.id.rl_version).setRightText(null)
        }

        clearCacheView = view.findViewById(R.id.rl_clear_cache)
        // Runs after clearCacheView is assigned, because refreshCacheSize writes into it.
        refreshCacheSize()
        return view
    }

    /**
     * EventBus registration happens in onViewCreated behind an isRegistered check, so a recreated
     * view does not register twice. Unregistering here on fragment destroy, not view destroy,
     * means events can arrive while view is null, which the view?. handlers allow for.
     */
    override fun onDestroy() {
        super.onDestroy()

        // unregister EventBus
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Cached Views belong to the destroyed view tree; clearing the cache stops findCachedView
        // from returning them after the view is recreated.
        viewCache.clear()
    }
    /**
     * Checked means amounts hidden: showAccountAmount true unchecks the box, while false or null
     * checks it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAmountEvent(event: ShowAmountEvent) {
        view?.findViewById<CheckBox?>(R.id.cbShowWalletAmount)?.apply {
            isChecked = !(event.showAccountAmount ?: false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Goes by the refresh-enabled flag that onCreateView turns off only when logged out. A
        // null view gives false, so no data loads.
        var isOrderInfoViewAttachedToWindow = view != null && view?.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)?.isEnableRefresh ?: false
        if (isOrderInfoViewAttachedToWindow) {
            homeViewModel?.loadAccountInfo()
            if (googleAdsId.isNotEmpty()) {
                // Wallet info needs the ads id; with an empty id only account info is reloaded.
                homeViewModel?.loadWalletInfo(googleAdsId)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Maps view id to View in insertion order; emptied in onDestroyView.
     */
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * On a miss it searches the current view and caches only a non-null result, so missing ids are
     * searched again each call and a null fragment view returns null.
     */
    fun findCachedView(id: Int): View? {
        val cacheView = viewCache[id]
        if (cacheView == null) {
            val view = view?.findViewById<View>(id)
            if (view != null) viewCache[id] = view
            return view
        }
        return cacheView
    }

    /**
     * AppConfig.showAmount decides between the real figures and masks, and the checkbox is set to
     * the opposite (checked means hidden). Example: symbol "S", walletAmount "100" gives "S100"; a
     * null couponCount shows "-".
     */
    fun refreshWalletAmounts() {
        if (AppConfig.showAmount) {
            if (walletAmount != null) {
                view?.findViewById<AppCompatTextView?>(R.id.tvMyWalletAmount)?.apply {
                    text = AppConfig.currencySymbol + walletAmount
                }
            } else view?.findViewById<AppCompatTextView?>(R.id.tvMyWalletAmount)?.text = "-"
            if (incentiveAmount != null) {
                view?.findViewById<AppCompatTextView?>(R.id.tvIncentiveAmount)?.apply {
                    text = AppConfig.currencySymbol + AppInfoUtils.formatAmountString(incentiveAmount)
                }
            } else view?.findViewById<AppCompatTextView?>(R.id.tvIncentiveAmount)?.text = "-"
            view?.findViewById<TextView?>(R.id.tvCouponCount)?.text = couponCount ?: "-"
            // CompoundButton only calls its OnCheckedChangeListener when the checked state
            // actually changes, so setting an unchanged value here fires nothing.
            view?.findViewById<CheckBox?>(R.id.cbShowWalletAmount)?.isChecked = false
        } else {
            view?.findViewById<AppCompatTextView?>(R.id.tvMyWalletAmount)?.text =
                "******"
            view?.findViewById<AppCompatTextView?>(R.id.tvIncentiveAmount)?.text =
                "******"
            view?.findViewById<TextView?>(R.id.tvCouponCount)?.text = "******"
            view?.findViewById<CheckBox?>(R.id.cbShowWalletAmount)?.isChecked = true
        }
    }

    fun refreshCacheSize() {
        // Any exception while measuring the cache shows "0MB" in place of a size.
        val cacheSize = try {
            CacheSizeUtils.getTotalCacheSize(activity?.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
            "0MB"
        }
        clearCacheView.setRightText(cacheSize)
    }

    override fun onClick(v: View) {
        // Login gate for every tap: with an empty "USERKEY" the login screen opens with argument 2
        // and no branch below runs.
        if (TextUtils.isEmpty(SpUtils.getString2("USERKEY"))) {
            LoginNavigator.openLogin(activity, 2)
            return
        }
        when (v.id) {

            // 顶部用户头像点击
            R.id.iv_menu_head -> {
                startActivity(Intent(activity, PersionalInfoActivity::class.java))
            }
            //立即提现
            R.id.tvWithdrawal -> {
                // Withdraw URL built on the pay host; it is used only if the phone-binding screen
                // is shown.
                walletUrl = ApiConfig.payUrl + "/wallet/withdraw"
                // Optional sign, digits, optional fraction: "12.50" and "-3" match; "", "12." and
                // "1,000" do not and lead to the binding screen.
                if ((walletBalance).matches("[-+]?\\d+(\\.\\d+)?".toRegex())) {
                    //已绑定手机号直接跳转
                    homeViewModel?.openWallet(googleAdsId)
                } else {
                    //未绑定手机号,提醒去绑定，并带上跳转地址
                    val context = requireContext()
                    context.startActivity(
                        Intent(context, BindingPhoneTipsDialogActivity::class.java)
                            .putExtra("clickWalkUrl", walletUrl)
                    )
                }
            }
            //我的优惠券
            R.id.couponView -> {
                g_2.l(v.context, "AccountFragment")
            }
            com.appsflyer.R.id.custom -> {
                k_2.openPendingLink(v.context)
            }
            //我的购机返利
            R.id.incentiveView -> {
                // Opens the reward page of the pay host in the in-app browser.
                H5BrowseActivity.startWithUrl(
                    requireActivity(),
                    ApiConfig.payUrl + "/#/wallet/reward")
            }
            //我的钱包
            R.id.clMyWallet -> {
                // Resets walletUrl to the wallet home, since an earlier withdraw tap may have
                // changed it.
                walletUrl = ApiConfig.myWallet()
                if ((walletBalance).matches("[-+]?\\d+(\\.\\d+)?".toRegex())) {
                    //已绑定手机号直接跳转
                    homeViewModel?.openWallet(googleAdsId)
                } else {
                    //未绑定手机号,提醒去绑定，并带上跳转地址
                    val context = requireContext()
                    context.startActivity(
                        Intent(context, BindingPhoneTipsDialogActivity::class.java)
                            .putExtra("clickWalkUrl", walletUrl)
                    )
                }
            }

            // 我的订单头部点击区域
            R.id.rl_myorder -> { //所有订单
                // Status 0 lists all orders; 1 to 3 match the unpaid, to-ship and to-receive rows
                // below, and all pass false as the last argument.
                OrderNavigator.openOrderList(v.context, 0, false)
            }

            R.id.unpaid_tv -> { //未付款
                OrderNavigator.openOrderList(v.context, 1, false)
            }
            R.id.un_shipped_tv -> { //待发货
                OrderNavigator.openOrderList(v.context, 2, false)
            }
            R.id.un_received_tv -> { //待收货
                OrderNavigator.openOrderList(v.context, 3, false)
            }
            R.id.after_sale_tv -> { //售后
                val activity = activity
                activity?.startActivity(
                    Intent(
                        activity,
                        AfterSalesListActivity::class.java
                    )
                )
            }

            // 我的订单其他点击区域
            R.id.rl_purchased -> { // 购买过的
                // The cast requires the view's context to be an Activity, or a ClassCastException
                // is thrown; the review and wishlist branches make the same cast.
                H5BrowseActivity.startWithUrl(v.context as Activity, ApiConfig.purchasedUrl())
            }
            R.id.rl_review -> { // 我的评论
                H5BrowseActivity.startWithUrl(
                    v.context as Activity,
                    ApiConfig.htmlUrl + "/pdComment/myComments"
                )
            }
            R.id.rl_wishlist -> { // 我的收藏
                H5BrowseActivity.startWithUrl(v.context as Activity, ApiConfig.wishlistUrl())
            }

            R.id.my_salesman_tv -> { // 我的业务员
                val activity = activity
                activity?.startActivity(
                    Intent(
                        activity,
                        MySalesmanActivity::class.java
                    )
                )
            }
            R.id.tv_my_visit_record -> { // 我的拜访记录
                val activity = activity
                activity?.startActivity(
                    Intent(
                        activity,
                        FollowRecordListActivity::class.java
                    )
                )
            }
            // 设置的点击区域
            R.id.rl_address -> { // 地址管理
                v.context.startActivity(Intent(v.context, AddressManageActivity::class.java))
            }
            R.id.ivQr -> { // 我的二维码
                activity?.let {
                    // This return leaves onClick itself, so nothing opens while buyerId is still
                    // 0.
                    if (buyerId == 0) return
                    it.startActivity(
                        Intent(it, MyQRCodeActivity::class.java)
                            .putExtra("buyerId", buyerId)
                            .putExtra("buyerName", buyerName)
                    )
                }
            }
            R.id.rl_line_devices -> { // 我的登录设备
                v.context.startActivity(Intent(v.context, DevicesManagerActivity::class.java))
            }
            R.id.rl_LoginContactUs -> { // 联系我们
                // When this check on clientServiceTel passes, the contact row is hidden through
                // findCachedView and no dialog opens.
                if (b0_2.v(homeViewModel?.accountInfo?.value?.data?.data?.clientServiceTel)) {
                    findCachedView(R.id.rl_LoginContactUs)?.visibility = View.GONE
                    return
                }
                // Each entry adds "key:tel/", trailing slash included; entries A/1 and B/2 give
                // "A:1/B:2/". Remarks are gathered in the same order, and an empty list gives ""
                // and no names.
                homeViewModel?.accountInfo?.value?.data?.data?.clientServiceTel?.let { list ->
                    activity?.let {
                        var telMessageString: String = ""
                        val userTagName = ArrayList<String>()
                        list.forEach { item ->
                            telMessageString +=
                                item.key + ":" + item.tel + "/"
                            userTagName.add(item.remark)
                        }
                        ToastUtils.showContactDialog(it, telMessageString, userTagName)
                    }
                }
            }

            R.id.rl_clear_cache -> { // 清理缓存
                // Confirm and cancel use ClearCacheListener with arguments 0 and 1, both holding
                // this fragment.
                clearCacheDialog = AlertDialogBuilder(requireActivity(), 0)
                    .create(
                        resources.getString(R.string.clear_cache) + "?",
                        resources.getString(R.string.t_confirm),
                        resources.getString(R.string.t_cancel),
                        ClearCacheListener(this, 0)
                    )
                clearCacheDialog?.setCancelOnClickListener(ClearCacheListener(this, 1))
                clearCacheDialog?.show()
            }

            R.id.clLogout -> {
                // One-item sheet holding the logoff label, with cancel as its own button;
                // LogoutSheetListener handles the choice.
                actionSheet = ActionSheetDialog(
                    getString(R.string.bt_cancel),
                    -1,
                    arrayOf<String>(
                        getString(R.string.setting_logoff)
                    ),
                    requireActivity(),
                    AlertView.Style.ActionSheet,
                    LogoutSheetListener(this)
                )
                actionSheet?.show()
            }
            //  修改密码
            R.id.rl_change_psw -> {
                // The request goes through the activity, so result code 2004 reaches the
                // activity's onActivityResult, not this fragment's; with a null activity nothing
                // starts.
                activity.let {
                    it?.startActivityForResult(
                        Intent(activity, ChangePasswordActivity::class.java),
                        2004
                    )
                }
            }
            //语言
            R.id.rl_language -> {
                activity?.let {
                    // Sends the index found in onCreateView, plus LanguageType 0.
                    startActivity(
                        Intent(it, SwitchLanguageActivity::class.java)
                            .putExtra("select_item", selectedLanguageIndex)
                            .putExtra("LanguageType", 0)
                    )
                }
            }
            R.id.viewPromotionLeft -> {//购机返利,配件激励
                activity?.let {
                    // Only promotionType 1 opens the accessory screen; -1 and 0 open the purchase
                    // incentive page.
                    if (promotionType == 1) {
                        it.startActivity(Intent(it, AccessoryIncentiveActivity::class.java))
                    } else {
                        Navigator.openPurchaseIncentive(it)
                    }
                }
            }
            R.id.viewPromotionRight -> {//配件激励
                activity?.let {
                    it.startActivity(Intent(it, AccessoryIncentiveActivity::class.java))
                }
            }
            R.id.rl_version -> {//版本升级
                // Passes true to AppUpdateState.checkUpdate when the user taps the version row.
                AppUpdateState.checkUpdate(true)
            }
            R.id.tvMyShop -> { //店铺
                // 点击了myShop (My Shop tapped). Saved with SpUtils.put, while onCreateView resets it
                // with SpUtils.save.
                SpUtils.put(true, "firstClickMyShop") //点击了myShop
                H5BrowseActivity.startWithUrl(
                    requireActivity(),
                    ApiConfig.sellerUrl)
            }
            R.id.my_subscription_tv -> { //我的签约服务
                H5BrowseActivity.startWithUrl(
                    requireActivity(),
                    ApiConfig.sellerUrl + "/service/subscription")
            }
            R.id.tvEPoint -> {
                // Tells IntegralListActivity "PrimaryMenuFragment" as previousName.
                v.context.let { it.startActivity(Intent(it, IntegralListActivity::class.java).putExtra("previousName","PrimaryMenuFragment"))}
            }
        }
    }

    companion object {
        @JvmField
        var sharedList: List<com.transsion.shopnc.bean.SalesmanBaseInfo>? = null
    }
}
