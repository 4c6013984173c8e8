/*
 * Each PIN digit field gets its own listener, which knows the field's index and where to find its
 * sibling fields. Types 0 and 1 read the siblings from a list given at construction. Any other
 * type reads them from the given LoginPinFragment's digitInputs when a key arrives. Only an
 * empty-field backspace on the key-down acts, and the event is never consumed.
 */
package com.transsion.shopnc.member.account.login

import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

/**
 * On backspace in an empty PIN digit field, moves focus to the previous field and clears it.
 */
class PinBackspaceKeyListener : View.OnKeyListener{

    /**
     * Index of the field this listener is attached to; index 0 has no previous field, so backspace
     * there does nothing.
     */
    private var currentPosition = 0
    /*type : 0:CreatePinConfirmFragment 1:CreatePinFragment 2:LoginPinFragment*/
    private var type = 0
    /**
     * Used only when type is 0 or 1, while targetList2 is used for every other type; elements are
     * cast to EditText, so a non-EditText entry throws when backspace fires.
     */
    private var targetList : List<*>?=null
    private var targetList2 : LoginPinFragment?=null
    constructor(currentPosition: Int, type:Int, list:List<*>){
        this.currentPosition = currentPosition
        this.type = type
        this.targetList = list

    }
    constructor(currentPosition: Int, type:Int, targetList2:LoginPinFragment){
        this.currentPosition = currentPosition
        this.type = type
        this.targetList2 = targetList2
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        when(type){
            0->{
                val editText = v as EditText
                // Acting only on ACTION_DOWN means one press moves back once, not again on the
                // key-up.
                if (keyCode == KeyEvent.KEYCODE_DEL && editText.text.isEmpty() && event.action == KeyEvent.ACTION_DOWN) {
                    // Example: with currentPosition 2, focus moves to index 1 and that field is
                    // cleared, so the next digit typed replaces it.
                    if (currentPosition != 0){
                        Log.i("TAG","onKey: currentPosition: -- $currentPosition")
                        (targetList!![currentPosition-1] as EditText ).requestFocus()
                        (targetList!![currentPosition-1] as EditText ).setText("")
                    }
                }
            }
            1->{
                val editText = v as EditText
                if (keyCode == KeyEvent.KEYCODE_DEL && editText.text.isEmpty() && event.action == KeyEvent.ACTION_DOWN) {
                    if (currentPosition != 0) {
                        Log.i("TAG", "onKey: currentPosition: -- $currentPosition")
                        (targetList!![currentPosition - 1] as EditText).requestFocus()
                        (targetList!![currentPosition - 1] as EditText).setText("")
                    }
                }
            }
            else->{
                val editText = v as EditText
                if (keyCode == KeyEvent.KEYCODE_DEL && editText.text.isEmpty() && event.action == KeyEvent.ACTION_DOWN) {
                    if (currentPosition != 0) {
                        Log.i("TAG", "onKey: currentPosition: -- $currentPosition")
                        (targetList2!!.digitInputs[currentPosition - 1] as EditText).requestFocus()
                        (targetList2!!.digitInputs[currentPosition - 1] as EditText).setText("")
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still gets its own handling
        // of the key.
        return false
    }
}
