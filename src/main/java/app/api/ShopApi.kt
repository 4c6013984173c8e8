/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls for pages, search,
 * cart, checkout, orders, after-sales, reviews, login, devices, rebates and messages. Retrofit
 * generates the implementation at runtime and turns each method's annotations into a request:
 * @Body objects go through the registered converter, @Field values are form-encoded, and @Path and
 * @Query values are placed in the URL. Every method returns an RxJava Observable, so a request is
 * sent per subscription. Most replies are parsed into BaseResponseBean wrappers; ResponseBody
 * results stay raw, and the mobile/index.php calls parse straight into their own beans.
 */
package app.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import com.transsion.shopnc.address.Address
import com.transsion.shopnc.address.AddressConfig
import com.transsion.shopnc.address.SellerAddress
import com.transsion.shopnc.address.SellerAddressReq
import com.transsion.shopnc.aftersale.BatchReturnBean
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesJsonBean
import com.transsion.shopnc.aftersale.apply.ApplyResult
import com.transsion.shopnc.aftersale.info.AfterSalesInfoBean
import com.transsion.shopnc.aftersale.list.AfterSaleListRequestBody
import com.transsion.shopnc.aftersale.list.AfterSalesListBean
import com.transsion.shopnc.aftersale.list.AfterSalesStatusListBean
import com.transsion.shopnc.aftersale.select.AfterSalesPrepareBean
import com.transsion.shopnc.aftersale.select.RefundAddress
import com.transsion.shopnc.bean.AccountInfoBean
import com.transsion.shopnc.bean.AddressNew
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.bean.LuckyDrawUrl
import com.transsion.shopnc.bean.PersonalInfo
import com.transsion.shopnc.cart.CartCheckedRequestBody
import com.transsion.shopnc.cart.CartDataBean
import com.transsion.shopnc.cart.CartNumberRequestBody
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.cart.CartYouMayLikeRequestBody
import com.transsion.shopnc.cart.SingleAddToCartBean
import com.transsion.shopnc.cart.SingleAddToCartRequestBody
import com.transsion.shopnc.cart.WishDataRequestBody
import com.transsion.shopnc.cashback.CashbackDataBean
import com.transsion.shopnc.coupons.bean.CouponsListBean
import com.transsion.shopnc.coupons.bean.CouponsListRequestBody
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.goods.categories.CategoryRequestBody
import com.transsion.shopnc.goods.categories.CategoryTabNewData
import com.transsion.shopnc.goods.categories.GroupCategoryData
import com.transsion.shopnc.goods.detailnew.AddToCartRequestBodyBean
import com.transsion.shopnc.goods.detailnew.CartTotalPrice
import com.transsion.shopnc.goods.detailnew.CouponsRequestBody
import com.transsion.shopnc.goods.detailnew.ProductDetailBean
import com.transsion.shopnc.goods.productlist.ProductRequestBody
import com.transsion.shopnc.goods.productlist.SellerFilterBean
import com.transsion.shopnc.goods.review.ProductReviewData
import com.transsion.shopnc.goods.review.ProductReviewRecordData
import com.transsion.shopnc.goods.review.ProductReviewRequestBody
import com.transsion.shopnc.goods.review.ProductWriteReviewData
import com.transsion.shopnc.goods.review.ReviewRecordData
import com.transsion.shopnc.goods.review.ReviewReplyData
import com.transsion.shopnc.goods.review.ReviewTypeData
import com.transsion.shopnc.goods.review.ReviewUsefulData
import com.transsion.shopnc.goods.search.SuggestWordRequestBody
import com.transsion.shopnc.goods.search.seller.SellerReq
import com.transsion.shopnc.goods.search.seller.SellerResp
import com.transsion.shopnc.home.ActivityDialogBean
import com.transsion.shopnc.home.FlashSaleRequestBodyBean
import com.transsion.shopnc.home.HomeDataBean
import com.transsion.shopnc.home.HomeNavRequestBody
import com.transsion.shopnc.home.HomeRequestBodyBean
import com.transsion.shopnc.home.HomeTabModuleBean
import com.transsion.shopnc.home.NewCouponBean
import com.transsion.shopnc.home.NewUserCouponBean
import com.transsion.shopnc.home.NewUserCouponRequestBody
import com.transsion.shopnc.home.SecondHomeInfoRequestBodyBean
import com.transsion.shopnc.home.SecondShopInfoRequestBodyBean
import com.transsion.shopnc.home.SellerYouMayLikeRequestBody
import com.transsion.shopnc.home.ShopFlashSaleData
import com.transsion.shopnc.home.ShopGoodsDataBean
import com.transsion.shopnc.home.ShopInfoRequestBodyBean
import com.transsion.shopnc.home.ShopModuleRequestBodyBean
import com.transsion.shopnc.home.YouMayLikeRequestBody
import com.transsion.shopnc.member.account.choose.BindCategoryRequestBody
import com.transsion.shopnc.member.account.choose.BindStoreTypeRequestBody
import com.transsion.shopnc.member.account.choose.ChooseCategoryBean
import com.transsion.shopnc.member.account.devices.DevicesItemBean
import com.transsion.shopnc.member.account.devices.DevicesLogoutRequestBody
import com.transsion.shopnc.member.account.devices.DevicesRequestBody
import com.transsion.shopnc.member.account.devices.DevicesSMSCheckBody
import com.transsion.shopnc.member.account.login.CheckIsPopByReasonKeyRequestBody
import com.transsion.shopnc.member.account.login.ConfigBean
import com.transsion.shopnc.member.account.login.CountryInfoBean
import com.transsion.shopnc.member.account.login.CustomContactBean
import com.transsion.shopnc.member.account.login.ForgotRequestBody
import com.transsion.shopnc.member.account.login.IdentityChoiceBean
import com.transsion.shopnc.member.account.login.InstallReferrerRequestBody
import com.transsion.shopnc.member.account.login.LoginRequestBody
import com.transsion.shopnc.member.account.login.LoginSMSRequestBody
import com.transsion.shopnc.member.account.login.LoginWithOtherBean
import com.transsion.shopnc.member.account.login.LoginWithOtherRequestBody
import com.transsion.shopnc.member.account.login.PhoneHasRegisterRequestBody
import com.transsion.shopnc.member.account.login.PinRequestBody
import com.transsion.shopnc.member.account.login.PopInformationBean
import com.transsion.shopnc.member.account.login.PopRegisterRequestBody
import com.transsion.shopnc.member.account.login.PopSaveInformationBody
import com.transsion.shopnc.member.account.login.RegisterAuditPhoneBody
import com.transsion.shopnc.member.account.login.RegisterAuditQueryBody
import com.transsion.shopnc.member.account.login.RegisterRequestBody
import com.transsion.shopnc.member.account.login.SendResponeBean
import com.transsion.shopnc.member.account.login.SendSMSJSON
import com.transsion.shopnc.member.account.login.UpdateLocationRequestBody
import com.transsion.shopnc.member.account.login.UserAccountPhoneBean
import com.transsion.shopnc.member.account.login.VerifySMSCodeRequestBody
import com.transsion.shopnc.member.qrcode.BuyerPosterCodeUrl
import com.transsion.shopnc.message.MessageListBean
import com.transsion.shopnc.message.MsgDelReq
import com.transsion.shopnc.message.MsgPageReq
import com.transsion.shopnc.message.MsgType
import com.transsion.shopnc.message.MsgUpdateReadStatusReq
import com.transsion.shopnc.order.CancelReasonBean
import com.transsion.shopnc.order.OrderDetailBean
import com.transsion.shopnc.order.OrderListDataBean
import com.transsion.shopnc.order.OrderListRequestBody
import com.transsion.shopnc.order.RePayBean
import com.transsion.shopnc.order.confirm.CartCheckoutBean
import com.transsion.shopnc.order.confirm.CartCheckoutRequestBody
import com.transsion.shopnc.order.confirm.InvoiceAddRequestBody
import com.transsion.shopnc.order.confirm.InvoiceBean
import com.transsion.shopnc.order.confirm.InvoiceContentTypeBean
import com.transsion.shopnc.order.confirm.OrderOperateBean
import com.transsion.shopnc.order.confirm.OrderOperateRequestBody
import com.transsion.shopnc.order.confirm.OrderSummitBean
import com.transsion.shopnc.order.confirm.OrderSummitRequestBody
import com.transsion.shopnc.order.confirm.SelectCouponBean
import com.transsion.shopnc.order.confirm.SelectCouponRequestBody
import com.transsion.shopnc.rebate.DeleteImeiBody
import com.transsion.shopnc.rebate.RebateListBean
import com.transsion.shopnc.rebate.RebateScanBean
import com.transsion.shopnc.rebate.RebateScanImeiBean
import com.transsion.shopnc.rebate.ScanImeiBody
import com.transsion.shopnc.rebate.SubmitImeiExamineBody
import com.transsion.shopnc.rebate.accessory.AccessoryIncentiveBean
import com.transsion.shopnc.rebate.accessory.AccessoryUploadInvoiceRequestBody
import com.transsion.shopnc.salesman.bean.BasePageResp
import com.transsion.shopnc.salesman.bean.FollowRecordList
import com.transsion.shopnc.salesman.bean.FollowRecordReq
import com.transsion.shopnc.savemoney.SaveMoneyCouponBean
import com.transsion.shopnc.savemoney.SaveMoneyRecordBean
import com.transsion.shopnc.upgrade.UpdateBean

