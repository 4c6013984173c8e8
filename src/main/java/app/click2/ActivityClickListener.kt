package app.click2

import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import dialog.ActionSheetDialog
import app.aftersale.listener.ItemChildClickListener2
import app.databinding.FloatViewController
import app.util2.LoginNavigator
import cn.bingoogolapple.bgabanner.BGABanner
import com.bigkoo.alertview.AlertView.Style
import com.egatee.store.R
import com.facebook.FacebookButtonBase
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.k_2
import com.facebook.login.widget.ToolTipPopup
import com.transsion.shopnc.adapter.MayLikeAdapter
import com.transsion.shopnc.address.AddressManageActivity
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity
import com.transsion.shopnc.bean.HomeNewBean
import com.transsion.shopnc.coupons.activity.CouponsActivity
import com.transsion.shopnc.dialog.GhaStockOptTipDialog
import com.transsion.shopnc.goods.categories.CategoryChildFragment
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.goods.detail.GoodDetailPhotoViewActivity
import com.transsion.shopnc.goods.detail.PhotoPagerAdapter
import com.transsion.shopnc.goods.detailnew.CouponDialogFragment
import com.transsion.shopnc.goods.productlist.ProductFragment
import com.transsion.shopnc.goods.productlist.ProductListActivity
import com.transsion.shopnc.goods.review.RepliesDialogFragment
import com.transsion.shopnc.goods.review.UploadImageAdapter
import com.transsion.shopnc.goods.search.SearchActivity
import com.transsion.shopnc.guidance.NewGuidanceActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.HomeActivityViewModel
import com.transsion.shopnc.home.HomeFragmentHolder
import com.transsion.shopnc.home.HomeModuleDialog
import com.transsion.shopnc.home.HomeNewDiscountDialog
import com.transsion.shopnc.home.calc.CalcDialogFragment
import com.transsion.shopnc.integral.dialog.CheckSuccessDialog
import com.transsion.shopnc.member.PersonalInfoFragment
import com.transsion.shopnc.member.account.devices.DevicesManagerActivity
import com.transsion.shopnc.member.account.login.LoginPinFragment
import com.transsion.shopnc.member.account.login.LoginViewModel
import com.transsion.shopnc.member.account.login.RegisterFragment
import events.EventLogger
import kotlinx.coroutines.b0_2
import android.app.Dialog
import tracking.AthenaTracker

/**
 * Shared click handler for several screens; [kind] selects which action runs on [target].
 */
class ActivityClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * Each kind expects a matching type for target; a mismatch throws ClassCastException when
     * clicked.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val button = target as FacebookButtonBase
                val logger = EventLogger(button.getContext(), null)
                // The click is logged only while auto-logging is enabled, and before any listener
                // runs.
                if (AutoLogSettings.isEnabled()) {
                    logger.logEvent(button.b, null)
                }
                // Only one listener runs: d when set, otherwise c; with neither set the click does
                // nothing more.
                val listener = button.d
                if (listener != null) {
                    listener.onClick(v)
                } else {
                    val fallbackListener = button.c
                    if (fallbackListener != null) {
                        fallbackListener.onClick(v)
                    }
                }
            }

            1 -> (target as CancelableDialog).cancel()
            2 -> (target as DeviceAuthDialog).A()
            3 -> {
                val tip = target as l
                // The anchor may no longer be available, in which case listener removal is skipped
                // but the popup is still dismissed.
                val anchorView: View? = tip.b.get()
                if (anchorView != null) {
                    val observer: ViewTreeObserver? = anchorView.getViewTreeObserver()
                    if (observer != null) {
                        observer.removeOnScrollChangedListener(
                            tip.h
                        )
                    }
                }
                val popup: PopupWindow? = tip.e
                if (popup != null) {
                    popup.dismiss()
                }
            }

            4 -> {
                val controller = target as FloatViewController
                if (controller.collapsed) {
                    controller.expand()
                } else {
                    // The view must be non-null here; a null v throws before anything runs.
                    k_2.openPendingLink(v!!.getContext())
                }
            }

            5 -> {
                val entity = target as HomeNewBean.ItemEntity
                // A null v throws here, before the context null check below can apply.
                val context = v!!.getContext()
                val sellerId: String = entity.dbr_id
                if (context != null) {
                    val intent = Intent(context, DbrProductListActivity::class.java)
                    intent.putExtra("seller_id", sellerId)
                    // The cast selects the String overload, so the extra is stored with an
                    // explicit null value.
                    intent.putExtra("keyWord", null as String?)
                    context.startActivity(intent)
                }
            }

            6 -> MayLikeAdapter.handleClick(target as MayLikeAdapter)
            7 -> {
                val activity = target as ApplyAfterSalesActivity
                if (!b0_2.v(activity.shippingMethods)) {
                    val title = activity.getString(R.string.t_cancel)
                    // Only the first two shipping methods are offered in the sheet; any further
                    // entries are not listed.
                    val names = arrayOfNulls<String>(2)
                    names[0] = activity.shippingMethods?.get(0)?.name
                    names[1] = activity.shippingMethods?.get(1)?.name
                    ActionSheetDialog(
                        title,
                        -1,
                        names,
                        activity.getActivityContext(),
                        Style.ActionSheet,
                        ItemChildClickListener2(activity, 2)
                    ).show()
                }
            }

            8 -> (target as CouponsActivity).finish()
            9 -> (target as GhaStockOptTipDialog).dismiss()
            10 -> AddressManageActivity.start((target as CategoryChildFragment).activity)
            11 -> {
                val activity = target as GoodDetailPhotoViewActivity
                activity.finish()
            }

            12 -> (target as PhotoPagerAdapter).activity.finish()
            13 -> (target as CouponDialogFragment).dismiss()
            14 -> AddressManageActivity.start((target as ProductFragment).activity)
            15 -> ProductListActivity.scrollToTop(target as ProductListActivity)
            16 -> (target as RepliesDialogFragment).dismiss()
            17 -> (target as UploadImageAdapter.EmptyImageViewHolder).clickListener.dialog.pickImages()
            18 -> SearchActivity.clearSearchText(target as SearchActivity)
            19 -> (target as NewGuidanceActivity).finish()
            20 -> {
                val activity = target as HomeActivity
                EventTracker.trackEvent("home", "HomeLoginClick", null)
                LoginNavigator.navigate(activity, 2)
            }

            21 -> {
                val dialog = target as HomeModuleDialog
                // The dialog is dismissed first; with no listener the home dialog state is left as
                // it was.
                dialog.dismiss()
                val listener = dialog.listener
                if (listener != null) {
                    // Resets the home dialog state once this dialog is closed
                    ((listener as HomeDialogCallback).host.getViewModel() as HomeActivityViewModel).dialogState.setValue(0)
                }
            }

            22 -> {
                val dialog = target as HomeNewDiscountDialog
                dialog.dismiss()
                val listener = dialog.listener
                if (listener != null) {
                    // Resets the home dialog state once this dialog is closed
                    ((listener as HomeDialogCallback).host.getViewModel() as HomeActivityViewModel).dialogState.setValue(0)
                }
            }

            23 -> {
                val banner = target as BGABanner
                // Steps back one page; at item 0 this passes -1 to the banner.
                banner.setCurrentItem(banner.getCurrentItem() - 1)
            }

            // Unlike dismiss(), this does not throw if the host's state has already been saved.
            24 -> (target as CalcDialogFragment).dismissAllowingStateLoss()
            25 -> (target as CheckSuccessDialog).dismiss()
            // A detached fragment has no activity, so the click then does nothing.
            26 -> (target as PersonalInfoFragment).activity?.finish()
            27 -> (target as DevicesManagerActivity).finish()
            28 -> {
                val model = (target as LoginPinFragment).getViewModel() as LoginViewModel
                // Only the login mode value changes; observers of loginMode react to it.
                model.loginMode.setValue(2)
            }

            else -> (target as RegisterFragment).popupWindow?.dismiss()
        }
    }
}
