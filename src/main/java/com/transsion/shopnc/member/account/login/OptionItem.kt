/*
 * Holds one option's text, index and length, with a selected flag that starts false.
 */
package com.transsion.shopnc.member.account.login

class OptionItem(content: String, index: Int, length: Int) {
    val content: String
    val index: Int
    val length: Int
    var selected = false

    init {
        this.content = content
        this.index = index
        this.length = length
    }
}