import okhttp3.ResponseBody
import okhttp3.MultipartBody

import unnamed.SendCodeResponseBean
import unnamed.SendMgsReq

import io.reactivex.Observable

/**
 * Each method carries one HTTP method annotation and a path. Retrofit needs a converter for the
 * beans and an RxJava 2 call adapter for the Observable return type. Paths that start with a slash
 * resolve from the host root, and the others resolve relative to the base URL's path, so the two
 * kinds only agree when the base URL has no path segment.
 */
interface ShopApi {

    /**
     * Posts the home request bean and parses the reply into a HomeDataBean inside the common
     * BaseResponseBean wrapper. The path has no leading slash, so it is appended to the base URL's
     * path.
     */
    @POST("api/marketing/wxpages/minGetNew")
    fun getMinHomePage(@Body body: HomeRequestBodyBean): Observable<BaseResponseBean<HomeDataBean>>

    /**
     * Takes the same request bean and response type as getMinHomePage and differs only in the
     * endpoint, so a change to either bean affects both calls.
     */
    @POST("api/marketing/wxpages/sellerGetNew")
    fun getSellerHomePage(@Body body: HomeRequestBodyBean): Observable<BaseResponseBean<HomeDataBean>>

    @POST("api/marketing/wxpages/getMainPageFromAPPNew")
    fun getMainPageData(): Observable<BaseResponseBean<HomeDataBean>>
    /**
     * 获取首页 sub-tab 数据
     */
    @POST("/api/marketing/wxpages/getMainPageNav")
    fun getMainPageNav(@Body body: HomeNavRequestBody?): Observable<BaseResponseBean<HomeTabModuleBean>>
    /**
     * 获取首页选中 Tab 的 模块数据
     */
    @POST("api/marketing/wxpages/productModuleListByPage")
    fun listShopModuleProducts(@Body body: ShopModuleRequestBodyBean): Observable<BaseResponseBean<ShopGoodsDataBean>>

    /**
     * 获取 Flash Sale 列表数据
     */
    @POST("api/marketing/flashsale/seller/products")
    fun getSellerFlashSaleProducts(@Body body: FlashSaleRequestBodyBean): Observable<BaseResponseBean<ShopFlashSaleData>>

    /**
     * Posts the whole list as a single request body. An empty list still issues a request. The
     * leading slash resolves the path from the host root.
     */
    @POST("/api/marketing/activity/scanRebateAccessory/app/saveAccessory")
    fun saveAccessories(@Body body: List<AccessoryUploadInvoiceRequestBody>): Observable<BaseResponseBean<String>>

    /**
     * Uses the same element type and response shape as saveAccessories and differs only in the
     * endpoint, so swapping the two calls would still compile.
     */
    @POST("/api/marketing/activity/scanRebateAccessory/app/saveAccessoryItem")
    fun saveAccessoryItems(@Body body: List<AccessoryUploadInvoiceRequestBody>): Observable<BaseResponseBean<String>>

