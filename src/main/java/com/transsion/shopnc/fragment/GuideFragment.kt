/*
 * Makes its view in code, a single ImageView with no layout file. It picks the drawable only from
 * the arguments, so a recreated page shows the same picture.
 */
package com.transsion.shopnc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.egatee.store.R

/**
 * One page of the first-install guide: the picture of the page given by the "guide_position"
 * argument (0 to 2).
 */
class GuideFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val image = ImageView(inflater.context)
        // CENTER_CROP fills the whole view and cuts off the edges instead of leaving empty bars.
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        // A missing argument bundle or key gives 0. Any value other than 1 or 2, such as 5 or -1,
        // also shows the first page.
        image.setImageResource(
            when (arguments?.getInt("guide_position") ?: 0) {
                1 -> R.drawable.guide_page_2
                2 -> R.drawable.guide_page_3
                else -> R.drawable.guide_page_1
            }
        )
        return image
    }
}
