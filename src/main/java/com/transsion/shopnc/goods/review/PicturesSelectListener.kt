package com.transsion.shopnc.goods.review

import android.view.View
import kotlinx.android.synthetic.main.activity_write_review.*

class PicturesSelectListener(private val activity: WriteReviewActivity) : OnPicturesSelectedListener {

    override fun onPicturesSelected(list: ArrayList<String>) {
        // An empty list leaves the current pictures as they are, so the else branch below is the
        // only one that can run.
        if (list.isNotEmpty()) {
            activity.selectedPictures.clear()
            activity.selectedPictures.addAll(list)

            val urlList = activity.selectedPictures
            if (urlList.isEmpty()) {
                activity.clPics.visibility = View.GONE
                activity.tvAddPic.visibility = View.VISIBLE
            } else {
                activity.clPics.visibility = View.VISIBLE
                activity.tvAddPic.visibility = View.GONE
                activity.picturesAdapter?.setNewData(urlList)
            }
        }
    }
}
