/*
 * A focusable popup built around an empty vertical LinearLayout; itemViews takes a snapshot of
 * that layout's children when the popup is built.
 */
package popup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * The drop-down of a title bar's forward button (GXNewBaseActivity.onForwardClick): a vertical
 * menu whose entries the activity shows or hides through itemViews.
 */
class ForwardMenuPopup(activity: Activity) : PopupWindow(
    LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL },
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    true
) {
    // The array is filled once at construction, so views added to the layout later are not in it.
    @JvmField
    val itemViews: Array<View> = Array((contentView as ViewGroup).childCount) { (contentView as ViewGroup).getChildAt(it) }

    init {
        isOutsideTouchable = true
    }
}
