/*
 * Drags the floating image with the finger and, on release, animates it to the left or right side
 * of its container. Down and move events report true to the controller's drag-state listener, and
 * up or cancel reports false. The controller's dragging flag is set once the finger passes the
 * touch slop and is cleared on release, and stickToEdge records the side chosen.
 */
package app.databinding

import android.annotation.SuppressLint
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class DragTouchListener(
    private val floatView: FloatViewController
) : View.OnTouchListener {

    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.getTouchSlop()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.i("TAG", "onTouch: 111")
                floatView.dragStateListener?.invoke(true)
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                Log.i("TAG", "onTouch: 222")
                // A collapsed image can't be dragged; expand has to run first.
                if (floatView.collapsed){return false}
                floatView.dragStateListener?.invoke(true)

                val parent = floatView.container ?: return false
                val parentWidth = parent.width
                val parentHeight = parent.height
                val dx = event.x
                val dy = event.y

                if (!floatView.dragging) {
                    // Until the finger travels the touch slop on either axis, the move is treated
                    // as a possible tap and left unconsumed.
                    if (abs(dx - downX) >= touchSlop || abs(dy - downY) >= touchSlop) {
                        floatView.dragging = true
                    } else {
                        return false
                    }
                }

                // event.x is measured in the view's own moved frame, so x minus downX is the
                // finger's offset from its down point. Adding it to the current translation keeps
                // that point under the finger.
                var targetX = v.translationX + dx - downX
                var targetY = v.translationY + dy - downY

                // 限制在父容器内
                if (targetY + v.top < 0f) targetY += -(targetY + v.top)
                // Each clamp pulls the view back inside the parent. For example, with left 100 and
                // targetX -130 the left edge would sit at -30, so targetX becomes -100.
                if (targetX + v.left < 0f) targetX += -(targetX + v.left)
                if (targetY + v.bottom > parentHeight) targetY -= (targetY + v.bottom - parentHeight)
                if (targetX + v.right > parentWidth) targetX -= (targetX + v.right - parentWidth)

                v.translationX = targetX
                v.translationY = targetY
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                Log.i("TAG", "onTouch: 333")
                floatView.dragStateListener?.invoke(false)
                // A release without a drag returns false, so the view's own touch handling still
                // sees it and the click listener can fire; after a drag, returning true keeps the
                // click from firing.
                if (!floatView.dragging) return false
                floatView.dragging = false

                val currentX = v.translationX
                val parent = floatView.container ?: return false
                val screenCenterX = parent.width / 2

                // Compares the image's visual centre with the parent's centre. On the right side
                // the image animates back to translation 0, its laid-out bottom-right spot. On the
                // left side its left edge is aimed at edgeMargin: with left 700, translation -500
                // and margin 24, dx is -176 and the end is -676.
                val isOnRightSide = (v.left + currentX + v.width / 2) > screenCenterX

                if (isOnRightSide) {
                    floatView.stickToEdge = true
                    floatView.animateTranslation(currentX, 0f)
                } else {
                    floatView.stickToEdge = false
                    val targetLeft = floatView.edgeMargin
                    val dx = targetLeft - (v.left + currentX)
                    floatView.animateTranslation(currentX, currentX + dx)
                }
                return true
            }
        }
        return false
    }
}
