/*
 * Copies the launching intent's extras into arguments for UpdateDialogFragment and shows it. The
 * window is set up as in SystemNoticeDialogActivity. A forced update also writes to the
 * preferences held by SpUtils before the dialog appears.
 */
package com.transsion.shopnc.upgrade

import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.transsion.shopnc.utils.SpUtils

class UpdateDialogActivity : FragmentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    window.exitTransition = Fade()
    window.sharedElementExitTransition = Fade()
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    // Missing string extras come back as null and are passed on to the bundle as null.
    val notice = intent.getStringExtra("notice")
    val url = intent.getStringExtra("url")
    val versionName = intent.getStringExtra("versionName")
    val size = intent.getFloatExtra("size", 0f)
    // The default of 1 means only an explicit 2 marks the update as forced: a missing extra or 1
    // gives false, and 2 gives true.
    val force = intent.getIntExtra("force", 1) == 2
    val style = UpdateDialogFragment.DEFAULT_STYLE
    val bundle = Bundle()
    bundle.putString("notice", notice)
    bundle.putString("url", url)
    bundle.putFloat("size", size)
    bundle.putString("versionName", versionName)
    bundle.putBoolean("force", force)
    UpdateDialogFragment().apply {
      // Arguments are attached before show so the fragment can read them when it is created.
      arguments = bundle
    }.also {
      if (force) {
        // a forced update resets the stored version code
        SpUtils.getInstance()
        // This commits synchronously and throws if SpUtils has no editor, which happens when no
        // context was ever set in SpUtils.contextRef.
        SpUtils.putVersionCode(0)
      }
      it.show(supportFragmentManager, null)
    }

  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
