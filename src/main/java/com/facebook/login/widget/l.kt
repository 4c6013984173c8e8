/*
 * Holds one tooltip's settings: the anchor is held only weakly, the context is captured from the
 * anchor when the object is built, and the style and 6000-millisecond duration defaults can be
 * changed later.
 */
package com.facebook.login.widget

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import java.lang.ref.WeakReference

class l(
    anchor: View,
    val text: String
) {
    var popupWindow: PopupWindow? = null
    var contentView: `ToolTipPopup$PopupContentView`? = null

    val anchorRef: WeakReference<View> = WeakReference(anchor)
    val context: Context = anchor.context
    var style: `ToolTipPopup$Style` = `ToolTipPopup$Style`.BLUE
    var displayDuration: Long = 6000L
    val controller: j_2 = j_2(this)
}
