/*
 * Reacts to results of registration and login requests and updates the registration screen from
 * them; one observer class serves many result streams, and the integer `type` given at
 * construction picks which branch handles each delivered value. Each branch casts the value to the
 * ApiResult shape its stream is expected to carry and then writes into the fragment's fields and
 * views, into the global AppConfig/EnvConfig settings, or into navigation. The branches share
 * state only through those globals, so the contact label built under type 1 shows whichever
 * AppConfig.countryCode was stored when its value arrives. That country code may have been stored
 * by type 2. Type 2 is the login-result path: it saves country settings and then picks the next
 * screen.
 */
package com.transsion.shopnc.member.account.login

import com.transsion.shopnc.bean.AddressNew
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import navigation.ActivityUtils

/**
 * Holds the owning fragment so each branch can read its viewModel and views and write its address
 * lists and sourceId; `type` is fixed per instance, so each instance should be attached to the
 * stream whose type matches it.
 */
class RegisterObserver(
    val fragment: RegisterFragment,
    val type: Int
) : Observer<Any> {
        /**
         * Casts `t` separately in every branch; a value of the wrong ApiResult shape passed to an
         * instance will not be handled the way its branch expects.
         */
        override fun onChanged(t: Any?) {
            when (type) {
                0 -> {
                    // Type 0 handles the send-code response.
                    val apiResult = t as ApiResult<BaseResponseBean<SendResponeBean?>?>?
                    if (apiResult?.data != null) {
                        val bean = apiResult.data
                        // Keeps the returned randomCode on the fragment as sourceId, overwriting
                        // any earlier one on every delivery that has data.
                        fragment.sourceId = bean?.data?.randomCode
                        ToastUtils.showMessage(bean?.msg)
                        // Clearing data after use means that if the same ApiResult is delivered
                        // again, for example when LiveData re-sends its latest value to a new
                        // observer, the toast and sourceId update are skipped.
                        apiResult.data = null
                    }
                }
                1 -> {
                    // Type 1 fills the "contact us" label from a list of contact entries.
                    val apiResult = t as ApiResult<BaseResponseBean<MutableList<CustomContactBean>?>?>?
                    fragment.view!!.findViewById<TextView>(R.id.tvRegisterContactUs).visibility = View.GONE
                    if (apiResult?.data != null) {
                        val bean = apiResult.data
                        if (bean?.data != null) {
                            val customContactBeans = bean.data
                            // The `!!` is reached only after the null check on bean.data, so an
                            // empty list falls through to the else that hides the label.
                            if (customContactBeans!!.isNotEmpty()) {
                                var string = ""
                                val size = customContactBeans.size
                                for (i in 0 until size) {
                                    // Only the first two entries are appended, each as "key: tel"
                                    // followed by a single backslash separator; further entries
                                    // are ignored.
                                    if (i < 2) {
                                        string = StringBuilder(string)
                                            .append(customContactBeans[i].key).append(": ")
                                            .append(customContactBeans[i].tel).append("\\")
                                            .toString()
                                    }
                                }
                                // Drops the trailing separator. For entries ("Sales","111") and
                                // ("Help","222") the built string is `Sales: 111\Help: 222\`, and
                                // with countryCode "NG" the label reads `<contact_us> @NG:Sales:
                                // 111\Help: 222`.
                                fragment.view!!.findViewById<TextView>(R.id.tvRegisterContactUs).text =
                                    (fragment.getString(R.string.contact_us) + " @" + AppConfig.countryCode + ":" + string.substring(
                                        0,
                                        string.length - 1
                                    ))
                                fragment.view!!.findViewById<TextView>(R.id.tvRegisterContactUs).visibility = View.VISIBLE
                            } else {
                                fragment.view!!.findViewById<TextView>(R.id.tvRegisterContactUs).visibility = View.GONE
                            }
                        }
                    }
                }
                2 -> {
                    // Type 2 handles the buyer-info result after login; unlike types 0 and 1 it
                    // casts to a non-null ApiResult, so a null value is not handled by this
                    // branch.
                    val apiResult = t as ApiResult<BaseResponseBean<BuyerInfo?>?>
                    fragment.apply {
                        if (apiResult.data != null) {
                            val buyerInfo = apiResult.data!!.data
                            if (buyerInfo != null) {
                                // A buyer without countryInfo only gets an error toast and the
                                // activity is left open; the settings below are not written.
                                if (buyerInfo.countryInfo == null) {
                                    ToastUtils.showMessage(
                                        activity,
                                        getString(R.string.get_user_info_error)
                                    )
                                } else {
                                    ShopApplicationLike.flagT
                                    // Persists the whole BuyerInfo under "user_country_info"
                                    // before copying its country fields into the global
                                    // configuration.
                                    SpUtils.putObject(buyerInfo, "user_country_info")
                                    // Missing country fields fall back to "" for text values and 0
                                    // for phone length, so later readers never see null for these,
                                    // except for countryId, which is copied as it is.
                                    AppConfig.countryCode = buyerInfo.countryInfo?.countryCode ?: ""
                                    AppConfig.countryId = buyerInfo.countryInfo?.id
                                    AppConfig.currencySymbol =
                                        buyerInfo.countryInfo?.currencySymbol ?: ""
                                    AppConfig.telCode = buyerInfo.countryInfo?.telCode ?: ""
                                    buyerInfo.belongOperationUserId
                                    EnvConfig.phoneLength = buyerInfo.countryInfo?.telLength ?: 0
                                    // When ShopApplicationLike.flagV is set, every other routing
                                    // rule is skipped and HomeActivity is opened directly.
                                    if (ShopApplicationLike.flagV) {
                                        val intent = Intent(
                                            for_login_get_info_home_open_activity@ activity, HomeActivity::class.java
                                        )
                                        for_login_get_info_home_open_activity@ activity?.startActivity(
                                            intent
                                        )
                                    } else if (buyerInfo.relationBusinessSalesmanList != null && buyerInfo
                                            .relationBusinessSalesmanList.isNotEmpty()
                                    ) {
                                        // With linked salesmen, buyerType 0 always goes to the
                                        // retailer chooser in mode 1 and passes the buyer's own
                                        // cold-start flag.
                                        if (buyerInfo.buyerType == 0) {
                                            ActivityUtils.startChooseRetailer(
                                                activity,
                                                buyerInfo.id,
                                                buyerInfo.isShowColdStart,
                                                1,
                                                buyerInfo.isProfileComplete,
                                            viewModel.jumpFrom.value,viewModel.toHomeItem.value
                                            )
                                        }else{
                                        // For other buyer types, a cold-start flag of 0 opens the
                                        // chooser in mode 2 with cold start forced to 0.
                                        if (buyerInfo.isShowColdStart == 0) {
                                            ActivityUtils.startChooseRetailer(
                                                activity,
                                                buyerInfo.id,
                                                0,
                                                2,
                                                buyerInfo.isProfileComplete,
                                                viewModel.jumpFrom.value,viewModel.toHomeItem.value
                                            )
                                        } else {
                                            // An incomplete profile opens the chooser in mode 3;
                                            // the origin screen (jumpFrom) and target tab
                                            // (toHomeItem) are passed on so the chooser can return
                                            // there.
                                            if (!buyerInfo.isProfileComplete) {
                                                ActivityUtils.startChooseRetailer(
                                                    activity,
                                                  buyerInfo.id,
                                                    buyerInfo.isShowColdStart,
                                                    3,
                                                    buyerInfo.isProfileComplete,
                                                    viewModel.jumpFrom.value,viewModel.toHomeItem.value
                                                )
                                            } else {
                                                try {
                                                    // jumpFrom is expected to look like a class's string
                                                    // form, e.g. `class
                                                    // com.transsion.shopnc.home.HomeActivity`; stripping
                                                    // the six-character "class " prefix leaves the fully
                                                    // qualified name to compare.
                                                    var resGetActivity= viewModel.jumpFrom.value!!.substring("class ".length)

                                                    Log.i("TAG", "startObserve: $resGetActivity")

                                                    // Logins started from the home or settings screen go
                                                    // back to HomeActivity on the tab given by
                                                    // toHomeItem; logins started anywhere else post
                                                    // LoginToRefreshEvent so listeners can reload, and
                                                    // the activity closes.
                                                    if( resGetActivity == "com.transsion.shopnc.home.HomeActivity" ||
                                                        resGetActivity == "com.transsion.shopnc.system.SettingActivity" ) {
                                                        val intent =
                                                            Intent(activity, HomeActivity::class.java)
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                        intent.putExtra("selectFragment", viewModel.toHomeItem.value!!.toInt())
                                                        activity?.startActivity(intent)
                                                    }else{
                                                        org.greenrobot.eventbus.EventBus.getDefault().post(LoginToRefreshEvent())
                                                        activity?.finish()
                                                    }
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    val intent =
                                                        Intent(activity, HomeActivity::class.java)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    activity?.startActivity(intent)
                                                }
                                            }
                                        }
                                        }
                                    } else if (buyerInfo.isShowColdStart == 0) {
                                        // Without linked salesmen the buyer is routed by the same
                                        // cold-start and profile rules as the non-zero buyerType
                                        // case, with no buyerType check.
                                        ActivityUtils.startChooseRetailer(
                                            activity,
                                           buyerInfo.id,
                                            0,
                                            2,
                                            buyerInfo.isProfileComplete,
                                            viewModel.jumpFrom.value,viewModel.toHomeItem.value
                                        )
                                    } else {
                                        if (!buyerInfo.isProfileComplete) {
                                            ActivityUtils.startChooseRetailer(
                                                activity,
                                                buyerInfo.id,
                                                buyerInfo.isShowColdStart,
                                                3,
                                                buyerInfo.isProfileComplete,
                                                viewModel.jumpFrom.value,viewModel.toHomeItem.value
                                            )
                                        } else {
                                            // Same origin-based return as for buyers with
                                            // salesmen: the home or settings origin reopens
                                            // HomeActivity on the requested tab, and any other
                                            // origin posts the refresh event.
                                            try {
                                                var resGetActivity= viewModel.jumpFrom.value!!.substring("class ".length)

                                                Log.i("TAG", "startObserve: $resGetActivity")

                                                if( resGetActivity == "com.transsion.shopnc.home.HomeActivity" ||
                                                    resGetActivity == "com.transsion.shopnc.system.SettingActivity" ) {
                                                    val intent =
                                                        Intent(activity, HomeActivity::class.java)
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    intent.putExtra("selectFragment", viewModel.toHomeItem.value!!.toInt())
                                                    activity?.startActivity(intent)
                                                }else{
                                                    org.greenrobot.eventbus.EventBus.getDefault().post(LoginToRefreshEvent())
                                                    activity?.finish()
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                val intent =
                                                    Intent(activity, HomeActivity::class.java)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                activity?.startActivity(intent)
                                            }
                                        }

                                    }
                                    // Runs after whichever route was chosen, so the login activity
                                    // is closed once buyer info with a country has been applied.
                                    activity?.finish()

                                }
                            }
                        }

                        // Checked independently of data, so an error message is toasted even when
                        // buyer info was also processed.
                        if (apiResult.errorMsg != null) {
                            ToastUtils.showMessage(activity, apiResult.errorMsg)
                        }
                    }
                }
                3 -> {
                    // Type 3 only shows the server message of a generic response; its payload is
                    // ignored.
                    val apiResult = t as ApiResult<BaseResponseBean<*>?>
                    if (apiResult.data != null) {
                        val baseResponseBean = apiResult.data
                        ToastUtils.showMessage(baseResponseBean?.msg)
                    }
                }
                //addressSelect
                4, 5, 6 -> {
                    // Types 4, 5 and 6 load region, city and district lists; dataList is null when
                    // the result carries no body.
                    val apiResult = t as ApiResult<BaseResponseBean<MutableList<*>?>?>
                    val dataList = if (apiResult.data != null) apiResult.data?.data else null
                    when (type) {
                        4 -> {
                            // Region, city and district results all feed the same regionAdapter,
                            // so the picker shows whichever level arrived last, while each list
                            // stays stored on the fragment for later use.
                            fragment.regionList = dataList as MutableList<AddressNew>?
                            fragment.regionAdapter.setNewData(fragment.regionList)
                            fragment.regionAdapter.notifyDataSetChanged()
                        }
                        5 -> {
                            fragment.cityList = dataList as MutableList<AddressNew>?
                            fragment.regionAdapter.setNewData(fragment.cityList)
                            fragment.regionAdapter.notifyDataSetChanged()
                        }
                        6 -> {
                            fragment.districtList = dataList as MutableList<AddressNew>?
                            fragment.regionAdapter.setNewData(fragment.districtList)
                                fragment.regionAdapter.notifyDataSetChanged()
                        }
                    }
                }
                else -> {
                    // Any other type is treated as the app configuration response.
                    val apiResult = t as ApiResult<BaseResponseBean<ConfigBean?>?>
                    // Settings are applied only when the body reports success == true; a null
                    // success counts as failure.
                    if (apiResult.data != null
                        && apiResult.data!!.success == true
                    ) {
                        val countryCode = apiResult.data!!.data?.isShowCalculator
                        val id =  AppConfig.countryId
                        // Boolean switches default to false when the config omits them;
                        // whatsAPPCodeSwitch is copied without a default.
                        AppConfig.purchaseIncentive = apiResult.data!!.data?.purchaseIncentive?:false

                        AppConfig.accessoryIncentive = apiResult.data!!.data?.accessoryIncentive?:false

                        AppConfig.whatsAPPCodeSwitch = apiResult.data!!.data?.whatsAPPCodeSwitch

                        AppConfig.showIMMessageNav = apiResult.data!!.data?.showIMMessageNav?:false
                        AppConfig.buyerInvitationCodeSwitch = apiResult.data!!.data?.buyerInvitationCodeSwitch?:false
                        // The phone-number hint is replaced only when the config supplies
                        // non-empty tips; otherwise the layout's hint stays.
                        if (!TextUtils.isEmpty(apiResult.data!!.data?.loginPhoneTips)) {
                            fragment.view!!.findViewById<EditText>(R.id.etNewFragmentNumber).hint=apiResult.data!!.data?.loginPhoneTips
                        }
                        // The invitation-code switch both shows the red required marker and swaps
                        // the field hint between "required" and the plain invitation-code text.
                        if(AppConfig.buyerInvitationCodeSwitch){
                            fragment.view!!.findViewById<TextView>(R.id.tvInvitationCodeRedPoint).visibility=View.VISIBLE
                            fragment.view!!.findViewById<EditText>(R.id.etRegisterMrCode).hint=fragment.getString(R.string.invitation_code_required)
                        }else{
                            fragment.view!!.findViewById<TextView>(R.id.tvInvitationCodeRedPoint).visibility=View.GONE
                            fragment.view!!.findViewById<EditText>(R.id.etRegisterMrCode).hint=fragment.getString(R.string.t_invitationcode)
                        }
                    }
                    // With no error message, the branch stops here when the body is absent or
                    // successful; only a failed body or an error message goes on to the lines
                    // below.
                    if (TextUtils.isEmpty(apiResult.errorMsg)) {
                        if (apiResult.data == null || apiResult.data?.success == true) {
                            return
                        }
                    }
                    val resultCode = apiResult.data?.code
                    val msg = apiResult.errorMsg ?: apiResult.data?.msg
                    // On a failed or erroneous config response, the WhatsApp code switch is turned
                    // off regardless of any earlier value.
                    AppConfig.whatsAPPCodeSwitch = false

                }
            }
        }

    }
