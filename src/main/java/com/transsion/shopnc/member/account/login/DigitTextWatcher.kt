/*
 * Serves as a TextWatcher in one of two modes, fixed by the constructor: kind 0 runs a four-box
 * PIN entry and kind 1 forwards edits from an AccessoryUploadAdapter row. In PIN mode,
 * onTextChanged moves focus forward once a box holds one character. afterTextChanged then joins
 * the four boxes and shows an error if the PIN has one repeated digit or runs in sequence.
 * Otherwise it stores the PIN in LoginViewModel.randomCode, clears the boxes and sets pageType to
 * 10. owner and target are stored as Any and cast by kind, so each constructor only works with its
 * own branch.
 */
package com.transsion.shopnc.member.account.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.transsion.shopnc.R
import com.transsion.shopnc.rebate.accessory.AccessoryUploadAdapter
import java.util.TreeSet

class DigitTextWatcher : TextWatcher {
    /**
     * Holds the list of digit boxes in PIN mode and the AccessoryUploadAdapter in adapter mode.
     */
    val owner: Any
    val index: Int
    /**
     * 0 selects the PIN branch in both callbacks; any other value takes the adapter branch of
     * afterTextChanged.
     */
    val kind: Int

    /**
     * Holds the CreatePinFragment in PIN mode and the TextView that gets hidden in adapter mode.
     */
    val target: Any

    constructor(adapter: AccessoryUploadAdapter, index: Int, target: TextView) {
        this.kind = 1
        this.owner = adapter
        this.index = index
        this.target = target
    }

    /**
     * owner is declared as List<View> but is later cast to List<EditText>, so it must hold at
     * least four EditTexts.
     */
    constructor(index: Int, owner: List<View>, target: CreatePinFragment) {
        this.kind = 0
        this.index = index
        this.owner = owner
        this.target = target
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        if (this.kind == 0) {
            // Focus only advances on exactly one character, so deleting a digit leaves focus where
            // it is, and the last box has no next box to move to.
            if (charSequence != null && charSequence.length == 1) {
                val list: List<EditText> = this.owner as List<EditText>
                if (index < list.size - 1) {
                    list[this.index + 1].requestFocus()
                }
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val list: List<EditText> = this.owner as List<EditText>
                val fragment: CreatePinFragment = this.target as CreatePinFragment
                // Check if all PIN fields are filled
                var isComplete = true
                val pin = StringBuilder()
                // The first empty box ends the scan, so "1", "2", "", "4" leaves isComplete false
                // and nothing else happens.
                for (i in 0 until 4) {
                    val text = list[i].text.toString()
                    if (text.isEmpty()) {
                        isComplete = false
                        break
                    }
                    pin.append(text)
                }

                // If all digits are entered
                if (isComplete) {

                    // Check if all digits are the same
                    val uniqueDigits = TreeSet<Char>()
                    for (char in pin) { uniqueDigits.add(char) }
                    // A PIN of 7777 puts only '7' in the set, so size 1 shows the error.
                    if (uniqueDigits.size == 1) {
                        fragment.requireView().findViewById<TextView>(R.id.tvCreatePinTipsError).visibility = View.VISIBLE
                    } else {
                        fragment.requireView().findViewById<TextView>(R.id.tvCreatePinTipsError).visibility = View.GONE
                        var isNotStandardArrangement= false
                        // Rejects input that is not exactly four digits or whose digits run in sequence.
                        fun isSequentialNumbers(input: String): Boolean {
                            val length = input.length

                            // Anything other than exactly 4 digits is rejected too
                            if (length != 4) {
                                return true
                            }
                            for (j in 0 until length) {
                                val currChar = input[j]
                                if (!currChar.isDigit()) {
                                    return true
                                }
                            }

                            // Get the digits of the number
                            val digits = input.map { it.toString().toInt() }

                            // Check for sequential digits
                            val isSequentialAscending = digits[1] == digits[0] + 1 && digits[2] == digits[1] + 1 && digits[3] == digits[2] + 1
                            // 1234 matches ascending and 9876 matches descending, so both are
                            // rejected, while 1357 matches neither and is accepted.
                            val isSequentialDescending = digits[1] == digits[0] - 1 && digits[2] == digits[1] - 1 && digits[3] == digits[2] - 1
                            return isSequentialAscending || isSequentialDescending
                        }
                        // true here means the PIN is acceptable, the inverse of what
                        // isSequentialNumbers returns.
                        isNotStandardArrangement = !isSequentialNumbers(pin.toString())
                        if (!isNotStandardArrangement) {
                            fragment.requireView().findViewById<TextView>(R.id.tvCreatePinTipsError).visibility = View.VISIBLE
                        } else {
                            fragment.requireView().findViewById<TextView>(R.id.tvCreatePinTipsError).visibility = View.GONE
                            (fragment.viewModel as LoginViewModel).randomCode.value = pin.toString()

                            // Cleanup and notify completion
                            fragment.requireView().findViewById<EditText>(R.id.firstDigit).setText("")
                            fragment.requireView().findViewById<EditText>(R.id.secondDigit).setText("")
                            fragment.requireView().findViewById<EditText>(R.id.thirdDigit).setText("")
                            fragment.requireView().findViewById<EditText>(R.id.fourthDigit).setText("")

                            (fragment.viewModel as LoginViewModel).pageType.value = 10
                        }
                    }
                }
            }
            else -> {
                (owner as AccessoryUploadAdapter).onTextChange.invoke(editable.toString(), index)
                val view = target as TextView
                view.visibility = android.view.View.GONE
            }
        }
    }
}