    /**
     * Posts with no body and reads records back as AccessoryUploadInvoiceRequestBody items. A
     * field added to that class therefore changes both what the save calls send and what is parsed
     * here.
     */
    @POST("/api/marketing/activity/scanRebateAccessory/app/getAccessory")
    fun getAccessoryList(): Observable<BaseResponseBean<List<AccessoryUploadInvoiceRequestBody>>>

    /**
     * verifyOtp posts the same VerifySMSCodeRequestBody to a login endpoint instead. Which check
     * runs depends only on which method the caller picks.
     */
    @POST("api/user/buyer/smsCheck")
    fun checkBuyerSms(@Body body: VerifySMSCodeRequestBody): Observable<BaseResponseBean<String>>

    /**
     * The reply is parsed into the same HomeDataBean used by the other page calls, so that bean
     * has to hold every page shape these endpoints return.
     */
    @POST("api/marketing/wxpages/getTwoPageBySellerFromAPPNew")
    fun getSellerTwoPage(@Body body: SecondShopInfoRequestBodyBean): Observable<BaseResponseBean<HomeDataBean>>

    /**
     * Counterpart of getSellerTwoPage with its own request bean and the same HomeDataBean result.
     */
    @POST("api/marketing/wxpages/getTwoPageFromAPPNew")
    fun getSecondHomePage(@Body body: SecondHomeInfoRequestBodyBean): Observable<BaseResponseBean<HomeDataBean>>

    /**
     * 获取 Shop 搜索项
     */
    @GET("api/search/search/sellerFilterList")
    fun getSellerFilterList(): Observable<BaseResponseBean<List<SellerFilterBean>>>

    /**
     * 领取优惠券
     */
    @POST("api/marketing/goodsCoupon/getCoupon")
    fun getGoodsCoupon(@Body body: CouponsRequestBody): Observable<BaseResponseBean<Int>>

    /**
     * 检查短信验证码
     */
    @POST("api/user/login/verifyOtp")
    fun verifyOtp(@Body body: VerifySMSCodeRequestBody): Observable<BaseResponseBean<Any>>

    /**
     * This method and sendBuyerSms post a SendSMSJSON to the same smsSend endpoint. They differ
     * only in the bean the reply is parsed into, so a change to that reply affects both parsers.
     */
    @POST("api/user/buyer/smsSend")
    fun sendBuyerSmsResponse(@Body body: SendSMSJSON): Observable<BaseResponseBean<SendResponeBean>>

    /**
     * Same request as sendBuyerSmsResponse, with the reply parsed into SendCodeResponseBean
     * instead.
     */
    @POST("api/user/buyer/smsSend")
    fun sendBuyerSms(@Body body: SendSMSJSON): Observable<BaseResponseBean<SendCodeResponseBean>>

    /**
     * 忘记密码
     */
    @POST("api/user/buyer/forgotPassword")
    fun forgotPassword(@Body body: ForgotRequestBody): Observable<ResponseBody>

    /**
     * Returns the raw ResponseBody, which Retrofit does not pass through the converter. The
     * subscriber must read and close the body itself, or the connection is not released.
     */
    @POST("api/user/login/egatee")
    fun loginWithEgatee(@Body body: LoginRequestBody): Observable<ResponseBody>

    /**
     * 设置PIN
     */
    @POST("api/user/pin/setPin")
    fun setPin(@Body body: PinRequestBody): Observable<BaseResponseBean<Boolean>>

    /**
     * setPin, resetPin and loginWithPin take the same PinRequestBody as this call, so the caller
     * must fill in whichever fields each endpoint reads.
     */
    @POST("api/user/pin/isAllowedPinLogin")
    fun isPinLoginAllowed(@Body body: PinRequestBody): Observable<BaseResponseBean<Boolean>>

    /**
     * Like the other login calls, this returns the raw body for the caller to parse and close, so
     * no bean here has to match the login reply.
     */
    @POST("api/user/login/pin")
    fun loginWithPin(@Body body: PinRequestBody): Observable<ResponseBody>

    /**
     * 搜索热门关键词
     */
    @GET("api/search/search/getHotKeyWords")
    fun getHotKeywords(): Observable<BaseResponseBean<List<String>>>

    /**
     * 修改PIN
     */
    @POST("api/user/pin/resetPin")
    fun resetPin(@Body body: PinRequestBody): Observable<BaseResponseBean<Boolean>>

    /**
     * 注册
     */
    @POST("api/user/register/egateeRegister")
    fun registerWithEgatee(@Body body: RegisterRequestBody): Observable<ResponseBody>

    /**
     * 注册弹窗是否有开关
     */
    @POST("api/user/newLabel/checkIsPopByReasonKey")
    fun checkIsPopByReasonKey(@Body body: CheckIsPopByReasonKeyRequestBody): Observable<BaseResponseBean<Boolean>>


    /**
     * 注册审核状态
     */
    @POST("/api/user/register/egateeAuditState")
    fun getRegisterAuditState(@HeaderMap headers: Map<String, String>, @Body body: RegisterAuditQueryBody): Observable<ResponseBody>

    /**
     * Sends the key inside a RegisterAuditPhoneBody and returns the setting as a plain String for
     * the caller to interpret.
     */
    @POST("api/user/countrySetting/queryCountrySettingByKey")
    fun queryCountrySettingByKey(@Body body: RegisterAuditPhoneBody): Observable<BaseResponseBean<String>>

    /**
     * 获取客服联系方式配置列表
     */
    @FormUrlEncoded
    @POST("/api/user/countrySetting/getCustomerServiceList")
    fun getCustomerServiceList(@Field("countryId") countryId: String): Observable<BaseResponseBean<List<CustomContactBean>>>

    /**
     * Posts the install referrer details. The reply is a String payload in the standard wrapper.
     */
    @POST("/api/user/newLabel/bindBuyerByDownloadReason")
    fun bindBuyerByDownloadReason(@Body body: InstallReferrerRequestBody): Observable<BaseResponseBean<String>>

