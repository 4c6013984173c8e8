/*
 * Hosts SystemNoticeDialog in an otherwise empty activity. onCreate prepares the window: fade exit
 * transitions, layout behind the system bars, and a transparent status bar. Then it shows the
 * dialog.
 */
package com.transsion.shopnc.upgrade

import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

class SystemNoticeDialogActivity : FragmentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requestFeature must come before any content is added to the window, or Android throws, so it
    // comes first after super.
    window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    window.exitTransition = Fade()
    window.sharedElementExitTransition = Fade()
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    val flags = SystemNoticeDialog.DEFAULT_FLAGS
    // The dialog is shown with a null tag.
    SystemNoticeDialog().show(supportFragmentManager, null)
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
