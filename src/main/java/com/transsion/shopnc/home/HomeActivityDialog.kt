/*
 * Shows a home-page promotion popup as a dialog fragment. onCreateView inflates the layout into a
 * transparent window that closes on an outside tap. onActivityCreated then reads activity_id,
 * pageType and image from the arguments, tracks an exposure, loads the image and wires the close
 * and image clicks. Views are reached through getCachedView, which keeps findViewById results
 * until onDestroyView clears them.
 */
package com.transsion.shopnc.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.transsion.shopnc.R.id
import tracking.AthenaTracker

class HomeActivityDialog : DialogFragment() {

    companion object {
        const val defaultPageType = 0
    }

    /**
     * Maps a view id to its looked-up view. It must be cleared with the view hierarchy, or stale
     * views would outlive it.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A tap outside closes the popup. The transparent window background leaves only the
        // inflated layout visible.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return inflater.inflate(R.layout.dialog_home_module, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, no tracking, image or click listener is set up, so the close button
        // does nothing.
        arguments?.let {
            val activityId = it.getString("activity_id")
            // A missing pageType falls back to 0.
            val pageType = it.getInt("pageType", defaultPageType)
            // The exposure is tracked each time this runs with arguments, which includes every
            // recreation of the activity.
            AthenaTracker.track("home", "HomeActivePopupExposure", HomeAthenaHelper.activityDialogExposure(activityId))
            // The image is loaded only when the "image" argument exists. Otherwise the view keeps
            // its layout content.
            it.getString("image")?.let { image ->
                a_2.k(
                    getCachedView(R.id.ivImage) as ImageView,
                    image,
                    RequestOptions().placeholder(R.mipmap.product_background_flow)
                        .error(R.mipmap.product_background_flow),
                    getCachedView(R.id.ivImage) as ImageView?
                )
            }
            (getCachedView(R.id.ivClose) as ImageView).setOnClickListener {
                // The popup is dismissed before the close click is tracked, using the same
                // activityId as the exposure.
                dismiss()
                AthenaTracker.track("home", "HomeActivePopupcloseClick", HomeAthenaHelper.activityDialogCloseClick(activityId))
            }
            (getCachedView(R.id.ivImage) as ImageView).setOnClickListener(
                HomeClickListener2(activityId, it, this, pageType)
            )
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views so a later view gets fresh lookups.
        viewCache.clear()
    }

    fun setOnDialogDismissListener(onDialogDismissListener: HomeListener) {
    }

    /**
     * Returns null when the view is not created yet or the id is absent. Nulls are not stored, so
     * a later call looks the view up again.
     */
    fun getCachedView(viewId: Int): View? {
        var view: View? = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