    /**
     * The Kotlin parameter is named referrerUrl, but its value is sent under the form field
     * invitationCode. Because the type is a non-null String, an empty string still goes out as an
     * empty field.
     */
    @FormUrlEncoded
    @POST("/api/user/buyer/updateBuyerMrCode")
    fun updateMrCode(@Field("invitationCode") referrerUrl: String): Observable<BaseResponseBean<String>>

    /**
     * SELLER ADDRESS
     */
    @POST("api/user/sellerAddress/list")
    fun listSellerAddresses(@Body body: SellerAddressReq): Observable<BaseResponseBean<List<SellerAddress>>>

    /**
     * SELLER SEARCH
     */
    @POST("/api/search/searchSeller/list")
    fun searchSellers(@Body body: SellerReq): Observable<BaseResponseBean<BasePageResp<SellerResp>>>

    /**
     * 更新用户国家地理位置
     */
    @POST("api/user/buyer/updateBuyerLocation")
    fun updateBuyerLocation(@Body body: UpdateLocationRequestBody): Observable<BaseResponseBean<String>>

    /**
     * Search results are parsed into CartYouMayLikeBean, the same type the recommendation calls
     * below use, so both kinds of list share one response shape.
     */
    @POST("api/search/search/list")
    fun searchProductList(@Body body: ProductRequestBody): Observable<BaseResponseBean<CartYouMayLikeBean>>

    /**
     * 获取冷启动分类
     */
    @GET("/api/search/search/getColdStartPage")
    fun getColdStartCategories(): Observable<BaseResponseBean<List<ChooseCategoryBean>>>

    /**
     * GET with no parameters that returns PopInformationBean. saveProfileComplete sends changes
     * back with a different body type.
     */
    @GET("/api/user/buyer/getProfileComplete")
    fun getProfileComplete(): Observable<BaseResponseBean<PopInformationBean>>

    /**
     * Posts the chosen categories in BindCategoryRequestBody and receives a String payload.
     */
    @POST("/api/user/newLabel/bindBuyer")
    fun bindBuyer(@Body body: BindCategoryRequestBody): Observable<BaseResponseBean<String>>

    /**
     * Posts BindStoreTypeRequestBody to the general updateBuyerInfo endpoint, so only the fields
     * that body type declares can be sent through this method.
     */
    @POST("/api/user/buyer/updateBuyerInfo")
    fun updateBuyerInfo(@Body body: BindStoreTypeRequestBody): Observable<BaseResponseBean<String>>

    /**
     * The payload type is Any, so callers should not rely on the payload's type.
     */
    @POST("/api/user/buyer/saveProfileComplete")
    fun saveProfileComplete(@Body body: PopSaveInformationBody): Observable<BaseResponseBean<Any>>

    /**
     * 获取搜索建议(预测)
     */
    @POST("api/product/product/searchSuggest")
    fun getSearchSuggest(@Body body: SuggestWordRequestBody): Observable<BaseResponseBean<List<String>>>

    /**
     * 获取海外用户基本国家信息（用户选择）
     */
    @GET("api/base/baseCountryInfo/listCountryOperation")
    fun listCountryOperations(): Observable<BaseResponseBean<List<CountryInfoBean>>>

    /**
     * 获取国家地区列表 By ID
     */
    @POST("api/base/district/countryProvinceList/{countryId}")
    fun listCountryProvinces(@Path("countryId") countryId: String): Observable<BaseResponseBean<List<AddressNew>>>

    /**
     * 获取国家地区列表 By ID
     */
    @POST("api/base/district/city/{id}")
    fun listCityAreas(@Path("id") id: String): Observable<BaseResponseBean<List<AddressNew>>>

    /**
     * 获取国家地区列表 By ID
     */
    @POST("api/base/district/area/{id}")
    fun listAreas(@Path("id") id: String): Observable<BaseResponseBean<List<AddressNew>>>

    /**
     * 获取国家信息
     */
    @GET("api/user/countrySetting/getAppCountrySetting")
    fun getAppCountrySetting(): Observable<BaseResponseBean<ConfigBean>>

    /**
     * Both values are sent as query parameters on a GET. They are non-null Strings, so Retrofit
     * always appends them, URL-encoding each value.
     */
    @GET("api/user/socialauth/gegateeLogin")
    fun loginWithGoogle(@Query("ci") ci: String, @Query("credential") credential: String): Observable<BaseResponseBean<LoginWithOtherBean>>

    /**
     * Sends the temporary token as the form field tempToken and returns the resulting token as a
     * String.
     */
    @FormUrlEncoded
    @POST("api/user/buyer/getTokenByTemp")
    fun getTokenByTemp(@Field("tempToken") tempToken: String): Observable<BaseResponseBean<String>>

    /**
     * Counterpart of loginWithGoogle that posts a JSON body instead of query parameters. It parses
     * into the same LoginWithOtherBean, so both replies share one result type.
     */
    @POST("api/user/socialauth/fbegateeLogin")
    fun loginWithFacebook(@Body body: LoginWithOtherRequestBody): Observable<BaseResponseBean<LoginWithOtherBean>>

    /**
     * Sends the value as the form field registrationId and returns a String payload.
     */
    @FormUrlEncoded
    @POST("api/user/buyer/updateBuyerGoogleRegId")
    fun updateGoogleRegId(@Field("registrationId") registrationId: String): Observable<BaseResponseBean<String>>

    /**
     * saveUserInvoice returns one InvoiceBean, and deleteUserInvoice removes one invoice by the
     * Long id placed in its path.
     */
    @GET("/api/user/userInvoice/listUserInvoice")
    fun listUserInvoices(): Observable<BaseResponseBean<List<InvoiceBean>>>

    /**
     * 新增发票
     */
    @POST("/api/user/userInvoice/save")
    fun saveUserInvoice(@Body body: InvoiceAddRequestBody): Observable<BaseResponseBean<InvoiceBean>>

    /**
     * 删除发票
     */
    @POST("/api/user/userInvoice/delete/{id}")
    fun deleteUserInvoice(@Path("id") invoiceId: Long): Observable<BaseResponseBean<Any>>

    /**
     * Returns the selectable invoice content languages, each as an InvoiceContentTypeBean.
     */
    @GET("/api/user/userInvoice/getInvoiceContentLanguage")
    fun getInvoiceContentLanguages(): Observable<BaseResponseBean<List<InvoiceContentTypeBean>>>


