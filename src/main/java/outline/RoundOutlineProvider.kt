/*
 * Supplies a rounded-rectangle outline sized from the view on each getOutline call, so the outline
 * follows size changes.
 */
package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds the outline of [view] by [radius] pixels: type 1 rounds all four corners, any other
 * type only the top two. The view clips to it once clipToOutline is set.
 */
class RoundOutlineProvider(
    private val radius: Int,
    private val type: Int,
    view: View
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        if (type == 1) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        } else {
            // The rectangle reaches radius pixels below the view, so the bottom corners fall
            // outside it and clipping rounds only the top.
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }
}
