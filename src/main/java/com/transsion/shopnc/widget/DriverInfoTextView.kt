/*
 * Shows one line built as prefix, name and phone, with the phone tinted and clickable, and
 * shortens only the name when the line is too wide. Setting any of the public text properties
 * after layout calls refreshText, which clears setTextFlag and asks for a new layout. The next
 * onMeasure then sets the full text once, lets the base class measure it, and passes the measured
 * width to adjustTextIfNeed. That method may replace the text with a shortened name.
 */
package com.transsion.shopnc.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.egatee.store.R
import kotlin.math.ceil

class DriverInfoTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        this.isSingleLine = true
        this.ellipsize = TextUtils.TruncateAt.END
        // LinkMovementMethod is what sends taps on the phone's ClickableSpan to onClick.
        this.movementMethod = LinkMovementMethod.getInstance()
        // remove highlight on click
        this.highlightColor = Color.TRANSPARENT
    }

    // Shortens the name with an ellipsis so that the prefix and the phone still fit into maxWidth
    private fun adjustTextIfNeed(maxWidth: Int) {
        // The padding counts toward the width, so the text fits only when its width plus the
        // padding is at most maxWidth.
        val baseWidth = (paddingStart + paddingEnd)
        var realTextWidth = ceil(
            paint
                .measureText(this.text.toString()).toDouble()
        ).toInt() + baseWidth
        // An empty name is never shortened, so an overlong line is left to the single-line END
        // ellipsis.
        if (name.isNotEmpty() && realTextWidth > maxWidth) {
            val prefixWidth = if (prefix.isNotEmpty())
                ceil(paint.measureText(prefix).toDouble()).toInt()
            else 0
            val nameWidth =
                if (name.isNotEmpty()) ceil(paint.measureText(" $name").toDouble()).toInt() else 0
            val phoneWidth =
                if (phone.isNotEmpty()) ceil(paint.measureText(" $phone").toDouble()).toInt() else 0

            val diff = realTextWidth - maxWidth
            // The name is dropped completely, leaving prefix and phone, in two cases: when
            // removing the whole name still would not cover the overflow, or when the phone alone
            // does not fit beside the prefix.
            if (diff > nameWidth || phoneWidth > maxWidth - prefixWidth) {
                setText(getShowText(""))
                return
            }
            // First guess keeps the share of characters that matches the share of width that fits.
            // For example, a 10-character name 200 px wide with 50 px of overflow keeps (1 - 0.25)
            // * 10 = 7.5, which becomes 7.
            val subNameCount = (1 - diff * 1f / nameWidth) * name.length
            var subNameLength = subNameCount.toInt()
            subName = name.substring(0, subNameLength)
            // The loop removes one character before each measurement, so it always cuts at least
            // one below the guess. It re-measures with the "..." suffix until the line fits or the
            // name is empty, which shows prefix, "..." and phone.
            while (subNameLength > 0 && realTextWidth > maxWidth) {
                subNameLength -= 1
                subName = name.substring(0, subNameLength)
                realTextWidth = baseWidth + prefixWidth +
                        ceil(paint.measureText(" $subName...").toDouble()).toInt() + phoneWidth
            }
            setText(getShowText("$subName..."))
        }
    }

    /**
     * Stays true after the full text is set, so later measure passes keep the shortened text
     * instead of restoring the full name.
     */
    private var setTextFlag = false // prevent recursive call
    private var subName: String = ""
    var prefix: String = ""
        set(value) {
            field = value
            if (this.isLaidOut) refreshText()
        }
    var name: String = ""
        set(value) {
            field = value
            if (this.isLaidOut) refreshText()
        }
    var phone: String = ""
        set(value) {
            field = value
            if (this.isLaidOut) refreshText()
        }
    var phoneColor: Int = ContextCompat.getColor(context, R.color.FF1C84FC)
        set(value) {
            field = value
            if (this.isLaidOut) refreshText()
        }
    var onPhoneClick: ((String) -> Unit)? = null
    private fun getColorSpan() = ForegroundColorSpan(phoneColor)
    /**
     * Made once and reused for every built text. It reports the current phone value when clicked
     * and turns off the link underline.
     */
    private val clickableSpan by lazy {
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPhoneClick?.invoke(phone)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * Both spans cover exactly the phone digits at the end. Their start skips the separating
     * space.
     */
    private fun getShowText(subName: String): SpannableStringBuilder {
        val temp = SpannableStringBuilder()
        temp.append(prefix)
        if (subName.isNotEmpty()) {
            temp.append(" $subName")
        }
        if (phone.isNotEmpty()) {
            temp.append(" $phone")
            temp.setSpan(
                clickableSpan,
                temp.length - phone.length,
                temp.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            temp.setSpan(
                getColorSpan(),
                temp.length - phone.length,
                temp.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return temp
    }

    private fun refreshText() {
        setTextFlag = false
        requestLayout()
        invalidate()
    }

    /**
     * Shortening runs after super.onMeasure, because it needs the measuredWidth found for the full
     * text.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!setTextFlag) {
            setTextFlag = true
            setText(getShowText(name))
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        adjustTextIfNeed(measuredWidth)

    }
}