    /**
     * 获取商品详情
     */
    @GET("api/product/product/getProductDetail")
    fun getProductDetail(
            @Query("spuId") spuId: String,
            @Query("skuId") skuId: String,
            @Query("isChannel") isChannel: String,
            @Query("source") source: Int?
    ): Observable<BaseResponseBean<ProductDetailBean>>

    /**
     * 更新购物车及之购买数量
     */
    @POST("api/order/shopCart/save")
    fun saveShopCart(@Body body: AddToCartRequestBodyBean): Observable<BaseResponseBean<List<SingleAddToCartBean>>>

    /**
     * 更新状态
     */
    @POST("api/order/shopCart/updateCheckedStatus")
    fun updateCheckedStatus(@Body body: CartCheckedRequestBody): Observable<BaseResponseBean<Any>>

    /**
     * 更新商品数量
     */
    @POST("api/order/shopCart/productCountUpdate")
    fun updateProductCount(@Body body: SingleAddToCartRequestBody): Observable<BaseResponseBean<SingleAddToCartBean>>

    /**
     * updateProductCount sends one item and receives one SingleAddToCartBean. This call instead
     * takes a CartNumberRequestBody and returns a list, as saveShopCart and deleteCartItems do.
     */
    @POST("api/order/shopCart/update")
    fun updateShopCart(@Body body: CartNumberRequestBody): Observable<BaseResponseBean<List<SingleAddToCartBean>>>
    /**
     * 删除商品
     */
    @POST("api/order/shopCart/delete")
    fun deleteCartItems(@Body body: CartCheckedRequestBody): Observable<BaseResponseBean<List<SingleAddToCartBean>>>

    /**
     * Reads the whole cart. getCartTotal returns only a String total for cases where the full cart
     * is not needed.
     */
    @GET("api/order/shopCart/listShopCart")
    fun getCartList(): Observable<BaseResponseBean<CartDataBean>>

    /**
     * Results share the CartYouMayLikeBean shape used by searchProductList, listSellerRecommend
     * and listRecommendSearch.
     */
    @POST("/api/search/search/searchRecommendProducts")
    fun searchRecommendProducts(@Body body: YouMayLikeRequestBody): Observable<BaseResponseBean<CartYouMayLikeBean>>

    /**
     * 获取 Seller You May Like 数据
     */
    @POST("/api/search/searchSeller/list")
    fun listSellerRecommend(@Body body: SellerYouMayLikeRequestBody): Observable<BaseResponseBean<CartYouMayLikeBean>>

    /**
     * 获取 You May Like 数据
     */
    @POST("api/search/search/listRecommendSearch")
    fun listRecommendSearch(@Body body: CartYouMayLikeRequestBody): Observable<BaseResponseBean<CartYouMayLikeBean>>

    /**
     * A single endpoint handles the operation described by WishDataRequestBody, and the server
     * answers with an Int.
     */
    @POST("api/product/productWish/wishDataOperateApp")
    fun operateWishData(@Body body: WishDataRequestBody): Observable<BaseResponseBean<Int>>

    /**
     * 获取 Wishlist
     */
    @GET("api/product/productWish/getWishSum")
    fun getWishSum(): Observable<BaseResponseBean<String>>

    /**
     * 获取 Total
     */
    @GET("api/order/shopCart/getTotal")
    fun getCartTotal(): Observable<BaseResponseBean<String>>

    /**
     * SkuPriceSum
     */
    @POST("api/product/product/skuPriceSum")
    fun getSkuPriceSum(@Body body: List<CartTotalPrice>): Observable<BaseResponseBean<String>>


    /**
     * The order calls under api/order/order are independent requests. Any sequence between
     * confirmOrder, confirmOrderOperate, reSelectCoupon and submitOrder is kept by the callers,
     * not by this interface.
     */
    @POST("api/order/order/confirmOrder")
    fun confirmOrder(@Body body: CartCheckoutRequestBody): Observable<BaseResponseBean<CartCheckoutBean>>

    /**
     * POST with no body; the order number goes in the query string. When it is null, Retrofit
     * leaves the parameter out entirely rather than sending an empty value.
     */
    @POST("api/pay/payment/rePay")
    fun rePay(@Query("orderNumber") orderNumber: String?): Observable<BaseResponseBean<RePayBean>>

    /**
     * Posts an OrderOperateRequestBody and parses the result into OrderOperateBean.
     */
    @POST("api/order/order/confirmOrderOperate")
    fun confirmOrderOperate(@Body body: OrderOperateRequestBody): Observable<BaseResponseBean<OrderOperateBean>>

    /**
     * Each new subscription to the returned Observable sends another submit request, so a retry or
     * a resubscription submits again.
     */
    @POST("api/order/order/submit")
    fun submitOrder(@Body body: OrderSummitRequestBody): Observable<BaseResponseBean<OrderSummitBean>>

    /**
     * 获取可用优惠券
     */
    @POST("api/order/order/reSelectCouponManual")
    fun reSelectCoupon(@Body body: SelectCouponRequestBody): Observable<BaseResponseBean<SelectCouponBean>>

    /**
     * 获取组合数据
     */
    @POST("api/search/search/egatee/categories")
    fun listEgateeCategories(@Body body: CategoryRequestBody): Observable<BaseResponseBean<List<GroupCategoryData>>>

    /**
     * 获取TABs
     */
    @GET("api/product/categoryBusiness/appListNew")
    fun getCategoryTabs(@Query("id") tabId: String): Observable<BaseResponseBean<CategoryTabNewData>>

    @POST("api/marketing/NewUserCoupon/newUserFromApp")
    fun getNewUserFromApp(): Observable<BaseResponseBean<NewCouponBean>>

    /**
     * Account数据
     */
    @GET("api/user/buyer/getPersonalCenter")
    fun getPersonalCenter(@Query("googleId") googleId: String?): Observable<BaseResponseBean<AccountInfoBean>>

    /**
     * Posts with an empty body. sendNewUserCoupon uses a separate endpoint that requires a request
     * body, so the two calls are not interchangeable.
     */
    @POST("api/marketing/NewUserCoupon/sendNewUserCoupon")
    fun claimNewUserCoupon(): Observable<BaseResponseBean<Any>>

