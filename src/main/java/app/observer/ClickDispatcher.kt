/*
 * Routes clicks from the capture screen, home modules, goods detail, cart and after-sales screens
 * through one listener. The constructor stores a case number and up to three untyped arguments.
 * onClick picks a private handler by that number, and the handler casts the arguments to the types
 * it expects. Each caller must pass arguments in the order and types its case casts to, or the
 * click throws a ClassCastException. Handlers change views and model flags in place, start
 * activities, or hand work to view models and trackers; case 4 builds a second dispatcher for case
 * 3, so cancelling an after-sales request takes two clicks in that order.
 */
package app.observer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.aftersale.listener.ReasonListClickListener

import app.observers.AfterSalesListClickHandler

import app.api.ApiClient

import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.transsion.shopnc.aftersale.BatchReturnItem
import com.transsion.shopnc.aftersale.apply.AfterSalesReasonListDialog
import com.transsion.shopnc.aftersale.info.AfterSalesDetailVm
import com.transsion.shopnc.aftersale.list.AfterSalesListAdapter
import com.transsion.shopnc.aftersale.list.AfterSalesListFragment
import com.transsion.shopnc.aftersale.list.AfterSalesStatus
import com.transsion.shopnc.aftersale.list.AfterSalesStatusListAdapter
import com.transsion.shopnc.aftersale.list.GoodsList
import com.transsion.shopnc.aftersale.list.ProductItem
import com.transsion.shopnc.aftersale.select.RefundReason
import com.transsion.shopnc.aftersale.select.SelectAfterSalesTypeActivity
import com.transsion.shopnc.cart.CartFragment
import com.transsion.shopnc.cart.CartViewModel
import com.transsion.shopnc.cart.CartYouMayLikeBean
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.goods.detailnew.MayLikeNewAdapter
import com.transsion.shopnc.goods.review.ProductReviewItemData
import com.transsion.shopnc.goods.review.ReviewUsefulData
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.NewUserCouponBean
import com.transsion.shopnc.home.adapter.NewUserDelegateAdapter
import com.transsion.shopnc.home.adapter.NoticeDelegateAdapter
import com.transsion.shopnc.home.adapter.SearchDelegateAdapter
import com.transsion.shopnc.home.adapter.SellerTopDelegateAdapter
import com.transsion.shopnc.home.adapter.TitleTextDelegateAdapter
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.zxing.CaptureActivity

import config.ApiConfig

import java.util.ArrayList

import kotlin.jvm.internal.Ref

import tracking.AthenaTracker

import app.util2.LoginNavigator

import dialog.BaseDialog

import dialog.AlertDialogBuilder

import com.transsion.shopnc.base.mvvm.ApiResult

/**
 * Click listener shared by several screens; [caseId] selects the handler and the
 * three args hold the values it works on.
 */
