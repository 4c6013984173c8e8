/*
 * Shows the gift-package discount pop-up. The list is a RecyclerView backed by
 * HomeNewDiscountAdapter, and its item clicks go to HomeDiscountItemClickListener with the stored
 * user id and page type. The background image comes from giftPackageData and is loaded into a
 * HomeDiscountImageHolder, which also receives the adapter. giftPackageData is read only in
 * onViewCreated, so it has to be assigned before the view is created. An exposure event is sent
 * when the view is created and a close event when it is destroyed. A pending jump link stored in
 * Constants is followed at most once and then cleared.
 */
package com.transsion.shopnc.home

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.transsion.shopnc.R as ShopR
import com.transsion.shopnc.home.adapter.HomeNewDiscountAdapter
import com.transsion.shopnc.utils.SpUtils
import common.Constants
import imageloader.ImageLoader

/**
 * 首页优惠弹窗
 */

class HomeNewDiscountDialog: DialogFragment() {
    /**
     * Read from the arguments in onViewCreated and sent again with the close event in
     * onDestroyView.
     */
    var athenaPageId: String? = null
    /**
     * Exposed as a plain field to Java callers; when it is null, the background load below uses an
     * empty string.
     */
    @JvmField var giftPackageData: GiftPackageData? = null
    var dismissListener: HomeEventListener? = null

    companion object {
        /**
         * Follows a custom-page link only when pageType is 0; all other links go to
         * HomeTracker.openLink.
         */
        fun handleJumpLink(context: Context, pageType: Int, jumpLink: String) {
            if (jumpLink.contains("customPage?pageId")) {
                val customPageId =
                    Uri.parse(jumpLink.substring(4, jumpLink.length))
                        .getQueryParameter("pageId")
                customPageId?.let {
                    // For a non-zero pageType, a custom-page link is silently ignored, and a link
                    // without a pageId value is ignored too.
                    if (pageType == 0) {
                        HomeSecondActivity.start(context, customPageId)
                    }
                }
            } else {
                HomeTracker.openLink(context, jumpLink, null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return inflater.inflate(R.layout.dialog_home_new_discount, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This runs on every view teardown, whether from the close button, an outside touch or any
        // other destruction of the view.
        HomeAthenaHelper.homeGiftPopupCloseClick(athenaPageId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // pageType is null when there are no arguments, which later skips the pending jump link.
        val pageType = bundle?.getInt("pageType", 0)
        athenaPageId = bundle?.getString("athenaPageId")

        HomeAthenaHelper.homeGiftPopupExposure(athenaPageId)

        // The stored user id under "USERKEY" is passed to the item click listener.
        val userId = SpUtils.getString2("USERKEY")

        val rvHomeNewDiscount = ShopR.id.rvHomeNewDiscount
        requireView().findViewById<RecyclerView>(rvHomeNewDiscount).layoutManager =
            LinearLayoutManager(context)
        val defaultEntity = HomeNewDiscountAdapter(athenaPageId)
        defaultEntity.setOnItemClickListener(
            HomeDiscountItemClickListener(
                defaultEntity,
                this,
                userId,
                pageType
            )
        )
        requireView().findViewById<RecyclerView>(rvHomeNewDiscount).adapter = defaultEntity

        val options =
            RequestOptions().placeholder(R.mipmap.pop_loading).error(R.mipmap.pop_loading)
        // If giftPackageData or its setting is missing, an empty path is loaded, and the
        // pop_loading placeholder and error image apply.
        val requestBuilder = ImageLoader.with(requireContext()).load(giftPackageData?.setting?.bgImg ?: "")
        requestBuilder.applyOptions(options)
        val target = HomeDiscountImageHolder(
            this,
            defaultEntity,
            requireView().findViewById(ShopR.id.ivHomeNewDiscount)
        )
        // Glide clones the options when they are still the shared defaults, so the defaults stay
        // untouched
        @Suppress("UNCHECKED_CAST")
        requestBuilder.into(target as com.bumptech.glide.request.target.Target<Any>)

        requireView().findViewById<ImageView>(ShopR.id.ivHomeNewDiscountClose)
            .setOnClickListener {
                dismiss()
            }

        // The link is a shared global value. Clearing it after one use keeps later openings of the
        // dialog from navigating again, but it stays set when pageType or context is null.
        if (!TextUtils.isEmpty(Constants.DIALOG_HOME_GIFT_JUMP_LINK)) {
            if (pageType != null) {
                val context = context
                if (context != null) {
                    handleJumpLink(context, pageType, Constants.DIALOG_HOME_GIFT_JUMP_LINK)
                    Constants.DIALOG_HOME_GIFT_JUMP_LINK = ""
                }
            }
        }
    }

    /**
     * Stores the listener in dismissListener, which this class does not read.
     */
    fun setOnDialogDismissListener(onDialogDismissListener: HomeEventListener) {
        dismissListener = onDialogDismissListener
    }
}
