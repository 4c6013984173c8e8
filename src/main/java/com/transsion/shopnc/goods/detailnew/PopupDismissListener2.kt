/*
 * Closes the given PopupWindow when the user taps on the photo or outside it in a PhotoView,
 * acting as both tap listeners from that library.
 */
package com.transsion.shopnc.goods.detailnew

import android.widget.ImageView
import android.widget.PopupWindow
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import com.github.chrisbanes.photoview.OnPhotoTapListener

class PopupDismissListener2 (@JvmField val popupWindow: PopupWindow, @JvmField val mode: Int)
    : OnPhotoTapListener, OnOutsidePhotoTapListener{
    override fun onOutsidePhotoTap(imageView: ImageView) {
        // Both branches dismiss, so a tap outside the photo closes the popup whatever mode holds.
        when(mode){
            1->{
                popupWindow.dismiss()
            }
            else->{
                popupWindow.dismiss()
            }
        }

    }

    override fun onPhotoTap(imageView: ImageView, x: Float, y: Float) {
        // As with outside taps, every mode value ends in dismiss, so any tap on the photo itself
        // also closes the popup.
        when(mode){
            0->{
                popupWindow.dismiss()
            }
            else->{
                popupWindow.dismiss()
            }
        }
    }
}
