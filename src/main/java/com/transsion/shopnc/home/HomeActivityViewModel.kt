package com.transsion.shopnc.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseViewModel
import com.transsion.shopnc.base.mvvm.livedata.IntLiveData
import com.transsion.shopnc.base.mvvm.livedata.StringLiveData
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.goods.detailnew.CouponsRequestBody
import com.transsion.shopnc.member.account.devices.DevicesRequestBody
import com.transsion.shopnc.utils.SpUtils
import app.aftersale.listener.LiveDataOwner

class HomeActivityViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Every request below goes through this repository, which is tied to the request scope.
     */
    val repository = LiveDataOwner(
        getRequestScope(),
        11
    )


    val stringData = StringLiveData()
    /**
     * True until the caller sets it false after the first load.
     */
    var isFirstLoad = true//首次加载
    /**
     * Results are typed Any?, so observers must check and cast what they receive.
     */
    val deviceIdResult = MutableLiveData<Any?>()
    val googleAdsIdResult = MutableLiveData<Any?>()
    val statusResult = MutableLiveData<Any?>()
    val bannersResult = MutableLiveData<Any?>()
    val homeDataResult = MutableLiveData<Any?>()
    val flashSaleResult = MutableLiveData<Any?>()
    val tabDataResult = MutableLiveData<Any?>()
    val couponsResult = MutableLiveData<Any?>()
    val couponStatusResult = MutableLiveData<Any?>()

    val secondShopInfoResult = MutableLiveData<Any?>()
    val secondHomeInfoResult = MutableLiveData<Any?>()

    val shopModuleResult = MutableLiveData<Any?>()
    val shopListResult = MutableLiveData<Any?>()
    val youMayLikeResult = MutableLiveData<Any?>()
    val itemDetailResult = MutableLiveData<Any?>()
    val intState = IntLiveData()

    val deviceInfoResult = MutableLiveData<Any?>()

    //设备bindGoogleDevice
    val googleDeviceResult = MutableLiveData<Any?>()

    val deviceStatusResult = MutableLiveData<Any?>()

    val deviceUnbindResult = MutableLiveData<Any?>()

    val deviceCheckResult = MutableLiveData<Any?>()


    val popupResult = MutableLiveData<Any?>()
    val noticeResult = MutableLiveData<Any?>()
    val cartCountResult = MutableLiveData<Any?>()

    val newUserCouponResult = MutableLiveData<Any?>()
    val businessInfoResult = MutableLiveData<Any?>()

    val businessModuleResult = MutableLiveData<Any?>()
    val liveModuleResult = MutableLiveData<Any?>()
    val cartResult = MutableLiveData<Any?>()

    val wishNumData = MutableLiveData<Any?>()
    val addToCartResult = MutableLiveData<Any?>()
    val wishResult = MutableLiveData<Any?>()
    val sellerYouMayLikeResult = MutableLiveData<Any?>()
    val shopPageResult = MutableLiveData<Any?>()
    val homeNavLiveData = MutableLiveData<Any?>()

    /** Set while a pull-to-refresh is running; the home page reloads once it is back in view. */
    var needsReload = false
    val extraData = MutableLiveData<Any?>()
    val homeConfigData = MutableLiveData<Any?>()
    val userData = MutableLiveData<Any?>()

    val refreshEvent = MutableLiveData<Any?>()
    val scrollEvent = MutableLiveData<Any?>()
    val tabChangeEvent = MutableLiveData<Any?>()
    val loadMoreEvent = MutableLiveData<Any?>()
    /**
     * Two independent requests; the stored Google ads id is sent as it was read from preferences.
     */
    fun fetchAdsIds() {
        val googleAdsId = SpUtils.getString2("key_google_ads_id")
        repository.execute(ApiClient.getService().checkCurrentDevice(DevicesRequestBody(2, googleAdsId)), googleAdsIdResult)
        repository.execute(ApiClient.getService().listTrustedDevices(DevicesRequestBody(2, googleAdsId)), deviceIdResult)
    }

    fun fetchStatus() {
        repository.execute(ApiClient.getService().getProfileComplete(), statusResult)
    }

    //googleBind
    fun bindGoogleDevice(googleId: String) {
        repository.execute(ApiClient.getService().listTrustedDevices(DevicesRequestBody(appPlatform = 2, googleId = googleId)),googleDeviceResult)
    }

    /** Signs the device with this record id out; the devices screen reads the reply from googleAdsIdResult and lists again on code 1. */
    fun logout(id: String) {
        repository.execute(ApiClient.getService().logOutTrustedDevice(com.transsion.shopnc.member.account.devices.DevicesLogoutRequestBody(id)), googleAdsIdResult)
    }

    //获取优惠券
    fun fetchCoupons(body: CouponsRequestBody) {
        repository.execute(ApiClient.getService().getGoodsCoupon(body), couponsResult)
    }

    fun fetchBanners() {
        // Observers get this marker before the response, with hideMainLoading false so the main
        // loading state stays shown.
        homeDataResult.value = ApiResult<Any?>(isLoading = false)
        repository.execute(ApiClient.getService().getMainPageData(), homeDataResult)
    }

    fun fetchHomeData(homeRequestBodyBean: HomeRequestBodyBean) {
        // Shares homeDataResult with fetchHomeModules; the later response replaces the earlier
        // one.
        homeDataResult.value = ApiResult<Any?>(isLoading = false)
        repository.execute(ApiClient.getService().getMinHomePage(homeRequestBodyBean), homeDataResult)
    }

    fun fetchNewUserCoupon(businessFieldId: String) {
        val newUserCouponRequestBody = NewUserCouponRequestBody(businessFieldId)
        repository.execute(
            ApiClient.getService().sendNewUserCoupon(newUserCouponRequestBody),
            newUserCouponResult
        )
    }

    fun fetchBusinessInfo(businessFieldId: String) {

        repository.execute(ApiClient.getService().getNewUserProductList(businessFieldId), businessInfoResult)
    }

    //业务模块
    fun fetchShopModule(moduleShopInfoRequestBodyBean: ShopModuleRequestBodyBean) {
        repository.execute(ApiClient.getService().listShopModuleProducts(moduleShopInfoRequestBodyBean), shopModuleResult)
    }

    fun fetchYouMayLike(body: YouMayLikeRequestBody) {

        repository.execute(ApiClient.getService().searchRecommendProducts(body), youMayLikeResult)
    }

    fun fetchSecondShopInfo(secondShopInfoRequestBodyBean: SecondShopInfoRequestBodyBean) {
        // hideMainLoading is true here, so this refresh runs without the main loading state.
        secondShopInfoResult.value = ApiResult<Any?>(isLoading = true)
        repository.execute(
            ApiClient.getService().getSellerTwoPage(secondShopInfoRequestBodyBean),
            secondShopInfoResult
        )
    }

    /** A home sub-page (second page) by its page id; the marker asks for a refresh. */
    fun fetchSecondHomeInfo(body: SecondHomeInfoRequestBodyBean) {
        secondHomeInfoResult.value = ApiResult<Any?>(isLoading = true)
        repository.execute(ApiClient.getService().getSecondHomePage(body), secondHomeInfoResult)
    }

    fun fetchHomeModules(homeRequestBodyBean: HomeRequestBodyBean) {
        // Same LiveData as fetchHomeData, but the marker asks for the main loading state to be
        // hidden.
        homeDataResult.value = ApiResult<Any?>(isLoading = true)
        repository.execute(ApiClient.getService().getSellerHomePage(homeRequestBodyBean), homeDataResult)
    }

    fun fetchFlashSale(json: FlashSaleRequestBodyBean) {
        repository.execute(ApiClient.getService().getSellerFlashSaleProducts(json), flashSaleResult)
    }

    fun fetchShopInfo(
        shopInfoRequestBodyBean: ShopInfoRequestBodyBean
    ) {

        repository.execute(
            ApiClient.getService().getSellerMainPage(
                "5", shopInfoRequestBodyBean
            ), homeDataResult
        )
    }



    fun fetchItemDetail(id: String) {
        repository.execute(ApiClient.getService().getProductDetail(id, "", "", null), itemDetailResult)
    }

    fun addToCart(body: SingleAddToCartRequestBody) {

        repository.execute(ApiClient.getService().updateProductCount(body), cartResult)
    }

    /** The buyer's personal-centre summary (unread messages, unpaid orders) for the tabs. */
    fun refreshUserInfo() {
        repository.execute(
            ApiClient.getService().getPersonalCenter(SpUtils.getString2("key_google_ads_id")),
            tabDataResult
        )
    }

    /** The number of goods in the cart, for the cart tab's badge. */
    fun requestCartNum() {
        repository.execute(ApiClient.getService().getCartTotal(), cartCountResult)
    }

    /** The home tabs (navigation); labelId is the install referrer's label, empty for none. */
    fun fetchModuleData(labelId: String) {
        repository.execute(ApiClient.getService().getMainPageNav(HomeNavRequestBody(labelId)), homeNavLiveData)
    }

    fun checkDeviceStatus(googleId: String) {
        repository.execute(
            ApiClient.getService().checkCurrentDevice(
                DevicesRequestBody(appPlatform = 2, googleId = googleId)
            ),
            deviceCheckResult
        )
    }

    /** The account tab's header: personal-centre summary (avatar, name, amounts, order badges). */
    val accountInfo = MutableLiveData<ApiResult<com.transsion.shopnc.env.retrofitnet.BaseResponseBean<com.transsion.shopnc.bean.AccountInfoBean>>>()
    /** The result of signing out from the account tab. */
    val walletInfo = MutableLiveData<ApiResult<com.transsion.shopnc.env.retrofitnet.BaseResponseBean<String>>>()
    /** The country settings (which promotions the account tab shows). */
    val noticeData = MutableLiveData<ApiResult<com.transsion.shopnc.env.retrofitnet.BaseResponseBean<com.transsion.shopnc.member.account.login.ConfigBean>>>()
    /** The buyer's own information (id, name, bound phone) for the QR code and the wallet gate. */
    val couponInfo = MutableLiveData<ApiResult<com.transsion.shopnc.env.retrofitnet.BaseResponseBean<com.transsion.shopnc.bean.PersonalInfo>>>()
    /** Whether the buyer is also a POP seller (shop and subscription entries). */
    val accountStatus = MutableLiveData<ApiResult<com.transsion.shopnc.env.retrofitnet.BaseResponseBean<com.transsion.shopnc.member.account.login.IdentityChoiceBean>>>()
    /** The buyer's trusted login devices (the count on the devices row). */
    val memberInfo = MutableLiveData<ApiResult<com.transsion.shopnc.env.retrofitnet.BaseResponseBean<List<com.transsion.shopnc.member.account.devices.DevicesItemBean>>>>()
    /** The check of this device before the wallet opens. */
    val incentiveInfo = MutableLiveData<ApiResult<com.transsion.shopnc.env.retrofitnet.BaseResponseBean<Any>>>()

    /** The account tab's data: personal centre, the buyer's information and the country settings. */
    fun loadAccountInfo() {
        repository.execute(
            ApiClient.getService().getPersonalCenter(SpUtils.getString2("key_google_ads_id")),
            accountInfo
        )
        repository.execute(ApiClient.getService().getBuyerInformation(), couponInfo)
        repository.execute(ApiClient.getService().getAppCountrySetting(), noticeData)
    }

    /** The trusted devices of the buyer, seen from the device with this Google ads id. */
    fun loadWalletInfo(googleId: String) {
        repository.execute(
            ApiClient.getService().listTrustedDevices(DevicesRequestBody(2, googleId)),
            memberInfo
        )
    }

    /** Checks this device before the wallet opens; the observer opens it or asks to verify. */
    fun openWallet(googleId: String) {
        repository.execute(
            ApiClient.getService().checkCurrentDevice(DevicesRequestBody(2, googleId)),
            incentiveInfo
        )
    }

    /** The IM heartbeat the home and H5 pages send every two minutes ("3" or "4"); nothing reads the reply. */
    fun report(identityType: String) {
        repository.execute(ApiClient.getService().getImHeartbeat(identityType), MutableLiveData<Any?>())
    }
}
