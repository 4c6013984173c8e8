/*
 * Routes clicks on the retrieve-password screen to their actions: back pops the fragment stack,
 * delete clears the number field and hides the keyboard, next verifies the entered SMS code, and
 * send-code asks for a new code. Each branch reads the fragment's views fresh through
 * findCachedView and passes requests to the fragment's LoginViewModel, whose result holders carry
 * responses back. The fragment must be assigned before the first click.
 */
package clicks

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import tracking.AthenaTracker
import app.api.ApiClient
import config.ApiConfig
import config.AppConfig
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.R.id
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.RetrievePasswordFragment
import com.transsion.shopnc.member.account.login.SendSMSJSON
import com.transsion.shopnc.member.account.login.VerifySMSCodeRequestBody
import unnamed.StringUtils

class RetrievePasswordClickListener : View.OnClickListener {
    /**
     * A click before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: RetrievePasswordFragment
    override fun onClick(v: View) {
        val view: View = v
        val fragment: RetrievePasswordFragment = fragment
        when (view.id) {
            R.id.ivBack -> {
                AthenaTracker.track("retrieve password", "RepwdBackClick", null)
                fragment.requireActivity().supportFragmentManager.popBackStackImmediate()
            }
            R.id.ivRetrievePasswordDelect -> {
                (fragment.findCachedView(id.etRetrievePasswordNumber) as EditText).setText("")
                // The field is already cleared here; a detached fragment or no focused view only
                // skips hiding the keyboard.
                val activity = fragment.activity ?: return
                val currentFocus = activity.currentFocus ?: return
                val imm = activity.getSystemService("input_method") as InputMethodManager
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                imm.hideSoftInputFromWindow(currentFocus.windowToken, 2)
            }
            R.id.tvRetrievePasswordNext -> {
                val phoneOrEmail = (fragment.findCachedView(id.etRetrievePasswordNumber) as EditText).text.toString()
                val code = (fragment.findCachedView(id.etRetrievePasswordSMSCode) as EditText).text.toString()
                // Mode 0 is given both the number and the code; when it returns false nothing is
                // sent.
                if (fragment.validateInputs(0, phoneOrEmail, code)) {
                    fragment.whatsAppChecked = true
                    // The number sent is AppConfig.phonePrefix followed by the typed text, paired
                    // with the fragment's pendingPhone.
                    val verifySMSCodeRequestBody = VerifySMSCodeRequestBody(StringUtils.appendStrings(StringBuilder(), AppConfig.phonePrefix, phoneOrEmail), fragment.pendingPhone, code)
                    val model = fragment.viewModel as LoginViewModel
                    val result = model.verifySmsResult
                    val executor = model.requestExecutor
                    // The response arrives through model.verifySmsResult, not as a return
                    // value.
                    executor.execute(ApiClient.getService().checkBuyerSms(verifySMSCodeRequestBody), result)
                    fragment.pendingSmsCode = phoneOrEmail
                    fragment.pendingEmail = code
                }
            }
            R.id.tvRetrievePasswordSendCode -> {
                // Mode 1 is given only the number, with an empty code.
                if (fragment.validateInputs(1, (fragment.findCachedView(id.etRetrievePasswordNumber) as EditText).text.toString(), "")) {
                    // When a_2.u returns true for the number field, no request is made and the
                    // phone-required tip is shown with focus back on the field.
                    if (!a_2.u(fragment.findCachedView(id.etRetrievePasswordNumber) as EditText)) {
                        (fragment.findCachedView(id.tvRetrievePasswordPhoneTips) as TextView).setVisibility(4)
                        // The tip is hidden first with visibility 4 (View.INVISIBLE); if
                        // isClickAllowed says no, the click ends with nothing sent and isCodeSent
                        // unchanged.
                        if (!ApiConfig.isClickAllowed()) return
                        fragment.isCodeSent = true
                        // The WhatsApp checkbox maps to 1 when checked and 0 otherwise.
                        val smsjSON = SendSMSJSON(StringUtils.appendStrings(StringBuilder(), AppConfig.phonePrefix, (fragment.findCachedView(id.etRetrievePasswordNumber) as EditText).text.toString()), "2", if ((fragment.findCachedView(id.cbRetrievePasswordWhatsApp) as CheckBox).isChecked) 1 else 0)
                        val model = fragment.viewModel as LoginViewModel
                        model.sendSmsCode(smsjSON)
                        // Returning here keeps the error-tip lines below for the other case.
                        return
                    }
                    (fragment.findCachedView(id.tvRetrievePasswordPhoneTips) as TextView).setVisibility(0)
                    (fragment.findCachedView(id.tvRetrievePasswordPhoneTips) as TextView).setText(fragment.getString(R.string.notice_phone_required))
                    (fragment.findCachedView(id.etRetrievePasswordNumber) as EditText).requestFocus()
                }
            }
            else -> {
            }
        }
    }
}