    /**
     * Shop 首页 产品数据
     */
    @POST("api/marketing/wxpages/getSellerMainPageFromAppNew")
    fun getSellerMainPage(
            @Header("SYSTEM_TYPE") systemType: String,
            @Body body: ShopInfoRequestBodyBean
    ): Observable<BaseResponseBean<HomeDataBean>>

    /**
     * Posts a NewUserCouponRequestBody. Like claimNewUserCoupon, it returns an untyped payload.
     */
    @POST("api/marketing/NewUserCoupon/sendNewUserCouponNew")
    fun sendNewUserCoupon(@Body body: NewUserCouponRequestBody): Observable<BaseResponseBean<Any>>

    /**
     * Retrofit substitutes businessId into the path and URL-encodes it, so a slash in the value
     * becomes %2F and cannot add path segments.
     */
    @GET("api/marketing/newUserAppCoupon/newUserProductList/{businessId}")
    fun getNewUserProductList(@Path("businessId") businessId: String): Observable<BaseResponseBean<NewUserCouponBean>>

    /**
     * Sends the address id as the form field receiveAddressId and returns an untyped payload.
     */
    @FormUrlEncoded
    @POST("api/user/receiveaddress/changeCurrentAddress")
    fun changeCurrentAddress(@Field("receiveAddressId") addressId: String): Observable<BaseResponseBean<Any>>

    /**
     * getBuyerInformation returns a different bean, PersonalInfo, from a separate endpoint.
     */
    @GET("api/user/buyer/info")
    fun getBuyerInfo(): Observable<BaseResponseBean<BuyerInfo>>

    /**
     * search Buyer Address Config
     */
    @POST("api/user/receiveaddress/getBuyerAddressConfig")
    fun getBuyerAddressConfig(@Query("buyerId") buyerId: Long): Observable<BaseResponseBean<AddressConfig>>

    /**
     * The leading slash resolves this path from the host root, unlike getBuyerInfo, which is
     * relative to the base path.
     */
    @GET("/api/user/buyer/buyerInformation")
    fun getBuyerInformation(): Observable<BaseResponseBean<PersonalInfo>>

    /**
     * Addresses come back as RefundAddress items rather than the Address type that saveAddress and
     * updateAddress send.
     */
    @GET("api/user/receiveaddress/listbuyeraddress")
    fun listBuyerAddresses(): Observable<BaseResponseBean<List<RefundAddress>>>

    /**
     * The query type=1 is fixed in the path string, so every update request carries it.
     */
    @POST("api/user/receiveaddress/updateById?type=1")
    fun updateAddress(@Body body: Address): Observable<BaseResponseBean<Any>>

    /**
     * Sends the same Address bean as updateAddress, without the fixed type query.
     */
    @POST("api/user/receiveaddress/save")
    fun saveAddress(@Body body: Address): Observable<BaseResponseBean<Any>>

    /**
     * 获取列表数据
     */
    @POST("api/order/order/listOrderListForAPP")
    fun listOrders(@Body body: OrderListRequestBody): Observable<BaseResponseBean<OrderListDataBean>>

    /**
     * 获取列表数据
     */
    @POST("api/order/orderAfterSaleApp/pageOrderAfterSale")
    fun pageAfterSaleStatus(@Body body: AfterSaleListRequestBody): Observable<BaseResponseBean<AfterSalesStatusListBean>>

    /**
     * 获取列表数据
     */
    @POST("api/order/orderAfterSaleApp/pageAvailableOrder")
    fun pageAvailableAfterSaleOrders(@Body body: AfterSaleListRequestBody): Observable<BaseResponseBean<AfterSalesListBean>>

    /**
     * 获取详情
     */
    @GET("api/order/order/getOrderDetailForAPPB2B")
    fun getOrderDetail(@Query("childOrderId") orderId: String): Observable<BaseResponseBean<OrderDetailBean>>

    /**
     * 获取取消原因
     */
    @GET("api/order/order/getOrderCancelReasonList")
    fun getOrderCancelReasons(): Observable<BaseResponseBean<List<CancelReasonBean>>>

    /**
     * GET with three query parameters. Retrofit URL-encodes the free-text orderCancelReason, and
     * cancelId is written in decimal, so 3 becomes cancelId=3.
     */
    @GET("api/order/order/cancelChildOrder")
    fun cancelChildOrder(@Query("childOrderId") childOrderId: String,
                         @Query("cancelId") cancelId: Int,
                         @Query("orderCancelReason") orderCancelReason: String): Observable<BaseResponseBean<Any>>

    /**
     * Reorder
     */
    @GET("api/order/order/purchasedChildOrder")
    fun getPurchasedChildOrder(@Query("childOrderId") childOrderId: String): Observable<BaseResponseBean<Any>>

    /**
     * GET keyed by childOrderId, like the other child-order calls, with an untyped payload.
     */
    @GET("api/order/order/goPay")
    fun goPayChildOrder(@Query("childOrderId") childOrderId: String): Observable<BaseResponseBean<Any>>

    /**
     * Calls childOrderSign with the given childOrderId. The payload is untyped, so only the
     * outcome reaches the caller.
     */
    @GET("api/order/order/childOrderSign")
    fun signChildOrder(@Query("childOrderId") childOrderId: String): Observable<BaseResponseBean<Any>>

    /**
     * Returns an AfterSalesPrepareBean for the orderItemId given in the query.
     */
    @GET("api/order/orderAfterSaleApp/applyPrepare")
    fun getAfterSalesPrepare(@Query("orderItemId") id: String): Observable<BaseResponseBean<AfterSalesPrepareBean>>

    /**
     * Posts the application as JSON and returns an ApplyResult. cancelAfterSalesApply and
     * getAfterSalesApplyDetail take an application id as their id query parameter.
     */
    @POST("api/order/orderAfterSaleApp/applySubmit")
    fun submitAfterSalesApply(@Body body: ApplyAfterSalesJsonBean): Observable<BaseResponseBean<ApplyResult>>

