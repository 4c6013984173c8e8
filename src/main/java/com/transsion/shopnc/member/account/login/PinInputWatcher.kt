/*
 * Watches one digit box of LoginPinFragment, identified by index. Typing a single character moves
 * focus to the next box. Once the first four boxes all hold text, their contents are joined,
 * encrypted and sent to loginWithPin. The request also carries AppConfig.countryId, the account
 * from LoginViewModel and the stored Google ads id, and its result is delivered into
 * viewModel3.noticeResult.
 */
package com.transsion.shopnc.member.account.login

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.utils.SpUtils
import config.AppConfig
import app.api.ApiClient
import security.SecurityUtils

class PinInputWatcher(
    private val fragment: LoginPinFragment,
    private val index: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.i("TAG", "111onTextChanged")
        // The index check keeps the last box from moving focus past the end of digitInputs.
        if (s?.length == 1 && index < fragment.digitInputs.size - 1) {
            fragment.digitInputs[index + 1].requestFocus() // 自动移动到下一个
        }
    }
    override fun afterTextChanged(s: Editable?) {
        // 检查是否所有输入框都填充完成
        var isComplete = true
        val sb = StringBuilder()
        // Only the first four boxes are read, whichever box changed, so digitInputs needs at least
        // four entries. For example, "1","2","","" stops at the third box and sends nothing, while
        // "1","2","3","4" yields "1234".
        for (i in 0 until 4) {
            val value = fragment.digitInputs[i].text.toString()
            if (value.isEmpty()) {
                isComplete = false
                break
            }
            sb.append(value)
        }
        if (isComplete) {
            val value = sb.toString()
            fragment.viewModel3?.let {
                val requestBody = PinRequestBody(
                    AppConfig.countryId,
                    (fragment.viewModel as LoginViewModel).account.value,
                    SpUtils.getString2("key_google_ads_id"),
                    SecurityUtils.encrypt(value)
                )
                val liveData = it.noticeResult
                // noticeResult gets a new ApiResult before the request runs, so its observers see
                // that value first. Every box reruns this check, so editing any box while all four
                // are filled sends another request.
                liveData.value = ApiResult(false, null, null, true, 95)
                it.repository.execute(ApiClient.getService().loginWithPin(requestBody), liveData)
            }
        }
    }
}
