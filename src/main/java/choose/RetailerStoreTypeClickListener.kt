/*
 * Binds the retailer's store type through the fragment's ViewModel, and the constructor used picks
 * the mode. The primary one sends the type already held in the shared IntRef. The secondary one
 * takes the IntRef before the buyer id; it maps the fragment's selected index to a type and writes
 * it into that IntRef first.
 */
package choose

import android.view.View
import com.transsion.shopnc.member.account.choose.BindStoreTypeRequestBody
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel
import com.transsion.shopnc.member.account.choose.ChooseRetailerFragment
import kotlin.jvm.internal.Ref

/**
 * 绑定零售商门店类型的点击事件
 */
class RetailerStoreTypeClickListener(val fragment: ChooseRetailerFragment, private val buyerId: String?, private val buyerType: Ref.IntRef) : View.OnClickListener {

    private var index = 0
    constructor(fragment: ChooseRetailerFragment, buyerType: Ref.IntRef, buyerId: String?) : this(fragment, buyerId, buyerType) {
        this.index = 1
    }


    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val bindRetailerType = fragment.viewModel as ChooseRetailerAndCategoryViewModel
                bindRetailerType.bindStoreType(BindStoreTypeRequestBody(buyerId, buyerType.element))
            }
            else -> {
                // Index 0 maps to type 2, 1 to 1 and 2 to 3. Any other index keeps the previous
                // value, and each write is visible to every holder of the same IntRef.
                when (fragment.selectedIndex) {
                    0 -> {
                        buyerType.element = 2
                    }
                    1 -> {
                        buyerType.element = 1
                    }
                    2 -> {
                        buyerType.element = 3
                    }
                }
                val bindRetailerType = fragment.viewModel as ChooseRetailerAndCategoryViewModel
                bindRetailerType.bindStoreType(BindStoreTypeRequestBody(buyerId, buyerType.element))
            }
        }
    }
}
