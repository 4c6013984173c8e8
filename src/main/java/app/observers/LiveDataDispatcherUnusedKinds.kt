/*
 * Observer that casts each emitted value to ApiResult and sends it to one static result handler
 * chosen by kind. Kind 5 goes to the coupon dialog handler, with target as the dialog and extra as
 * its adapter. Kind 11 goes to the sign-in handler, with target as the fragment and extra as its
 * view model.
 */
package app.observers

import androidx.lifecycle.Observer
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.goods.detailnew.CouponDialogAdapter
import com.transsion.shopnc.goods.detailnew.CouponDialogFragment
import com.transsion.shopnc.member.account.login.LoginNewFragment
import com.transsion.shopnc.member.account.login.LoginViewModel

/**
 * The kinds of LiveDataDispatcher that nothing in the app constructs (since the first commit the
 * coupon dialog and the sign-in fragment observe their results with their own lambdas), moved
 * here unchanged: they call handlers that neither screen holds.
 */
class LiveDataDispatcherUnusedKinds(
    val kind: Int, val target: Any?, val extra: Any?
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Other kinds drop the value. A target, extra or value of the wrong type throws
        // ClassCastException.
        when (kind) {
            5 -> {
                CouponDialogFragment.handleCouponResult(
                    target as CouponDialogFragment,
                    extra as CouponDialogAdapter,
                    value as ApiResult<*>
                )
            }

            11 -> {
                LoginNewFragment.handleLoginResult(
                    target as LoginNewFragment,
                    extra as LoginViewModel,
                    value as ApiResult<*>
                )
            }
        }
    }
}
