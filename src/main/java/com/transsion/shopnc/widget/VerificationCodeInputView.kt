/*
 * Init sets up the view: numeric input, a length filter capped at CODE_LENGTH, and a text watcher
 * that records in the complete flag whether the last text was a full code. The flag turns changes
 * of state into callbacks. Reaching six characters reports the code, and dropping below six after
 * a full code reports a single cancel.
 */
package com.transsion.shopnc.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The box the one-time code is typed into (the OTP page, vcivCode): digits only, up to six of
 * them. The listener hears onComplete with the code once all six are in, and onCancel when a
 * complete code is edited again.
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface Listener {
        fun onComplete(text: String?)
        fun onCancel()
    }

    private var listener: Listener? = null
    /**
     * The flag is true from the moment the text reaches six characters until it next gets shorter,
     * which keeps onCancel from firing during ordinary typing.
     */
    private var complete = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                // Any change that leaves six characters, such as pasting over a full code, calls
                // onComplete again without an onCancel in between.
                if (code.length == CODE_LENGTH) {
                    complete = true
                    listener?.onComplete(code)
                } else if (complete) {
                    complete = false
                    listener?.onCancel()
                }
            }
        })
    }

    /**
     * This replaces any earlier listener; with null no callbacks are made, but the complete flag
     * is still tracked.
     */
    fun setOnCompleteListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
