/*
 * Implements () -> Unit so it can be passed to loadCategory as the callback. It keeps a reference
 * to the category screen for as long as it is held.
 */
package com.transsion.shopnc.goods.categories

/**
 * Called when the goods of the child category picked on the left have arrived: the
 * category screen's loading goes.
 */
class ChildSelectedCallback(private val fragment: CategoryNewFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideLottieLoading()
    }
}
