/*
 * Handles LiveData results for the country-selection screen in one of two modes. Mode 0 ends the
 * refresh or load-more animation, then looks for the country whose code matches
 * AppConfig.countryCode or a countryCode given in IntentState.wakeUpAppJson. It selects that
 * country, copies it into AppConfig and EnvConfig, and hands the list to the adapter. Any other
 * mode reads the config reply into AppConfig flags and navigates home. A failed or errored reply
 * also navigates home.
 */
package com.transsion.shopnc.member.account.login

import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import config.AppConfig
import org.json.JSONObject
import state.IntentState

class SelectCountryObserver(val fragment: SelectCountryFragment,val mode:Int):Observer<Any>{
    override fun onChanged(it: Any?) {
        when(mode){
            0->{
                // The !! turns any value that is not an ApiResult into a NullPointerException.
                val result:ApiResult<*> = (it as? ApiResult<*>)!!

                when(result){
                    else -> {

                        // isLoading decides which animation finishes: true ends the
                        // pull-to-refresh, false ends load-more.
                        if (result.isLoading) {
                            (fragment.requireView().findViewById<android.view.View>(R.id.smartRefreshLayout)as SmartRefreshLayout).finishRefresh()
                        } else {
                            (fragment.requireView().findViewById<android.view.View>(R.id.smartRefreshLayout)as SmartRefreshLayout).finishLoadMore()
                        }
                        val callback = ((result.data as? BaseResponseBean<*>))
                        // If the payload is not a MutableList, the animation above still finishes
                        // but the adapter keeps its old data.
                        val resultBean = callback?.data as? MutableList<CountryInfoBean>

                        resultBean?.let { list ->
                            var info: String? = AppConfig.countryCode
                            Log.i("TAG", "startObserve: " + IntentState.wakeUpAppJson)
                            // A countryCode passed through IntentState.wakeUpAppJson takes precedence
                            // over the saved one; if the key is absent, optString returns an empty
                            // string, so no country matches.
                            if (IntentState.wakeUpAppJson.isNotEmpty()) {
                                // JSONObject throws JSONException when wakeUpAppJson is not a
                                // valid JSON object.
                                val jsonObject = JSONObject(IntentState.wakeUpAppJson)
                                info = jsonObject.optString("countryCode")
                            }
                            // Every matching item is marked selected and written to AppConfig and
                            // EnvConfig, so when codes are duplicated the values of the last match
                            // remain.
                            for (item in list) {
                                if (item.countryCode == info) {
                                    AppConfig.countryCode = (item.countryCode)
                                    AppConfig.countryId = (item.countryId.toString())
                                    AppConfig.currencySymbol = (item.currencySymbol)
                                    AppConfig.telCode = (item.telCode)
                                    AppConfig.roundFlagImage = (item.roundFlagImage)
                                    EnvConfig.phoneLength = (item.telLength)
                                    item.isSelect = (true)
                                    fragment.activity?.let {
                                        (fragment.requireView().findViewById<android.view.View>(R.id.tv_title_next) as TextView).setTextColor(ContextCompat.getColor(it, com.egatee.store.R.color.C4285F4))
                                    }
                                }
                            }
                            fragment.mAdapter.loadMoreComplete()
                            fragment.mAdapter.setNewData(list)
                        }

                    }
                }
            }
            else->{
                val result = (it as? ApiResult<*>)!!
                when (result) {
                    else -> {
                        // Missing ConfigBean fields fall back to false, except whatsAPPCodeSwitch,
                        // which is copied as it is and may be null.
                        if (result.data != null && (result.data as? BaseResponseBean<*>)?.success == true) {
                            val resultBean = ((result.data as? BaseResponseBean<*>))?.data as? ConfigBean
                            resultBean?.let {resultBean.isShowCalculator
                                    }
                            AppConfig.purchaseIncentive = resultBean?.purchaseIncentive ?: false
                            AppConfig.accessoryIncentive = resultBean?.accessoryIncentive ?: false
                            AppConfig.whatsAPPCodeSwitch = (resultBean?.whatsAPPCodeSwitch)
                            AppConfig.showIMMessageNav = ( resultBean?.showIMMessageNav ?: false)
                            fragment.navigateToHome()
                        }
                        val resultBean = result.errorMsg
                        // After a successful reply this returns, so navigateToHome is not called a
                        // second time. A failed body or a non-empty errorMsg still navigates home,
                        // with the config flags left unchanged.
                        if (TextUtils.isEmpty(resultBean)) {
                            val response = result.data as? BaseResponseBean<*>
                            if (response == null || response.success == true) {
                                return
                            }
                        }
                        fragment.navigateToHome()
                    }
                }
            }

        }


    }
}
