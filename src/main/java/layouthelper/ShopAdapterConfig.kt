/*
 * A LinearLayoutHelper that stacks a module's items one per row and sets the module's top and
 * bottom margins in one call.
 */
package layouthelper

import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * Layout of one home/shop module in the vlayout page: its items one a row, with the page spacing above and
 * below the module and the padding the module's setting gives.
 */
class ShopAdapterConfig : LinearLayoutHelper() {

    /** Space above and below the module. */
    fun setVerticalMargins(top: Int, bottom: Int) {
        setMarginTop(top)
        setMarginBottom(bottom)
    }
}
