/*
 * Runs the spec adapter's input handling whenever the edit field's keyboard action fires, casting
 * the held reference to a GradientPriceAdapter holder, and always returns true so the action
 * counts as consumed.
 */
package com.transsion.shopnc.goods.detailnew

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class SpecEditorActionListener<T>(val editText: EditText, val adapter: AddToCartSpecAdapter, val sku: Sku, val textView: TextView, val ref: Ref.ObjectRef<T>) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        adapter.onInputChanged(editText, adapter, sku, textView, ref as Ref.ObjectRef<GradientPriceAdapter?>)
        return true
    }
}
