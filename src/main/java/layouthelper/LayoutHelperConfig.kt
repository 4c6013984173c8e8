/*
 * A vlayout GridLayoutHelper with a fixed span count, plus one call that sets top and bottom
 * margins together.
 */
package layouthelper

import com.alibaba.android.vlayout.layout.GridLayoutHelper

/**
 * Layout of a home/shop module shown as a grid (coupons, you-may-like goods): spanCount items a row, with the
 * page spacing above and below the module.
 */
class LayoutHelperConfig(spanCount: Int) : GridLayoutHelper(spanCount) {

    /** Space above and below the module. */
    fun setVerticalMargins(top: Int, bottom: Int) {
        // Both margins are set on every call, so pass 0 to clear one.
        setMarginTop(top)
        setMarginBottom(bottom)
    }
}