    /**
     * Sends the id as the id query parameter on a GET, with an untyped result.
     */
    @GET("api/order/orderAfterSaleApp/cancelApply")
    fun cancelAfterSalesApply(@Query("id") id: String): Observable<BaseResponseBean<Any>>

    /**
     * act and op are fixed in the path, and curpage is appended after them, so curpage=2 yields
     * op=member_discount_list&curpage=2. The reply is parsed straight into SaveMoneyRecordBean
     * with no BaseResponseBean wrapper.
     */
    @GET("mobile/index.php?act=member_discount&op=member_discount_list")
    fun getMemberDiscountList(@Query("curpage") curpage: Int): Observable<SaveMoneyRecordBean>

    /**
     * Uses the same script and unwrapped parsing as getMemberDiscountList, with the header op and
     * no paging.
     */
    @GET("mobile/index.php?act=member_discount&op=member_discount_header")
    fun getMemberDiscountHeader(): Observable<SaveMoneyCouponBean>

    /**
     * Requests the user's coupons with CouponsListRequestBody. getGoodsCoupon is the separate call
     * that posts to getCoupon.
     */
    @POST("api/marketing/goodsCoupon/getCouponByUserIdFromApp")
    fun getCouponsByUser(@Body body: CouponsListRequestBody): Observable<BaseResponseBean<CouponsListBean>>

    /**
     * The applyId is sent as the id query parameter.
     */
    @GET("api/order/orderAfterSaleApp/applyDetail")
    fun getAfterSalesApplyDetail(@Query("id") applyId: String): Observable<BaseResponseBean<AfterSalesInfoBean>>

    /**
     * act and op are fixed in the path, orderId and recId are appended after them, and the reply
     * is parsed directly into BatchReturnBean.
     */
    @GET("mobile/index.php?act=after_sale&op=all_goods")
    fun getAllReturnGoods(@Query("orderId") orderId: String, @Query("recId") recId: String): Observable<BatchReturnBean>

    /**
     * GET with identityType in the query string. The payload is untyped, so only success or
     * failure reaches the caller.
     */
    @GET("api/user/imGroup/imHeartbeat")
    fun getImHeartbeat(@Query("identityType") identityType: String): Observable<BaseResponseBean<Any>>

    @GET("api/marketing/cashback/cashbackGoodsList/{id}")
    fun getCashbackGoods(@Path("id") couponId: String): Observable<BaseResponseBean<CashbackDataBean>>

    /**
     * 评论
     */
    @POST("api/product/productReviewRecord/page")
    fun pageProductReviews(@Body body: ProductReviewRequestBody): Observable<BaseResponseBean<ProductReviewData>>

    /**
     * 评论
     */
    @POST("api/product/productReviewRecord/getWriteReview")
    fun getWriteReview(@Body body: ProductReviewRequestBody): Observable<BaseResponseBean<ProductWriteReviewData>>

    /**
     * 评论
     */
    @POST("api/product/productReviewRecord/save")
    fun saveReviewRecord(@Body body: ReviewRecordData): Observable<BaseResponseBean<String>>

    /**
     * 评论
     */
    @GET("api/product/productReviewRecord/reviewTypeConfig")
    fun getReviewTypeConfig(): Observable<BaseResponseBean<List<ReviewTypeData>>>

    /**
     * 评论
     */
    @POST("api/product/productReviewRecord/like")
    fun likeReview(@Body body: ReviewUsefulData): Observable<BaseResponseBean<Int>>

    /**
     * 评论
     */
    @POST("api/product/productReviewRecordReply/page")
    fun pageReviewReplies(@Body body: ProductReviewRequestBody): Observable<BaseResponseBean<ProductReviewRecordData>>

    /**
     * 回复
     */
    @POST("api/product/productReviewRecordReply/save")
    fun saveReviewReply(@Body body: ReviewReplyData): Observable<BaseResponseBean<String>>

    /**
     * Lucky Draw
     */
    @GET("/api/marketing/luckyDraw/hasLuckyDraw")
    fun hasLuckyDraw(@Query("orderId") orderId: String): Observable<BaseResponseBean<LuckyDrawUrl>>

    /**
     * Pages results in the same BasePageResp wrapper that searchSellers uses.
     */
    @POST("/api/salesman/visitDynamicLog/getBuyerLogs")
    fun getBuyerVisitLogs(@Body body: FollowRecordReq): Observable<BaseResponseBean<BasePageResp<FollowRecordList>>>

    /**
     * POST with no body that returns the list of MsgType. listMessages fetches messages with a
     * MsgPageReq.
     */
    @POST("api/notify/messageCenter/messageList")
    fun listMessageTypes(): Observable<BaseResponseBean<List<MsgType>>>

    /**
     * Posts MsgPageReq and parses the page into MessageListBean.
     */
    @POST("api/notify/messageCenter/messageCenter")
    fun listMessages(@Body body: MsgPageReq): Observable<BaseResponseBean<MessageListBean>>

    /**
     * Posts MsgUpdateReadStatusReq and returns an untyped payload.
     */
    @POST("api/notify/messageCenter/modifyReadStatus")
    fun updateMessageReadStatus(@Body body: MsgUpdateReadStatusReq): Observable<BaseResponseBean<Any>>

    /**
     * Posts MsgDelReq and returns an untyped payload.
     */
    @POST("api/notify/messageCenter/messageDel")
    fun deleteMessages(@Body body: MsgDelReq): Observable<BaseResponseBean<Any>>

    @Multipart
    @POST("/api/base/file/upload/file_resources")
    fun uploadResourceFile(@Part body: MultipartBody.Part): Observable<BaseResponseBean<String>>

    /**
     * Posts SubmitImeiExamineBody and returns a String payload. getNotSubmittedImei reads back
     * records under the same mobileRebate prefix.
     */
    @POST("/api/marketing/mobileRebate/imeiExamine")
    fun submitImeiExamine(@Body body: SubmitImeiExamineBody): Observable<BaseResponseBean<String>>

    /**
     * GET with no parameters, parsed into RebateScanImeiBean.
     */
    @GET("/api/marketing/mobileRebate/getNotSubmit")
    fun getNotSubmittedImei(): Observable<BaseResponseBean<RebateScanImeiBean>>


