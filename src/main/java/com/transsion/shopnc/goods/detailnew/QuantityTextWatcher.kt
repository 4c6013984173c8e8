/*
 * Clamps the quantity typed into an add-to-cart field and keeps skuRef, a shared counter and the
 * gradient price selection in step with it. When a_2.u returns false, the typed number is capped
 * by stock and purchase limits and written back with the watcher detached. It is then stored in
 * skuRef.currentSkuNum and count, and passed to adapter.selectGradientPrice when positive. When
 * a_2.u returns true, the field gets hint "0" and the price selection is updated for quantity 0.
 */
package com.transsion.shopnc.goods.detailnew

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class QuantityTextWatcher(
    val editText: EditText?,
    val sku: Sku,
    val skuRef: Sku,
    val adapter: AddToCartSpecAdapter,
    val count: Ref.IntRef,
    val gradientPriceRef: Ref.ObjectRef<GradientPriceAdapter>
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (editText != null) {
            // The branch below parses the text as an Int, so it only runs when a_2.u reports the
            // field as usable; a value outside Int range is treated as Int.MAX_VALUE and capped.
            if (!a_2.u(editText)) {
                // Text that does not parse as an Int becomes Int.MAX_VALUE and is then lowered to
                // one of the caps below.
                var currentNum = editText.text.toString().toIntOrNull() ?: Int.MAX_VALUE
                if (sku.isSuperposition == 1) {
                    var maxBuyNum =
                        if (1 <= sku.maxBuyCount && sku.maxBuyCount < sku.stock) {
                            sku.maxBuyCount
                        } else {
                            sku.stock
                        }
                    // A minBuyCount of zero makes the division below throw ArithmeticException.
                    val multipleMoval = sku.minBuyCount
                    maxBuyNum /= multipleMoval
                    maxBuyNum *= multipleMoval
                    if (currentNum >= maxBuyNum) {
                        currentNum = maxBuyNum
                    }
                    // This branch always rewrites the text, even when it is unchanged. Detaching
                    // the watcher first keeps setText from re-entering afterTextChanged, and the
                    // cursor is then moved to the end.
                    editText.removeTextChangedListener(this)
                    editText.setText(currentNum.toString())
                    editText.setSelection(editText.text.length)
                    editText.addTextChangedListener(this)
                } else {
                    val maxBuyCount = sku.maxBuyCount
                    // The caps apply in turn: maxBuyCount only when it is at least 1, then stock.
                    // For example, 50 typed with maxBuyCount 30 and stock 10 becomes 30, then 10.
                    if (1 <= maxBuyCount && maxBuyCount < currentNum) {
                        currentNum = sku.maxBuyCount
                        editText.removeTextChangedListener(this)
                        editText.setText(currentNum.toString())
                        editText.setSelection(editText.text.length)
                        editText.addTextChangedListener(this)
                    }
                    if (currentNum > sku.stock) {
                        currentNum = sku.stock
                        editText.removeTextChangedListener(this)
                        editText.setText(currentNum.toString())
                        editText.setSelection(editText.text.length)
                        editText.addTextChangedListener(this)
                    }
                }
                // The clamped value is written to skuRef, not sku, and then to the shared count.
                skuRef.currentSkuNum = currentNum
                if (currentNum == 0) {
                    editText.setTextColor(
                        ContextCompat.getColor(
                            editText.context,
                            R.color.CAFA7A7
                        )
                    )
                } else {
                    editText.setTextColor(
                        ContextCompat.getColor(
                            editText.context,
                            R.color.black
                        )
                    )
                }
                count.element = currentNum
                // A quantity of 0 leaves the gradient price selection as it was.
                if (count.element > 0) {
                    adapter.selectGradientPrice(
                        sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>,
                        count.element,
                        sku.id,
                        sku.price,
                        gradientPriceRef.element,
                        true
                    )
                }
            } else {
                editText.hint = "0"
                adapter.selectGradientPrice(
                    sku.skuGradientPriceList as ArrayList<SkuGradientPrice?>,
                    0,
                    sku.id,
                    sku.price,
                    gradientPriceRef.element,
                    true
                )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