class ClickDispatcher : View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 14 each pick a named handler, and every other value,
     * including the 15 passed by the capture-screen constructor, falls to the flashlight toggle.
     */
    val caseId: Int
    /**
     * The arguments are only cast inside the chosen handler, so a wrong type shows up when the
     * view is clicked, not when the dispatcher is built.
     */
    val primaryArg: Any?
    val secondaryArg: Any?
    val tertiaryArg: Any?

    constructor(
        activity: CaptureActivity, solidTextView: TextView, imageView: ImageView
    ) : this(
        activity, 15, imageView, solidTextView
    )

    /**
     * caseId is the second parameter, between primaryArg and the other two. The capture-screen
     * constructor above therefore passes the image view as secondaryArg and the text view as
     * tertiaryArg, which is the order the flashlight handler casts them in.
     */
    constructor(
        primaryArg: Any?,
        caseId: Int,
        secondaryArg: Any?,
        tertiaryArg: Any?
    ) {
        this.caseId = caseId
        this.primaryArg = primaryArg
        this.secondaryArg = secondaryArg
        this.tertiaryArg = tertiaryArg

    }

    /**
     * The clicked view v is not passed on, so every handler works only from the three stored
     * arguments.
     */
    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                CheckSelectListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            1 -> {
                AfterSalesReasonClickListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            2 -> {
                ReturnAndReplace(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            3 -> {
                CancelAfterSalesConfirmListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            4 -> {
                CancelAfterSalesListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            5 -> {
                JumpOriginalOrderListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            6 -> {
                CartItemDeleteListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            7 -> {
                ReviewUsefulButtonClickListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            8 -> {
                ShowAllPictureListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            9 -> {
                // Forwards the click to the item's root view: it finds the item's position in the
                // adapter's data and performs a click on its clYouMayLikeRoot view. If no view is
                // found for that position, the safe call skips the click.
                val adapter = primaryArg as MayLikeNewAdapter
                val ivLike = secondaryArg as ImageView
                val item = tertiaryArg as CartYouMayLikeBean.Record
                adapter.getViewByPosition(adapter.data.indexOf(item), R.id.clYouMayLikeRoot)?.performClick()
            }

            10 -> {
                NewUserBannerListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            11 -> {
                NoticeClickListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            12 -> {
                SearchClickListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            13 -> {
                SellerListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            14 -> {
                TitleTextListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

            else -> {
                // Reached for caseId 15 and for any other number outside 0 to 14.
                CodeScannerAutoFocusButtonClickListener(
                    primaryArg, secondaryArg, tertiaryArg
                )
            }

        }
    }

    private fun CodeScannerAutoFocusButtonClickListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val activity : CaptureActivity = primary as CaptureActivity
        val ivFlashlight = secondary as ImageView
        val tvTurnFlashlight = tertiary as TextView

        // The flag, label and icon are flipped first, so the UI shows the new state even when no
        // camera is open below.
        if (activity.isFlashOn) {
            activity.isFlashOn = false
            tvTurnFlashlight.setText(R.string.turn_on_flashlight)
            ivFlashlight.setImageResource(R.mipmap.icon_flashlight_close)
        } else {
            activity.isFlashOn = true
            tvTurnFlashlight.setText(R.string.turn_off_flashlight)
            ivFlashlight.setImageResource(R.mipmap.icon_flash_light)
        }

        // The new state reaches the camera only if one is open, with holder, camera and parameters
        // each checked for null. Torch mode keeps the flash lit, off turns it off, and the changed
        // parameters must be written back to the camera to take effect.
        if (activity.cameraController.currentCamera() != null) {
            val controller = activity.cameraController
            val flashOn = activity.isFlashOn
            val holder = controller.cameraHolder
            if (holder != null) {
                val camera = holder.camera
                if (camera != null && camera.parameters != null) {
                    val parameters = controller.cameraHolder.camera.parameters
                    if (flashOn) {
                        parameters.flashMode = "torch"
                    } else {
                        parameters.flashMode = "off"
                    }
                    controller.cameraHolder.camera.parameters = parameters
                }
            }
        }
    }

    private fun TitleTextListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val adapter = primary as TitleTextDelegateAdapter
        val link = secondary as String
        val context = tertiary as Context

        val homeModule = adapter.item
        // Sends two tracking events before navigating, using empty strings wherever the module's
        // track settings are missing.
        HomeTracker.trackSubModuleClick(
            HomeFragment.currentPageName,
            HomeFragment.currentPageId,
            homeModule.setting?.track?.module_id ?: "",
            "titleText",
            "10",
            homeModule.setting?.track?.sub_module_id ?: "",
            HomeTracker.mapLinkToPageName(link)
        )
        HomeTracker.trackTitleClick(
            homeModule.setting?.track?.tabModule ?: "",
            HomeTracker.mapLinkToPageName(link),
            homeModule.setting?.track?.module ?: ""
        )

        val homeClickListener = adapter.homeClickListener
        // Links containing customPage?pageId or homeNavigation?pageId stay inside the home screen
        // and go to the click listener with the extracted page id. A matching link whose id cannot
        // be extracted does nothing, and any other link goes to openLink with the adapter's module
        // tag. The customPage check runs first, so a link containing both markers is treated as a
        // custom page.
        if (link.contains("customPage?pageId")) {
            val pageId = HomeTracker.extractPageId(link)
            if (pageId != null) {
                homeClickListener.showEmptyState(pageId)
            }

        } else if (link.contains("homeNavigation?pageId")) {
            val pageId = HomeTracker.extractPageId(link)
            if (pageId != null) {
                homeClickListener.loadModule(pageId)
            }
        } else {
            HomeTracker.openLink(
                context,
                link,
                adapter.moduleTag
            )
        }
    }


    private fun ShowAllPictureListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        // The holders are read through element at click time, so the handler acts on whatever
        // views they contain when the click happens.
        val clPhoto = primary as Ref.ObjectRef<ConstraintLayout>
        val tvShowPhoto = secondary as Ref.ObjectRef<TextView>
        val activity = tertiary as GoodsDetailNewActivity
        // Only VISIBLE counts as shown: VISIBLE becomes GONE with the show-photo label, while GONE
        // or INVISIBLE becomes VISIBLE with the hide-photo label.
        if (clPhoto.element.visibility == View.VISIBLE) {
            clPhoto.element.visibility = View.GONE
            tvShowPhoto.element.text = activity.resources.getString(
                R.string.goods_detail_review_show_photo
            )
        } else {
            clPhoto.element.visibility = View.VISIBLE
            tvShowPhoto.element.text = activity.resources.getString(
                R.string.goods_detail_review_hide_photo
            )
        }
    }


    private fun CheckSelectListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val batchReturnItem = primary as BatchReturnItem
        val imageView = secondary as ImageView
        // The quantity field may be null; it is read only when an item switches to selected.
        val editNum = tertiary as EditText?


        if (!batchReturnItem.is_checked) {
            // Items with is_checked set ignore the click entirely; otherwise is_select toggles
            // along with its icon.
            if (batchReturnItem.is_select) {
                batchReturnItem.is_select = false
                imageView.setImageResource(R.mipmap.notselected)
            } else {
                batchReturnItem.is_select = true
                imageView.setImageResource(R.mipmap.selected_click)
                // after_num and firstJoin are set only when selecting and the field has text, so
                // typing 3 gives after_num 3. Text that is not a whole number makes toInt throw
                // NumberFormatException.
                if (editNum != null && !ToastUtils.isEmpty(editNum.text.toString())) {
                    batchReturnItem.after_num = editNum.text.toString().toInt()
                    batchReturnItem.firstJoin = true
                }
            }
        }
    }


    private fun NewUserBannerListener(primary: Any?, secondary: Any?, tertiary: Any?) {

        val newdata = primary as NewUserCouponBean
        val context = secondary as Context
        val adapter = tertiary as NewUserDelegateAdapter
        // The link comes from the first banner only. A null data list or null link gives an empty
        // url, which contains neither page marker and so goes to openLink.
        val url = newdata.data?.get(0)?.bannerLink ?: ""

        HomeTracker.trackSubModuleClick(
            HomeFragment.currentPageName,
            HomeFragment.currentPageId,
            newdata.setting?.track?.module_id ?: "",
            "specialForNewbie",
            "23",
            newdata.setting?.track?.sub_module_id ?: "",
            url
        )

        if (url.contains("customPage?pageId")) {
            val pageId = Uri.parse(url.substring("x://".length)).getQueryParameter("pageId")
            if (pageId != null) {
                adapter.homeClickListener.showEmptyState(pageId)
            }

        } else if (url.contains("homeNavigation?pageId")) {
            val pageId = Uri.parse(url.substring("x://".length)).getQueryParameter("pageId")
            if (pageId != null) {
                adapter.homeClickListener.loadModule(pageId)
            }
        } else {
            // No module tag is passed here, unlike the title-text handler.
            HomeTracker.openLink(context, url, null)
        }

    }

    /**
     * Uses the same page-id routing as the new-user banner but sends no tracking event.
     */
    private fun NoticeClickListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val url = primary as String
        val context = secondary as Context
        val adapter = tertiary as NoticeDelegateAdapter


        if (url.contains("customPage?pageId")) {
            val pageId = Uri.parse(url.substring("x://".length)).getQueryParameter("pageId")
            if (pageId != null) {
                adapter.homeClickListener.showEmptyState(pageId)
            }

        } else if (url.contains("homeNavigation?pageId")) {
            val pageId = Uri.parse(url.substring("x://".length)).getQueryParameter("pageId")
            if (pageId != null) {
                adapter.homeClickListener.loadModule(pageId)
            }
        } else {
            HomeTracker.openLink(context, url, null)
        }
    }

    private fun SearchClickListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val adapter = primary as SearchDelegateAdapter
        val holder = secondary as BaseViewHolder
        val context = tertiary as Context

        val homeModule = adapter.item
        // The sub-module name depends on the adapter's itemType: search stays search and anything
        // else becomes fixedSearchBox. The holder's view type is sent as a string.
        HomeTracker.trackSubModuleClick(
            HomeFragment.currentPageName,
            HomeFragment.currentPageId,
            homeModule.setting?.track?.module_id ?: "",
            if ("search" == adapter.itemType) "search" else "fixedSearchBox",
            holder.itemViewType.toString(),
            homeModule.setting?.track?.sub_module_id ?: "",
            "Message"
        )

        // The context is cast to Activity, so this case needs an activity context; it always opens
        // the /im page under ApiConfig.htmlUrl.
        H5BrowseActivity.startWithUrl(context as Activity, ApiConfig.htmlUrl + "/im")
    }

    private fun SellerListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val key = primary as String
        val adapter = secondary as SellerTopDelegateAdapter
        val setting = tertiary as HomeSetting

        // An empty key opens login instead of chat; any non-empty key goes on to tracking and the
        // chat page.
        if (key.isEmpty()) {
            LoginNavigator.openLogin(adapter.context, 2)
        } else {
            val imUserId = setting.imUserId
            HomeTracker.trackSubModuleClick(
                HomeFragment.currentPageName,
                HomeFragment.currentPageId,
                adapter.homeModule?.setting?.track?.module_id ?: "",
                "topSeller",
                "21",
                adapter.homeModule?.setting?.track?.sub_module_id ?: "",
                imUserId ?: ""
            )
            // The chat URL is built from the seller's imUserId as it stands; only the tracking
            // call above replaces a null id with an empty string.
            H5BrowseActivity.startWithUrl(
                adapter.context as Activity,
                ApiConfig.imChatUrl(setting.imUserId, null, null)
            )
        }
    }


    private fun AfterSalesReasonClickListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        // The dialog's item child click listener must be a ReasonListClickListener, and its
        // activity receives the chosen reason.
        val reasonList = primary as ArrayList<RefundReason>
        val dialog = secondary as AfterSalesReasonListDialog

        // Every reason with isSelect set is applied in list order, so when several are selected
        // the last one wins. When none is selected, the dialog stays open and nothing changes.
        for (i in reasonList.indices) {
            if (reasonList[i].isSelect) {
                dialog.dismissAllowingStateLoss()
                val listener = dialog.onItemChildClickListener as ReasonListClickListener
                val id = reasonList[i].id
                val name = reasonList[i].name
                val activity = listener.activity
                // A null name is stored as an empty string and a null id as 0.
                activity.reasonName = name ?: ""
                activity.reasonId = id ?: 0
                // An empty name shows the please-select prompt in grey in place of a reason name.
                if (ToastUtils.isEmpty(activity.reasonName)) {
                    activity.findViewById<TextView>(com.transsion.shopnc.R.id.tvApplyAfterSaleReasonContent)
                        .text = activity.getString(R.string.please_select)
                    activity.findViewById<TextView>(com.transsion.shopnc.R.id.tvApplyAfterSaleReasonContent)
                        .setTextColor(ContextCompat.getColor(activity, R.color.CB1B1B1))
                } else {
                    activity.findViewById<TextView>(com.transsion.shopnc.R.id.tvApplyAfterSaleReasonContent)
                        .text = name
                    activity.findViewById<TextView>(com.transsion.shopnc.R.id.tvApplyAfterSaleReasonContent)
                        .setTextColor(ContextCompat.getColor(activity, R.color.C140303))
                }
            }
        }

    }

    private fun ReturnAndReplace(primary: Any?, secondary: Any?, tertiary: Any?) {
        val afterSaleAdapter = primary as AfterSalesListAdapter
        val bean = tertiary as GoodsList

        // The adapter's listener must be an AfterSalesListClickHandler; its fragment's activity
        // starts the type selection screen.
        val listener = afterSaleAdapter.onItemSingleChildClickListener as AfterSalesListClickHandler
        val orderItemId = bean.orderItemId
        val activity: Context? = listener.fragment.activity
        // A fragment that is not attached to an activity yields null here, and the click is
        // ignored.
        if (activity != null) {
            val intent = Intent(activity, SelectAfterSalesTypeActivity::class.java)
            // The order item id travels under the orderItemId extra key.
            intent.putExtra("orderItemId", orderItemId)
            activity.startActivity(intent)
        }

    }

    private fun ReviewUsefulButtonClickListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val activity: GoodsDetailNewActivity = primary as GoodsDetailNewActivity
        val tvTitle : Ref.ObjectRef<TextView> = secondary as Ref.ObjectRef<TextView>
        val review : ProductReviewItemData = tertiary as ProductReviewItemData


        // Nothing happens when the user is not logged in.
        if (ApiConfig.isLoggedIn()) {
            // The title view and the review are stored on the activity before the request starts.
            // The request body is built from the review id and 1.
            activity.titleView = tvTitle.element
            activity.selectedReview = review
            val viewModel = activity.mViewModel
            val data = ReviewUsefulData(review.id, 1)
            val result = viewModel.stockData
            // Sets a value on stockData first, then passes the like request to the repository
            // together with that same result holder.
            result.value = ApiResult(false, null, null, true, 95)
            val repository = viewModel.repository
            repository.execute(ApiClient.getService().likeReview(data), result)
        }
    }

    private fun JumpOriginalOrderListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val adapter = primary as AfterSalesStatusListAdapter
        val goods = tertiary as ProductItem

        val listener = adapter.onItemSingleChildClickListener as AfterSalesListClickHandler
        // The goods id is turned into a string by concatenating it with an empty string.
        val spuId = "" + goods.id
        val productSkuId = goods.productSkuId
        val activity = listener.fragment.activity
        if (activity != null) {
            k_2.openGoodsDetailBySku(activity, spuId, productSkuId)
        }
    }

    private fun CartItemDeleteListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val cartFragment = primary as CartFragment
        val shopId = secondary as String
        val spuId = tertiary as String


        // The loading dialog is shown before the search, even if nothing ends up being deleted.
        cartFragment.showLoadingDialog(cartFragment.requireContext())

        val items = (cartFragment.viewModel as CartViewModel).cartItems
        var nId: ArrayList<String>? = null
        if (items != null) {
            // Only the first seller whose sellerId equals shopId and whose cartList is non-null is
            // searched. Within it, every sku whose productSpuId equals spuId is collected, so a
            // spu with several skus deletes all of them.
            for (s in items) {
                // TextUtils.equals treats two nulls as equal, so a null shopId matches a seller
                // whose sellerId is null.
                if (s == null || !TextUtils.equals(shopId, s.sellerId)) {
                    continue
                }
                val cartList = s.cartList
                if (cartList != null) {
                    nId = ArrayList(cartList.size)
                    for (sku in cartList) {
                        if (sku != null && TextUtils.equals(sku.productSpuId, spuId)) {
                            nId.add(sku.id)
                        }
                    }
                    break
                }
            }
        }

        // The view model's delete is called only with a non-empty id list.
        if (nId != null && nId.isNotEmpty()) {
            (cartFragment.viewModel as CartViewModel).deleteCartItems(nId)
        }
        // The tracking event is sent every time, whether or not a delete request was made.
        AthenaTracker.track("cart", "CartDelYesClick", null)


    }

    private fun CancelAfterSalesConfirmListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        // Case 4 fills this holder after showing the dialog; if the element is still null, dismiss
        // is skipped.
        val dialogRef = primary as Ref.ObjectRef<BaseDialog?>
        val fragment = secondary as AfterSalesListFragment
        val afterSaleId = tertiary as String
        dialogRef.element?.dismiss()
        val activity = fragment.activity
        if (activity != null) {
            val application = activity.application
            // The view model is scoped to the fragment, so repeated confirms reuse one instance;
            // loadDetail receives the after-sales id.
            ViewModelProvider(
                fragment,
                ViewModelProvider.AndroidViewModelFactory(application)
            ).get(AfterSalesDetailVm::class.java)
                .loadDetail(
                    afterSaleId
                )
        }
    }

    private fun CancelAfterSalesListener(primary: Any?, secondary: Any?, tertiary: Any?) {
        val itemStatusListAdapter = primary as AfterSalesStatusListAdapter
        val tvCancelOrder = secondary as TextView
        val status = tertiary as AfterSalesStatus

        val listener = itemStatusListAdapter.onItemSingleChildClickListener as AfterSalesListClickHandler
        val refundId = status.id
        // The confirm handler is built before the dialog exists, so it gets an empty holder. The
        // holder is filled right after show, which lets case 3 dismiss this dialog.
        val dialogRef = Ref.ObjectRef<BaseDialog?>()
        val builder = AlertDialogBuilder(tvCancelOrder.context, 0)
        val fragment = listener.fragment
        // A case 3 dispatcher holding the holder, the fragment and the status id is handed to the
        // dialog.
        val dialog = builder.createConfirmDialog(
            fragment.getString(R.string.cancel_after_sales_tip),
            fragment.getString(R.string.t_confirm),
            fragment.getString(R.string.t_cancel),
            ClickDispatcher(dialogRef, 3, fragment, refundId)
        )
        dialog.show()
        dialogRef.element = dialog
    }

}
