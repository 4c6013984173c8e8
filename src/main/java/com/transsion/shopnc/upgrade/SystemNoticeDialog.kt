/*
 * Shows a notice dialog on a transparent window background that closes through its close icon.
 * onCreateView sets up the dialog window before inflating the layout. onViewCreated then turns off
 * cancelling and passes this fragment and 11 to ActionClickListener on the close icon.
 */
package com.transsion.shopnc.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.egatee.store.R
import com.transsion.shopnc.R.id
import com.transsion.shopnc.order.ActionClickListener

class SystemNoticeDialog : DialogFragment() {


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.setCanceledOnTouchOutside(true)
    dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    return inflater.inflate(R.layout.dialog_system_notice, container, false)
  }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Setting this after the outside-touch flag disables both back-press and outside-touch
    // cancelling, because Dialog checks cancelability before closing on a touch.
    isCancelable = false
    requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener(ActionClickListener(this, 11));
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }

}
