package com.transsion.shopnc.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

// Scrolls so that the center of the target view lines up with the center of the box
internal class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Positive result moves content so the view's midpoint meets the box midpoint;
        // snapPreference is ignored. Example: box 0..1000, view 100..200 gives 500 - 150 = 350.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Fixed 100 ms per inch of travel, scaled by screen density.
        return 100f / displayMetrics.densityDpi
    }
}
