/*
 * Copies a newly picked, non-empty list of image paths into the activity's selection, then shows
 * the picture grid in place of the add-picture prompt and hands the paths to the image adapter.
 */
package com.transsion.shopnc.goods.review

import android.view.View
import kotlinx.android.synthetic.main.activity_write_review.*

class PicturesSelectListener(val activity: WriteReviewActivity) : PhotoUploadCallback {

    override fun onPicturesSelected(list: ArrayList<String>) {
        // An empty pick is ignored, so the earlier selection and layout stay as they were.
        if (list.isNotEmpty()) {
            activity.selectedImages.clear()
            activity.selectedImages.addAll(list)

            val urlList = activity.selectedImages
            if (urlList.isEmpty()) {
                activity.clPics.visibility = View.GONE
                activity.tvAddPic.visibility = View.VISIBLE
            } else {
                activity.clPics.visibility = View.VISIBLE
                activity.tvAddPic.visibility = View.GONE
                activity.imageAdapter?.setNewData(urlList)
            }
        }
    }
}