    /**
     * wxPageId is optional. When it is null, Retrofit drops the query parameter, so the server
     * receives no wxPageId rather than an empty one.
     */
    @GET("/api/marketing/rebateMarketing/getOrderIncentive")
    fun getOrderIncentive(@Query("wxPageId") wxPageId: String?): Observable<BaseResponseBean<List<RebateListBean>>>

    /**
     * Follows the same null rule as getOrderIncentive, and both return lists of RebateListBean.
     */
    @GET("/api/marketing/rebateMarketing/getSaleOutIncentive")
    fun getSaleOutIncentive(@Query("wxPageId") wxPageId: String?): Observable<BaseResponseBean<List<RebateListBean>>>

    /**
     * POST with no body that returns a list of AccessoryIncentiveBean.
     */
    @POST("/api/marketing/activity/scanRebateAccessory/app/getCurrentActive")
    fun getCurrentAccessoryIncentives(): Observable<BaseResponseBean<List<AccessoryIncentiveBean>>>

    /**
     * act and op are fixed in the path, and imei, activity_id and activity_type travel as form
     * fields. The caller must read and close the raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("/mobile/index.php?act=mobile_rebate&op=index")
    fun submitMobileRebate(
            @Field("imei") imei: String,
            @Field("activity_id") activityId: String,
            @Field("activity_type") activityType: String
    ): Observable<ResponseBody>

    /**
     * Posts ScanImeiBody and returns a String payload.
     */
    @POST("/api/marketing/mobileRebate/rebateScanCode")
    fun scanRebateCode(@Body body: ScanImeiBody): Observable<BaseResponseBean<String>>

    /**
     * gmName is omitted from the query when it is null.
     */
    @GET("/api/marketing/activity/scanRebate/app/getCurrentRebateScanActiveList")
    fun getCurrentRebateScanActives(@Query("gmName") gmName: String?): Observable<BaseResponseBean<List<RebateScanBean>>>

    /**
     * Posts DeleteImeiBody and returns a Boolean payload.
     */
    @POST("/api/marketing/activity/scanRebate/app/deleteScanImei")
    fun deleteScanImei(@Body body: DeleteImeiBody): Observable<BaseResponseBean<Boolean>>

    /**
     * GET with no parameters, parsed into ActivityDialogBean.
     */
    @GET("/api/marketing/selfOrderAct/getActivityPopup")
    fun getActivityPopup(): Observable<BaseResponseBean<ActivityDialogBean>>

    /**
     * Sends the given Int as versionCode in decimal, so 120 becomes versionCode=120; the reply is
     * parsed into UpdateBean.
     */
    @GET("/api/admin/sysAppVersion/checkAppVersion")
    fun checkAppVersion(@Query("versionCode") currentVersion: Int): Observable<BaseResponseBean<UpdateBean>>

    /**
     * Returns the raw body, like loginWithEgatee, so the caller parses and closes it.
     */
    @POST("api/user/login/egateeSms")
    fun loginWithEgateeSms(@Body body: LoginSMSRequestBody): Observable<ResponseBody>

    /**
     * Uses the same raw-body handling but posts a PopRegisterRequestBody to the H5 endpoint.
     */
    @POST("api/user/login/egateeSmsH5")
    fun loginWithEgateeSmsH5(@Body body: PopRegisterRequestBody): Observable<ResponseBody>

    /**
     * GET with no parameters, parsed into IdentityChoiceBean.
     */
    @GET("api/user/login/checkBuyerAndPopSeller")
    fun getIdentityChoice(): Observable<BaseResponseBean<IdentityChoiceBean>>

    /**
     * Verify Account & Phone Exist Or Not
     */
    @POST("api/user/login/checkPhoneIsRegister")
    fun checkPhoneIsRegistered(@Body body: PhoneHasRegisterRequestBody): Observable<BaseResponseBean<Boolean>>

    /**
     * Sits under the api/account prefix that the withdraw SMS calls also use.
     */
    @GET("api/account/userAccount/phone")
    fun getUserAccountPhone(): Observable<BaseResponseBean<UserAccountPhoneBean>>

    /**
     * Submit Device And Phone
     */
    @POST("/api/user/trustedBuyerDeviceRecord/saveTrustedDeviceAndPhone")
    fun saveTrustedDeviceAndPhone(@Body body: SendMgsReq): Observable<BaseResponseBean<Any>>

    /**
     * checkCurrentDevice posts the same DevicesRequestBody, and logOutTrustedDevice uses
     * DevicesLogoutRequestBody under the same trustedBuyerDeviceRecord prefix.
     */
    @POST("api/user/trustedBuyerDeviceRecord/listTrustedDevice")
    fun listTrustedDevices(@Body body: DevicesRequestBody): Observable<BaseResponseBean<List<DevicesItemBean>>>

    /**
     * Posts DevicesLogoutRequestBody and returns an untyped payload.
     */
    @POST("api/user/trustedBuyerDeviceRecord/logOut")
    fun logOutTrustedDevice(@Body body: DevicesLogoutRequestBody): Observable<BaseResponseBean<Any>>

    /**
     * Each map entry becomes one URL-encoded query parameter appended after the trailing question
     * mark in the path, and an empty map adds none.
     */
    @GET("/api/salesman/posterCode/queryQrCodeByBuyerId?")
    fun getBuyerPosterCode(@QueryMap map: Map<String, String>): Observable<BaseResponseBean<BuyerPosterCodeUrl>>

    /**
     * 提现 - 发送短信验证码
     */
    @POST("api/account/withdraw/sendSms")
    fun sendWithdrawSms(@Query("type") type: String?): Observable<BaseResponseBean<SendResponeBean>>

    /**
     * 提现 - 校验短信验证码
     */
    @POST("api/account/withdraw/smsCheck")
    fun checkWithdrawSms(@Body body: DevicesSMSCheckBody): Observable<BaseResponseBean<Any>>

    /**
     * Posts the same DevicesRequestBody as listTrustedDevices. The payload is untyped, so callers
     * see only the outcome.
     */
    @POST("api/user/trustedBuyerDeviceRecord/checkCurrentDevice")
    fun checkCurrentDevice(@Body body: DevicesRequestBody): Observable<BaseResponseBean<Any>>


}
