/*
 * Shows a single image from its arguments as a dialog over a transparent window, with a close
 * button that dismisses it. Once the view exists, it reads pageType, sellerUserId, position and
 * image from the arguments and reports a module browse event with that position. It hands image
 * clicks to HomeClickListener2, together with the whole bundle, the fragment, the seller id and
 * the page type. If no arguments are set, only the close button is wired up.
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
import com.transsion.shopnc.R as ShopR

class HomeModuleDialog: DialogFragment() {
    /**
     * Assigned through setOnDialogDismissListener; nothing in this class reads it.
     */
    var dismissListener: HomeCapability? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // dialog is null when the fragment is embedded rather than shown as a dialog, so these
        // calls use safe access and are skipped in that case.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return inflater.inflate(R.layout.dialog_home_module, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView works here because onActivityCreated runs after onCreateView has returned
        // the inflated layout.
        requireView().findViewById<ImageView>(ShopR.id.ivClose).setOnClickListener {
            dismiss()
        }
        val bundle = arguments
        bundle?.let {
            // When a key is missing, pageType and position fall back to 0.
            val pageType = bundle.getInt("pageType", 0)
            val sellerUserId = bundle.getString("sellerUserId")
            val position = bundle.getInt("position", 0)
            // Only position comes from the bundle; the two strings are empty and the flag is
            // false.
            HomeAthenaHelper.homeModuleBrowse("", "", false, position)
            val image = bundle.getString("image")
            // With no "image" argument, no image is loaded, but the click listener below is still
            // attached.
            image?.let {
                val dialogImage = requireView().findViewById<ImageView>(ShopR.id.ivImage)
                a_2.k(dialogImage, image, RequestOptions()
                    .placeholder(R.mipmap.product_background_flow)
                    .error(R.mipmap.product_background_flow),
                    dialogImage
                )
            }
            requireView().findViewById<ImageView>(ShopR.id.ivImage).setOnClickListener(
                HomeClickListener2(bundle, this, sellerUserId, pageType)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setOnDialogDismissListener(onDialogDismissListener: HomeCapability) {
        dismissListener = onDialogDismissListener
    }
}
