package com.transsion.shopnc.goods.categories

/**
 * Called when the goods of the group category picked on the left have arrived: the
 * category screen's loading goes.
 */
class GroupSelectedCallback(private val fragment: CategoryNewFragment) : () -> Unit {
    override fun invoke() {
        fragment.hideLottieLoading()
    }
}
