/*
 * Keeps the carousel's page counter in step with the ViewPager and passes each newly shown top
 * image URL and its position to GoodsDetailAthenaHelper. The scroll callbacks do nothing.
 */
package com.transsion.shopnc.goods.detailnew

import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.transsion.shopnc.R

class PageChangeListener(val activity: GoodsDetailNewActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.apply {
            val list: ArrayList<String>? = imageList
            // A null imageList skips both steps; otherwise position must be a valid index, so the
            // list must match the pager's pages.
            if (list != null) {
                val picUrl: String = list[position]
                GoodsDetailAthenaHelper.goodsDetailTopImageBrowse(picUrl, position)
                val pageIndicatorViewNew: TextView = findViewById(R.id.pageIndicatorViewNew)
                // Shows a one-based counter, e.g. position 0 of 5 images gives "1/5".
                pageIndicatorViewNew.text = (position + 1).toString() + "/" + list.size

            }

        }

    }
}
