/*
 * Reacts to login-screen LiveData results, choosing one of four handlers by the integer passed at
 * construction: 0 applies app configuration to AppConfig and the login form, 1 keeps the
 * verification-code reply, 2 caches the buyer's country and routes to the next screen, and any
 * other value fills the contact-us line. Each handler casts the untyped value with as?, so a
 * payload of the wrong type becomes null and mostly leaves the screen untouched. Handlers reach
 * views through fragment.requireView() and share fields on the fragment, so they must fire only
 * while the fragment's view exists.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.egatee.store.R as AppR
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import navigation.ActivityUtils
import config.AppConfig

/**
 * One instance serves one observerType. The fragment is held for view lookups and for shared state
 * such as codeSent, randomCode and loginType.
 */
class LoginObserver2(val fragment: LoginNewFragment, val observerType: Int): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(observerType){
            //配置信息
            0 ->{
                // The generic arguments are unchecked, so only the ApiResult type itself is
                // verified here. Nothing below runs unless the response reports success.
                val result = t as? ApiResult<BaseResponseBean<ConfigBean>>
                if (result?.data?.success == true) {
                    val data = result.data?.data
                    data?.isShowCalculator
                    // Missing flags default to false, except whatsAPPCodeSwitch, which keeps null.
                    AppConfig.purchaseIncentive = data?.purchaseIncentive ?: false
                    AppConfig.accessoryIncentive = data?.accessoryIncentive ?: false
                    AppConfig.whatsAPPCodeSwitch = data?.whatsAPPCodeSwitch
                    AppConfig.showIMMessageNav = data?.showIMMessageNav ?: false
                    // The WhatsApp row stays hidden in password mode. In the other mode it shows,
                    // pre-checked, only when the switch is exactly true, so null counts as off.
                    if (fragment.requireView().findViewById<RadioButton>(R.id.rbLoginWithPassword).isChecked) {
                        fragment.requireView().findViewById<LinearLayout>(R.id.llLoginWhatsApp).visibility =
                            View.GONE
                    } else {
                        if (AppConfig.whatsAPPCodeSwitch == true) {
                            fragment.requireView().findViewById<LinearLayout>(R.id.llLoginWhatsApp).visibility =
                                View.VISIBLE
                            fragment.requireView().findViewById<CheckBox>(R.id.cbLoginWhatsApp).isChecked = (AppConfig.whatsAPPCodeSwitch == true)
                        } else {
                            fragment.requireView().findViewById<LinearLayout>(R.id.llLoginWhatsApp).visibility =
                                View.GONE
                        }
                    }
                    // With username login enabled, both tabs show and loginType picks the
                    // highlighted one: 1 colours the account tab and shows its underline, and any
                    // other value does so for the phone tab. Without it, both tabs and both
                    // underlines are removed.
                    if (data?.canUsernameLogin == true) {
                        fragment.requireView().findViewById<TextView>(R.id.tvLoginPhone).visibility = View.VISIBLE
                        fragment.requireView().findViewById<TextView>(R.id.tvLoginAccount).visibility = View.VISIBLE
                        // Colours need a Context, so when the fragment is detached the tabs become
                        // visible but keep their previous styling.
                        fragment.context?.let {
                            if (fragment.loginType==1) {
                                fragment.requireView().findViewById<TextView>(R.id.tvLoginPhone).setTextColor(ContextCompat.getColor(it, AppR.color.CAFA7A7))
                                fragment.requireView().findViewById<TextView>(R.id.tvLoginAccount).setTextColor(ContextCompat.getColor(it, AppR.color.CE60039))
                                fragment.requireView().findViewById<TextView>(R.id.viewLoginPhone).visibility=View.INVISIBLE
                                fragment.requireView().findViewById<TextView>(R.id.viewLoginAccount).visibility=View.VISIBLE
                            } else{
                                fragment.requireView().findViewById<TextView>(R.id.tvLoginPhone).setTextColor(ContextCompat.getColor(it, AppR.color.CE60039))
                                fragment.requireView().findViewById<TextView>(R.id.tvLoginAccount).setTextColor(ContextCompat.getColor(it, AppR.color.CAFA7A7))
                                fragment.requireView().findViewById<TextView>(R.id.viewLoginPhone).visibility=View.VISIBLE
                                fragment.requireView().findViewById<TextView>(R.id.viewLoginAccount).visibility=View.INVISIBLE
                            }
                        }
                    } else {
                        fragment.requireView().findViewById<TextView>(R.id.tvLoginPhone).visibility = View.GONE
                        fragment.requireView().findViewById<TextView>(R.id.viewLoginPhone).visibility = View.GONE
                        fragment.requireView().findViewById<TextView>(R.id.tvLoginAccount).visibility = View.GONE
                        fragment.requireView().findViewById<TextView>(R.id.viewLoginAccount).visibility = View.GONE
                    }
                }
            }
            //发送验证码
            1 ->{
                val result = t as? ApiResult<BaseResponseBean<SendResponeBean>>
                // A reply is applied only while the fragment's codeSent flag is set. The
                // randomCode is stored on the fragment, and the server message is toasted as is.
                if (fragment.codeSent && result != null) {
                    val response = result.data
                    if (response != null) {
                        val data = response.data
                        fragment.randomCode = data?.randomCode
                        ToastUtils.showToast(response.msg)
                    }
                }
            }
            //用户信息
            2 ->{
                val result = t as? ApiResult<BaseResponseBean<BuyerInfo>>
                val model= result?.data?.data
                if (model !=null){
                    // Without country data the user sees an error and stays on the login screen,
                    // because navigation and finish are both skipped.
                    if (model.countryInfo==null){
                        ToastUtils.showToastOnActivity(fragment.activity, fragment.getString(AppR.string.get_user_info_error))
                    }else{
                        // The whole buyer object is cached under this key before the country
                        // fields are copied. countryCode and currencySymbol fall back to an empty
                        // string, while the other fields may be null.
                        SpUtils.putObject(model, "user_country_info")
                        AppConfig.countryCode =model.countryInfo?.countryCode ?:""
                        AppConfig.countryId = model.countryInfo?.id
                        AppConfig.currencySymbol = model.countryInfo?.currencySymbol?:""
                        AppConfig.telCode = model.countryInfo?.telCode
                        AppConfig.flagImage = model.countryInfo?.flagImage
                        model.belongOperationUserId
                        // Routing works like this: buyerType 0 opens retailer choice with mode 1,
                        // other buyers with isShowColdStart 0 open it with mode 2, and anything
                        // else goes straight to HomeActivity.
                        if (model.buyerType == 0 ){
                            ActivityUtils.startChooseRetailer(
                                fragment.activity,
                                model.id, model.isShowColdStart, 1
                            )
                        } else{
                            if (model.isShowColdStart==0){
                                ActivityUtils.startChooseRetailer(fragment.activity, model.id, model.isShowColdStart,2)
                            } else{
                                val intent =
                                    Intent(fragment.activity, HomeActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                fragment.activity?.startActivity(intent)
                            }
                        }
                        // Runs for every route above, closing the login activity once the next
                        // screen has been started.
                        fragment.activity?.finish()
                    }
                }
                // Runs independently of the branch above, so any error message is toasted even
                // when a model was also delivered.
                result?.errorMsg?.let { ToastUtils.showToastOnActivity(fragment.activity, it) }
            }
            //客服电话
            else ->{
                val result = t as? ApiResult<BaseResponseBean<MutableList<CustomContactBean>>>
                val mDatas = result?.data?.data
                // Hidden up front so that a null list leaves it hidden.
                fragment.requireView().findViewById<TextView>(R.id.tvLoginContactUs).visibility =View.GONE
                if (mDatas != null){
                    if (mDatas.isNotEmpty()) {
                        var contactContent =""
                        // At most the first two contacts are used, each followed by a backslash.
                        // For example, entries (Sales, 111) and (Help, 222) give "Sales: 111\Help:
                        // 222\". The list is known to be non-empty here, so there is always a
                        // trailing backslash to trim.
                        for (i in 0 until minOf(mDatas.size, 2)){
                            contactContent += "${mDatas[i].key}: ${mDatas[i].tel}\\"
                        }
                        // Drops the last backslash and prefixes the contact-us string and "@" plus
                        // AppConfig.countryCode, so the example above becomes "<contact_us>
                        // @<code>:Sales: 111\Help: 222".
                        fragment.requireView().findViewById<TextView>(R.id.tvLoginContactUs).text =
                            "${fragment.getString(AppR.string.contact_us)} @${AppConfig.countryCode}:${contactContent.substring(0,contactContent.length-1)}"
                        fragment.requireView().findViewById<TextView>(R.id.tvLoginContactUs).visibility =View.VISIBLE
                    } else{
                        fragment.requireView().findViewById<TextView>(R.id.tvLoginContactUs).visibility =View.GONE
                    }
                }
            }
        }
    }

}
