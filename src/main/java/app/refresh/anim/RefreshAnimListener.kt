/*
 * Listens to animators for a refresh layout and a floating view, and mode chooses the behavior.
 * Modes 0 and 1 cast owner to RefreshHolder. At start they center mLastTouchX and enter the
 * pull-down or pull-up state. At end they clear the rebound animator, move to the matching release
 * state and call overSpinner. Mode 2 does nothing at end. Every other mode clears
 * FloatViewController.animating when the animation ends.
 */
package app.refresh.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.databinding.FloatViewController
import com.scwang.smartrefresh.layout.constant.RefreshState

class RefreshAnimListener(val owner: Any, val mode: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                with(owner as RefreshHolder) {
                    // The finished animator is dropped from the layout before the state changes
                    // and overSpinner runs.
                    refreshLayout.reboundAnimator = null
                    // The state is left alone when it already equals the release target. During
                    // Refreshing or Loading, the target goes to setViceState instead of notifyStateChanged.
                    if (refreshLayout.state != RefreshState.ReleaseToRefresh) {
                        if (refreshLayout.state != RefreshState.Refreshing && refreshLayout.state != RefreshState.Loading) {
                            refreshLayout.notifyStateChanged(RefreshState.ReleaseToRefresh)
                        } else {
                            refreshLayout.setViceState(RefreshState.ReleaseToRefresh)
                        }
                    }
                    // overSpinner runs whether or not the state changed above.
                    refreshLayout.overSpinner()
                }
            }
            1 -> {
                with(owner as RefreshHolder) {
                    refreshLayout.reboundAnimator = null
                    // This mirrors mode 0, using ReleaseToLoad for the pull-up direction.
                    if (refreshLayout.state != RefreshState.ReleaseToLoad) {
                        if (refreshLayout.state != RefreshState.Refreshing && refreshLayout.state != RefreshState.Loading) {
                            refreshLayout.notifyStateChanged(RefreshState.ReleaseToLoad)
                        } else {
                            refreshLayout.setViceState(RefreshState.ReleaseToLoad)
                        }
                    }
                    refreshLayout.overSpinner()
                }
            }
            2 -> {
            }
            else -> {
                owner as FloatViewController
                // Android also calls onAnimationEnd after a cancel, so a cancelled animation
                // clears the flag too.
                owner.animating = false
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            0 -> {
                with(owner as RefreshHolder) {
                    // Integer division happens before the conversion, so a width of 1081 gives
                    // 540f, the same as 1080.
                    refreshLayout.mLastTouchX = (refreshLayout.measuredWidth / 2).toFloat()
                    refreshLayout.setStatePullDownToRefresh()
                }
            }
            1 -> {
                with(owner as RefreshHolder) {
                    refreshLayout.mLastTouchX = (refreshLayout.measuredWidth / 2).toFloat()
                    refreshLayout.setStatePullUpToLoad()
                }
            }
            else -> {
                // Modes 2 and above reach the adapter's default method, which does nothing.
                super.onAnimationStart(animator)
            }
        }

    }

}
