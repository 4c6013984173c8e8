/*
 * Shows a popup with a transparent window background that displays a check-in amount and closes
 * when its content area is tapped.
 */
package com.transsion.shopnc.integral.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.egatee.store.R

class CheckSuccessDialog : DialogFragment() {
    /**
     * Must be set before the view is created; it is copied into the TextView once, in
     * onActivityCreated, so later changes do not show.
     */
    var checkNum: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so requireView() returns the inflated layout here.
        requireView().findViewById<TextView>(R.id.tvCheckNum).text = checkNum
        requireView().findViewById<RelativeLayout>(R.id.llCheckContent).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val wm = dialog
        // Clearing the window background leaves only the layout's own drawing visible around the
        // content.
        wm?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(
            R.layout.dialog_check_success,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
