/*
 * Handles the results of registration requests for RegisterFragment, and the type passed in picks
 * which kind of result to expect. With type 0 it parses the response body into Data and reports
 * the outcome to RegisterAthenaHelper along with three form status flags. On code 1 it stores the
 * token and member id in SpUtils and UserSession, logs first-register analytics once, routes the
 * page by isRecommendSetPin and posts a location update. Any other type reads a BaseResponseBean
 * holding IdentityChoiceBean: a seller saves country settings into AppConfig and opens the seller
 * H5 page, while every other outcome calls loadTerms.
 */
package com.transsion.shopnc.member.account.login

import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.Observer
import com.appsflyer.AppsFlyerLib
import com.github.renvivia.impl.plugins.bmp.a_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.NewUserCouponDialog
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import app.api.ApiClient
import config.ApiConfig
import config.AppConfig
import event.LoginSuccessEvent
import app.net.UserSession
import okhttp3.ResponseBody

/**
 * Both branches cast the emitted value to ApiResult, so observing any other payload throws
 * ClassCastException.
 */
class RegisterResultObserver(
    private val fragment: RegisterFragment,
    private val viewModel: LoginViewModel,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(any: Any) {
        when (type) {
            0 -> {
                val result = any as ApiResult<*>
                // The three status strings start as "fail" and are only ever flipped to "success";
                // they are worked out once, so every report below carries the same values.
                var villageStatus = "fail"
                if (!TextUtils.isEmpty(fragment.villageId)) {
                    villageStatus = "success"
                }
                var autoRefRes = "fail"
                val autoRefCodeEdit =
                    fragment.findView(R.id.et_register_address) as EditText?
                if (autoRefCodeEdit != null && !a_2.u(autoRefCodeEdit)) {
                    autoRefRes = "success"
                }
                var mrCodeStatus = "fail"
                val mr_code = fragment.findView(R.id.etRegisterMrCode) as EditText?
                if (mr_code != null && !a_2.u(mr_code)) {
                    mrCodeStatus = "success"
                }
                // When result.data is null nothing else in this branch runs, including the
                // errorMsg report at the end, because that check sits inside this block.
                val r1 = result.data
                if (r1 != null) {
                    // string() reads the ResponseBody through to the end, so the body can only be
                    // read here once; Gson maps the JSON onto Data.
                    val errorBean = com.google.gson.Gson()
                        .fromJson<Data>(
                            (r1 as ResponseBody).string(),
                            Data::class.java
                        )
                    if (errorBean != null) {
                         if (errorBean.msg != null) {
                            // For code 100000442 the toast is skipped but the message is still
                            // reported before the redirect below.
                            if (errorBean.code != 100000442) {
                                ToastUtils.show(errorBean.msg)
                            }
                            // The report is sent only when the phone field exists and a_2.u is
                            // false; curPhone is that field's text.
                            val etRegisterNumber = fragment.findView(R.id.etNewFragmentNumber) as EditText?
                            if (etRegisterNumber != null && !a_2.u(etRegisterNumber)) {
                                val curPhone = etRegisterNumber.text.toString()
                                val registerAthenaBean = RegisterAthenaBean(
                                    errorBean.msg,
                                    villageStatus,
                                    autoRefRes,
                                    mrCodeStatus
                                )
                                RegisterAthenaHelper.registerCreateAccountClick(
                                    curPhone, registerAthenaBean
                                )
                            }
                        }

                        // Copies the phone into the account LiveData and sets pageType to 6, then
                        // returns, skipping both the success path and the errorMsg report.
                        if (errorBean.code == 100000442) {
                            val curPhone =
                                (fragment.findView(R.id.etNewFragmentNumber) as EditText).text.toString()
                            (fragment.viewModel as LoginViewModel).account.value =
                                curPhone
                            (fragment.viewModel as LoginViewModel).pageType.value =
                                6
                            return
                        }
                        //注册成功
                        if (errorBean.code == 1) {
                            // The SpUtils flag starts false, so the first successful registration
                            // logs to AppsFlyer and to Firebase (Firebase only when context is
                            // non-null) and then sets it true, and later registrations log
                            // nothing.
                            val firstRegisterEvent = SpUtils.getBoolean2("is_first_register_event", false)
                            if (!firstRegisterEvent) {
                                AppsFlyerLib.getInstance().logEvent(fragment.context, "af_first_register", null)
                                fragment.context?.let {
                                    FirebaseAnalytics.getInstance(it)
                                        .logEvent("fire_first_register", null)
                                }
                                SpUtils.put(true, "is_first_register_event")
                            }
                            UserSession.userKey = errorBean.access_token
                            val etRegisterNumber = fragment.findView(R.id.etNewFragmentNumber) as EditText?
                            if (etRegisterNumber != null && !a_2.u(etRegisterNumber)) {
                                val curPhone = etRegisterNumber.text.toString()
                                val registerAthenaBean = RegisterAthenaBean(
                                    "Success",
                                    villageStatus,
                                    autoRefRes,
                                    mrCodeStatus
                                )
                                RegisterAthenaHelper.registerCreateAccountClick(
                                    curPhone, registerAthenaBean
                                )
                                // The keys are removed and then rewritten, setting login type 0
                                // and the new phone; this happens only when the phone field passes
                                // the check above.
                                SpUtils.remove2("user_login_type")
                                SpUtils.remove2("phone_name")
                                SpUtils.put(0, "user_login_type")
                                SpUtils.put(curPhone, "phone_name")
                            }
                            // The token and userId are saved whether or not the phone field was
                            // readable.
                            SpUtils.save(errorBean.access_token, "USERKEY")
                            SpUtils.put(errorBean.userId, "member_id")
                            //清除倒计时缓存数据
                            SpUtils.remove2("count_down_data")
                            UserSession.userKey = errorBean.access_token
                            // These coupon flags are set for the account that was just created.
                            NewUserCouponDialog.justReceived = true
                            SpUtils.put(false, "hasShowNewCoupon")
                            //是否推荐设置支付密码
                            if (errorBean.isRecommendSetPin == true) {
                                (fragment.viewModel as LoginViewModel).pageType.value =
                                    8
                            } else {
                                // This runs only when isRecommendSetPin is false or null: it posts
                                // LoginSuccessEvent, submits the install referrer and loads the
                                // register config; when it is true, pageType becomes 8 and none of
                                // this runs here.
                                org.greenrobot.eventbus.EventBus.getDefault().post(LoginSuccessEvent())
                                (fragment.viewModel as LoginViewModel).submitInstallReferrer()
                                (fragment.viewModel as LoginViewModel).loadRegisterConfig()
                            }
                            //更新定位信息
                            val body = UpdateLocationRequestBody(
                                locationLat = null,
                                locationLng = null,
                                regionId = fragment.addressDetail,
                                regionName = fragment.townId,
                                cityId = fragment.areaId,
                                cityName = fragment.cityId,
                                provinceId = fragment.villageId,
                                provinceName = fragment.provinceId,
                                address = (fragment.findView(R.id.et_register_address) as EditText)
                                    .text.toString()
                            )
                            // The location update is sent on every code-1 result, whichever page
                            // branch was taken, and its response goes to viewModel.refreshResult.
                            viewModel.requestExecutor.execute(
                                ApiClient.getService().updateBuyerLocation(body),
                                viewModel.refreshResult
                            )
                        }
                    }
                    // This check is independent of errorBean, so a body that carries msg together
                    // with a non-null errorMsg produces two reports.
                    if (result.errorMsg != null) {
                        val etRegisterNumber = fragment.findView(R.id.etNewFragmentNumber) as EditText?
                        if (etRegisterNumber != null && !a_2.u(etRegisterNumber)) {
                            val curPhone = etRegisterNumber.text.toString()
                            val registerAthenaBean = RegisterAthenaBean(
                                result.errorMsg!!,
                                villageStatus,
                                autoRefRes,
                                mrCodeStatus
                            )
                            RegisterAthenaHelper.registerCreateAccountClick(
                                curPhone, registerAthenaBean
                            )
                        }
                    }
                }
            }
            else -> {
                val result = any as ApiResult<*>
                // A null data value or a success value other than true skips the seller path
                // entirely.
                val responseResult = result.data as BaseResponseBean<*>?
                if (responseResult != null && responseResult.success == true) {
                    val data = responseResult.data as IdentityChoiceBean?
                    val isPopSeller = data?.isPopSeller
                    // A null isPopSeller is stored as false.
                    AppConfig.isPopSeller = isPopSeller ?: false
                    if (data?.isPopSeller == true) {
                        // countryId falls back to "" when countryInfo or its id is null; the
                        // object is persisted under "user_country_info".
                        val buyerInfo = BuyerInfo().apply {
                            countryInfo = data.countryInfo
                            belongOperationUserId = ""
                            countryId = data.countryInfo?.id ?: ""
                        }
                        SpUtils.putObject(buyerInfo, "user_country_info")
                        // countryCode and currencySymbol default to "", while countryId, telCode
                        // and flagImage can be left null.
                        AppConfig.countryCode = data.countryInfo?.countryCode ?: ""
                        AppConfig.countryId = data.countryInfo?.id
                        AppConfig.currencySymbol = data.countryInfo?.currencySymbol ?: ""
                        AppConfig.telCode = data.countryInfo?.telCode
                        AppConfig.flagImage = data.countryInfo?.roundFlagImage
                        // requireActivity throws if the fragment is detached; finishing the
                        // activity afterwards takes registration off the back stack.
                        H5BrowseActivity.startWithHome(fragment.requireActivity(), ApiConfig.sellerUrl)
                        fragment.activity?.finish()
                    } else {
                        // A successful non-seller result moves on to loading the terms.
                        viewModel.loadTerms()
                    }
                }
                // This covers a non-empty errorMsg or a response that came back but was not
                // successful; terms still load. If errorMsg is set on a successful response,
                // loadTerms runs twice, here and above.
                if (!TextUtils.isEmpty(result.errorMsg) || (responseResult != null && responseResult.success != true)) {
                    val code = responseResult?.code ?: 0
                    var msg: String? = result.errorMsg
                    if (msg == null) {
                        msg = responseResult?.msg.toString()
                    }
                    viewModel.loadTerms()
                }
            }
        }
    }
}
