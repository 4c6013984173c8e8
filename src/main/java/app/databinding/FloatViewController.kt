/*
 * Owns one floating ImageView placed at the bottom right of a FrameLayout and slides it partly out
 * of view while content scrolls. attach builds the image, sets DragTouchListener on it and
 * attaches a scroll listener to the target. collapse and expand shift translationX by
 * slideDistance toward the side recorded in stickToEdge. The collapsed, dragging and animating
 * flags are shared with the listeners, and they turn collapse, expand and new animations into
 * no-ops while they conflict.
 */
package app.databinding

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.google.android.material.appbar.AppBarLayout
import com.transsion.shopnc.CarlcareFloatViewHandlerScrollListener
import app.click2.ActivityClickListener
import app.refresh.anim.RefreshAnimListener
import imageloader.ImageLoader

class FloatViewController {

    var slideDistance = 0f    // 半露出移动距离
    var collapsed = false
    var animating = false
    var dragging = false
    var edgeMargin: Int = 0

    var floatImage: ImageView? = null
    var container: ViewGroup? = null
    var scrollTarget: View? = null
    val touchSlop = ViewConfiguration.getTouchSlop()

    /**
     * True when the image rests at its laid-out right position; false after a drag snapped it to
     * the left side.
     */
    var stickToEdge = true
    var dragStateListener: ((Boolean) -> Unit)? = null

    @SuppressLint("CheckResult")
    fun attach(container: FrameLayout?, scrollTarget: RecyclerView?,
               onScrollViewListener: (Boolean) -> Unit)
    {
        // Both views are required; if either is null nothing is attached and the earlier state is
        // kept.
        if (container == null || scrollTarget == null) return
        this.scrollTarget = scrollTarget
        this.container = container
        this.dragStateListener = onScrollViewListener

        // Removes every existing child of the container, not only an earlier floating image.
        container.removeAllViews()
        floatImage?.let {
            if (it.parent != null) {
                container.removeView(it)
            }
        }

        val image = ImageView(container.context).apply {
            setOnClickListener(ActivityClickListener(this@FloatViewController, 4))
            setOnTouchListener(DragTouchListener(this@FloatViewController))
            ImageLoader.fromContext(context).load(imageUrl).into(this)
        }
        val context = image.context
        val widthPx = context.resources.getDimensionPixelSize(R.dimen.dp_100)
        val heightPx = context.resources.getDimensionPixelSize(R.dimen.dp_100)
        imageUrl?.let {
            ImageLoader.fromView(image).load(it)
                .into(image)
        }
        Log.i("TAG", "addFloatView: $widthPx --- $heightPx")
        edgeMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        val bottomMarginPx = context.resources.getDimensionPixelSize(R.dimen.dp_60)

        // For example, a 300 px wide image with a 24 px margin gives 300 * 0.6 + 24 = 204. Pushed
        // right by that much, 120 px of the image (40 percent of its width) stays inside the
        // container.
        slideDistance = widthPx * 0.6f + edgeMargin  // 收缩移动距离

        val layoutParams = FrameLayout.LayoutParams(widthPx, heightPx).apply {
            gravity = Gravity.BOTTOM or Gravity.RIGHT
            rightMargin = edgeMargin
            bottomMargin = bottomMarginPx
        }

        floatImage = image
        container.addView(image, layoutParams)
        // Picks the scroll-tracking listener that matches the target's runtime type; other view
        // types get none.
        this.scrollTarget?.let { target ->
            when (target) {
                is ScrollView -> {
                    target.setOnTouchListener(ScrollViewTouchListener(target, this))
                }
                is NestedScrollView -> {
                    target.setOnScrollChangeListener(NestedScrollListener(this))
                }
                is RecyclerView -> {
                    target.addOnScrollListener(CarlcareFloatViewHandlerScrollListener(this))
                }
                is AppBarLayout -> {
                    target.addOnOffsetChangedListener(AppBarOffsetListener(this))
                }
            }
        }
    }

    fun collapse() {
        // Skipped during a drag and when already collapsed, so repeated scroll events start at
        // most one collapse.
        if (dragging || collapsed) return
        floatImage?.alpha = 0.5f
        collapsed = true
        // At the right edge the image goes from 0 to slideDistance; after a left snap it moves
        // further left from wherever it sits.
        if (stickToEdge) {
            animateTranslation(0f, slideDistance)
        } else {
            floatImage?.let { v ->
                val start = v.translationX
                val end = start - slideDistance  // 向左移动收缩
                animateTranslation(start, end)
            }
        }
    }

    fun expand() {
        // Mirrors collapse: restores full opacity and moves the image back by slideDistance.
        if (dragging || !collapsed) return
        floatImage?.alpha = 1f
        collapsed = false
        if (stickToEdge) {
            animateTranslation(slideDistance, 0f)
        } else {
            floatImage?.let { v ->
                val start = v.translationX
                val end = start + slideDistance  // 扩展回来
                animateTranslation(start, end)
            }
        }
    }

    fun animateTranslation(from: Float, to: Float) {
        // While animating is set, further calls return at once without moving the image.
        if (animating) return
        animating = true
        val target = floatImage ?: return
        val animator = ObjectAnimator.ofFloat(target, "translationX", from, to).apply {
            duration = 180
            addListener(RefreshAnimListener(this@FloatViewController, 3))
        }
        animator.start()
    }

    companion object {
        /**
         * Shared by every controller; imageUrl is read when attach builds the image.
         */
        @JvmField
        var iconUrl: String? = null
        @JvmField
        var imageUrl: String? = null
    }
}
