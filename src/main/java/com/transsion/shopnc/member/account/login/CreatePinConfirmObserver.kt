/*
 * Reacts to LiveData results for the PIN-confirmation screen in one of two modes fixed at
 * construction. Mode 0 handles the PIN-setting reply: on a successful BaseResponseBean it shows a
 * toast, posts LoginSuccessEvent and asks the view model to load the register config and submit
 * the install referrer. Any other mode handles the identity-choice reply. It stores the pop-seller
 * flag in AppConfig. For a pop seller it saves the country to SpUtils and AppConfig and opens the
 * seller H5 home; otherwise it calls loadTerms. Failed or errored replies in that mode also reach
 * loadTerms.
 */
package com.transsion.shopnc.member.account.login

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import config.ApiConfig
import config.AppConfig
import event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus

class CreatePinConfirmObserver(val fragment: CreatePinConfirmFragment, val viewModel: LoginViewModel,val mode:Int) : Observer<Any> {
    override fun onChanged(it: Any?) {
        when(mode){
            0->{
                var result=it as? ApiResult<BaseResponseBean<*>>
                // Only non-null data whose success flag inside BaseResponseBean is true
                // counts as success here.
                result?.data?.let { callback ->
                    if (callback != null && callback.success == true) {
                        ToastUtils.showToast(fragment.activity, fragment.getString(R.string.pin_set_successfully))
                        // The login-success event is posted before the two view-model requests
                        // start, so subscribers receive it whatever those requests later return.
                        EventBus.getDefault().post(LoginSuccessEvent())
                        viewModel.loadRegisterConfig()
                        viewModel.submitInstallReferrer()
                    }
                }

            }
            else->{
                val result=it as?ApiResult<*>
                var callback = result?.data as?  BaseResponseBean<*>
                if (callback!=null&&callback.success==true) {
                    var callback = result?.data as?  BaseResponseBean<*>
                    val identityChoiceBean = callback?.data as? IdentityChoiceBean
                    var isPopSeller = identityChoiceBean?.isPopSeller
                    // A payload that is not an IdentityChoiceBean, or a null isPopSeller, stores
                    // false, so a true left from an earlier reply is overwritten.
                    AppConfig.isPopSeller = if (identityChoiceBean != null && isPopSeller != null) {
                        isPopSeller
                    } else {
                        false
                    }
                    if (identityChoiceBean != null && identityChoiceBean.isPopSeller == true) {
                        // The country goes both to the cached BuyerInfo under key
                        // user_country_info and to the AppConfig globals. countryCode,
                        // currencySymbol and the BuyerInfo countryId fall back to empty strings,
                        // while telCode, roundFlagImage and AppConfig.countryId may stay null.
                        var buyerInfo = BuyerInfo()
                        buyerInfo.countryInfo = (identityChoiceBean.countryInfo)
                        buyerInfo.belongOperationUserId = ("")
                        buyerInfo.countryId = (identityChoiceBean.countryInfo?.id ?: "")
                        SpUtils.putObject(buyerInfo, "user_country_info")
                        AppConfig.countryCode = (identityChoiceBean.countryInfo?.countryCode ?: "")
                        AppConfig.countryId = (identityChoiceBean.countryInfo?.id)
                        AppConfig.currencySymbol = (identityChoiceBean.countryInfo?.currencySymbol ?: "")
                        AppConfig.telCode = (identityChoiceBean.countryInfo?.telCode)
                        AppConfig.roundFlagImage = (identityChoiceBean.countryInfo?.roundFlagImage)
                        var userId = buyerInfo.belongOperationUserId
                        // belongOperationUserId was assigned a non-null value just above, so this
                        // block runs for every pop seller: the seller H5 page opens and the
                        // hosting activity finishes.
                        userId?.let {
                            H5BrowseActivity.startWithHome(fragment.requireActivity(), ApiConfig.sellerUrl)
                            fragment.activity?.finish()
                        }
                    } else {
                        viewModel.loadTerms()
                    }
                }
                // Returns early only when there is no error message and the reply is absent or
                // successful. For example, success=false with no message, or any non-empty
                // errorMsg, reaches loadTerms below.
                val resultBean = result?.errorMsg
                if (TextUtils.isEmpty(resultBean)) {
                    val response = result?.data as? BaseResponseBean<*>
                    if (response == null || response.success == true) {
                        return
                    }
                }
                viewModel.loadTerms()
            }
        }
    }
}
