/*
 * Handles two kinds of API results for the POP profile-completion fragment, chosen by the mode
 * fixed at construction. In mode 0 the reply carries a PopInformationBean: a non-empty email fills
 * the email field with the cursor at its end, and the reason-source and identity lists go to the
 * fragment's adapters. Any other mode treats the result as a submit reply: success opens the main
 * screen and finishes the host activity, and an error message or a failed reply shows a centered
 * short toast.
 */
package com.transsion.shopnc.member.account.login

import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import navigation.ActivityUtils
import com.transsion.shopnc.R
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean

class PopPerfectInfoObserver(val fragment:PopPerfectInfoFragment, val mode: Int)  : Observer<Any?>{

    override fun onChanged(result: Any?) {
        when (mode) {
            0 -> {
                result as ApiResult<BaseResponseBean<PopInformationBean>>
                // Success requires the flag to be exactly true, so a null flag or a null envelope
                // counts as failure and leaves the fragment untouched.
                val isSuccess = result.data != null && result.data!!.success == true
                val data: PopInformationBean? = if (isSuccess) result.data?.data else null
                if (isSuccess) {
                    if (!data?.email.isNullOrEmpty()){
                        (fragment.findCachedView(R.id.etPopPerfectInfoEmail) as EditText).setText(data?.email ?: "")
                        (fragment.findCachedView(R.id.etPopPerfectInfoEmail) as EditText).setSelection(data?.email?.length ?: 0)
                    }
                    fragment.reasonSourceAdapter?.setNewData(data?.profileReasonSourcing)
                    // Each selected entry overwrites reasonSource, so the last selected one wins;
                    // with none selected, reasonSource keeps its earlier value.
                    data?.profileReasonSourcing?.forEach {
                        if (it.isSelected == true){
                            fragment.reasonSource = it.value ?: ""
                        }
                    }
                    fragment.identityAdapter?.setNewData(data?.profileIdentity)
                }
            }
            else -> {
                result as ApiResult<BaseResponseBean<*>>

                val isSuccess = result.data != null && result.data!!.success == true
                val data: Any? = if (isSuccess) result.data?.data else null
                var error = result.errorMsg
                var error2: String? = null
                if (isSuccess) {
                    ActivityUtils.launchMain(fragment.requireActivity())
                    fragment.activity?.finish()
                }
                // This check is independent of the success branch, so a successful reply that also
                // carries errorMsg both navigates and shows the toast.
                if (!TextUtils.isEmpty(error) || (result.data != null && result.data!!.success != true)) {
                    val code = result.data?.code
                    error2 = error ?: result.data?.msg
                    val toast: Toast = Toast.makeText(ShopApplicationLike.instance, error2, Toast.LENGTH_SHORT).apply {
                        setGravity(
                            Gravity.CENTER,
                            0,
                            0
                        )
                    }
                    toast.show()
                }
            }
        }
    }
}
