/*
 * Watches one of the PIN-confirmation boxes. Typing a single character moves focus to the next
 * box, and after every edit the first four boxes are joined and compared with expectedPin. A
 * mismatch shows the tvCreatePinTips view. A match sends the PIN, encoded by
 * OrderNavigator.encodePassword, through the fragment's LoginViewModel: it is set when loginType
 * is 1 and modified when it is 2.
 */
package com.transsion.shopnc.member.account.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.transsion.shopnc.R
import com.transsion.shopnc.utils.SpUtils
import app.account.phone.OrderNavigator
import config.AppConfig

class PinTextWatcher (
    private val index: Int,
    private val inputs: List<EditText>,
    private val fragment: CreatePinConfirmFragment,
    private val expectedPin: String):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 当输入时自动跳到下一个框
        if (!s.isNullOrEmpty() && s!!.length == 1 && index < inputs.size - 1) {
            // Focus moves only when the box holds exactly one character and has a successor, so
            // the last box keeps focus.
            inputs[index + 1].requestFocus()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // 输入完成后校验密码
        var allFilled = true
        var enteredPin = StringBuilder()
        // Exactly the first four boxes are read, so inputs must hold at least four. For example,
        // "1","2","","4" stops at the third box and nothing is checked.
        for (i in 0 until 4) {
            val char = inputs[i].text.toString()
            if (char.isEmpty()) {
                allFilled = false
                break
            }
            enteredPin.append(char)
        }
        if (allFilled) {
            val enteredPinStr = enteredPin.toString()
            // The comparison runs on every edit once all four boxes are filled, so changing any
            // digit rechecks the whole PIN.
            if (expectedPin != enteredPinStr) {
                // 密码错误，显示提示
                (fragment.requireView().findViewById<View>(R.id.tvCreatePinTips) as TextView).visibility = View.VISIBLE
            } else {

                // Any other loginType, including null, leaves a correct PIN unsent.
                if ((fragment.viewModel as LoginViewModel).loginType.value == 1) {
                    (fragment.viewModel as LoginViewModel).setPaymentPassword(
                        PinRequestBody(
                            AppConfig.countryId,
                            phone = null,
                            googleId = SpUtils.getString2("key_google_ads_id"),
                            pin = OrderNavigator.encodePassword(enteredPinStr)
                        )
                    )
                }else if((fragment.viewModel as LoginViewModel).loginType.value == 2)  {
                    (fragment.viewModel as LoginViewModel).modifyPaymentPassword(
                        PinRequestBody(
                            AppConfig.countryId,
                            phone = null,
                            googleId = SpUtils.getString2("key_google_ads_id"),
                            pin = OrderNavigator.encodePassword(enteredPinStr)
                        )
                    )
                }

            }
        }

    }
}
