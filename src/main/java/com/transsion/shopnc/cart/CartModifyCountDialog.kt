/*
 * Shows a dialog for changing one cart SKU's quantity, either by typing or with plus and minus
 * buttons, and reports the new value to okAction on confirm. The count field is the shared state.
 * The init block seeds it from productCount, both buttons rewrite it and push it into the
 * EditText, and onTextChanged reparses it on every edit, including the setText calls the buttons
 * make. When isSuperposition is 1 the buttons step in multiples of minBuyCount instead of by one.
 * Button colours are switched to show whether a further step is possible.
 */
package com.transsion.shopnc.cart

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.egatee.store.R
import com.facebook.login.widget.g_2

class CartModifyCountDialog(context: Context, val cartSKU: CartSKU, private val okAction: (count: Int) -> Unit) : Dialog(context, R.style.Dialog), View.OnClickListener, TextWatcher {

    private val countEditText: EditText
    private val addView: TextView
    private val removeView: TextView
    private val cancelAction: (() -> Unit)? = null
    private var count: Int = 0
    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_cart_modify_count, null)
        setContentView(contentView)
        contentView.findViewById<View>(R.id.tv_dia_ok).setOnClickListener(this)
        contentView.findViewById<View>(R.id.tv_dia_cancel).setOnClickListener(this)
        countEditText = contentView.findViewById(R.id.etNumberEditViewCount)
        countEditText.addTextChangedListener(this)
        // A nine-digit cap keeps the value at most 999,999,999, so toInt in onTextChanged cannot
        // overflow Int.
        countEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        count = cartSKU.productCount
        val minQtyView = contentView.findViewById<TextView>(R.id.tvDiaMinQty)
        if (cartSKU.minBuyCount == 1) {
            minQtyView.visibility = View.GONE
        } else {
            minQtyView.text = context.getString(R.string.minimum) + " " + cartSKU.minBuyCount
            minQtyView.visibility = View.VISIBLE
        }
        // setText fires onTextChanged, which sets count to the same productCount already stored
        // above.
        countEditText.setText(cartSKU.productCount.toString())
        removeView = contentView.findViewById(R.id.tvNumberEditViewRemove)
        // The minus button is darkened only when a decrease is still possible; otherwise it keeps
        // its layout colour.
        if (count > cartSKU.minBuyCount) {
            removeView.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        removeView.setOnClickListener(this)
        addView = contentView.findViewById<TextView>(R.id.tvNumberEditViewAdd)
        // The plus button is greyed when g_2.h returns false for the starting count.
        if (!g_2.h(cartSKU, cartSKU.productCount)) {
            addView.setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
        }
        addView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val editText = countEditText
        when(v.id){
            R.id.tvNumberEditViewAdd->{
                // Stepping up to the next multiple, with minBuyCount 5: count 7 gives 10, count 10
                // gives 15, and count 0 or 3 gives 5. Without superposition it is simply count +
                // 1.
                var finalNum = count + 1
                if (cartSKU.isSuperposition == 1) {
                    val minBuyCount = cartSKU.minBuyCount
                    val stock = count
                    finalNum = minBuyCount
                    if (minBuyCount == 0) {
                        // next quantity stays at the minimum buy count
                    } else if (stock == 0) {
                        // next quantity stays at the minimum buy count
                    } else if (minBuyCount > stock) {
                        // next quantity stays at the minimum buy count
                    } else {
                        val i = stock % minBuyCount
                        // 判断当前的数量是否是最小购买量的倍数
                        finalNum = if (i != 0) {
                            (stock / minBuyCount + 1) * minBuyCount
                        } else {
                            stock + minBuyCount
                        }
                    }
                }
                // When g_2.a returns true for the proposed count, the click is ignored and nothing
                // changes.
                if (g_2.a(cartSKU, finalNum)) {
                    return
                }
                // Checked before count changes: leaving the minimum gives the minus button its
                // active colour again.
                if (count == cartSKU.minBuyCount) {
                    removeView.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                if (cartSKU.isSuperposition == 0) {
                    count++
                } else {
                    count = finalNum
                }
                if(!g_2.h(cartSKU, count)){
                    addView.setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
                }
                editText.setText(count.toString())
                editText.setSelection(count.toString().length)
            }
            R.id.tvNumberEditViewRemove->{
                // Stepping down, with minBuyCount 5: count 12 gives 10 and count 10 gives 5, while
                // counts 5 and 3 give 0, which the check below rejects. With minBuyCount 0 the
                // result is 0, and it is accepted.
                var finalQty = count - 1
                if (cartSKU.isSuperposition == 1) {
                    val minBuyCount = cartSKU.minBuyCount
                    val stock = count
                    finalQty = minBuyCount
                    if (minBuyCount == 0) {
                        // next quantity stays at the minimum buy count
                    } else if (minBuyCount > stock) {
                        finalQty = 0
                    } else {
                        val i = stock % minBuyCount
                        finalQty =  if (i == 0) {
                            stock - minBuyCount
                        } else {
                            stock - i
                        }
                    }
                }
                // Button steps never go below minBuyCount; only typed input can set a smaller
                // value.
                if (finalQty < cartSKU.minBuyCount) {
                    return;
                }
                if (cartSKU.isSuperposition == 0) {
                    count--
                } else {
                    count = finalQty
                }
                // Reaching the minimum greys the minus button.
                if (count == cartSKU.minBuyCount) {
                    removeView.setTextColor(ContextCompat.getColor(context, R.color.CAFA7A7))
                }
                // Dropping back to a count that g_2.h returns true for restores the plus button's
                // active colour.
                if(g_2.h(cartSKU, count)){
                    addView.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
                editText.setText(count.toString())
                editText.setSelection(count.toString().length)
            }
            R.id.tv_dia_ok->{
                dismiss()
                // okAction runs only when the count differs from the original. Clearing the field
                // resets count to productCount, so it counts as no change.
                if(count!=cartSKU.productCount){
                    okAction(count)
                }
            }
            R.id.tv_dia_cancel->{
                dismiss()
                cancelAction?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The parameter named count shadows the field, hence this.count. Empty text falls back to
     * productCount, and unparsable text leaves the previous count in place.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (TextUtils.isEmpty(s)) {
            this.count = cartSKU.productCount
        } else {
            try {
                this.count = s.toString().toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }
}
