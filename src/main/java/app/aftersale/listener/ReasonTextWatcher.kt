/*
 * Keeps the reason counter in step with the field; only afterTextChanged acts, and the two other
 * callbacks do nothing.
 */
package app.aftersale.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.transsion.shopnc.R
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity

/**
 * Counts the characters of the after-sales reason as it is typed and shows the count under the
 * field.
 */
class ReasonTextWatcher(private val activity: ApplyAfterSalesActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The count is in UTF-16 chars, so an emoji may count as two; a null Editable shows 0, and
        // a missing counter view is skipped.
        activity.findViewById<TextView>(R.id.tvApplyAfterSaleReasonNum)?.text =
            (s?.length ?: 0).toString()
    }
}
