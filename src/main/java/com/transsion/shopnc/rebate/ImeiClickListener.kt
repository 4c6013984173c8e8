/*
 * Handles two kinds of taps for SubmitScanImeiActivity: the choice made in the image-source dialog
 * and child clicks inside list adapters. A dialog choice first records pendingAction on the
 * activity (2 for camera, 3 for album), then either requests a permission or launches the camera
 * or picker directly. Permission requests use codes 1005 and 1006, and results use 1001 and 2002,
 * so the activity's callbacks can tell them apart. For child clicks, kind 1 deletes a failed IMEI
 * through the view model, and any other kind edits the activity's imagePaths grid.
 */
package com.transsion.shopnc.rebate

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import camera.CameraUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import config.ApiConfig
import listener.OnOptionSelectedListener

class ImeiClickListener(activity: SubmitScanImeiActivity,kind:Int):OnOptionSelectedListener, BaseQuickAdapter.OnItemChildClickListener {
    val activity = activity

    private val kind=kind

    /**
     * Position 0 means camera and position 1 means album; any other position does nothing.
     * pendingAction is written before the permission check, so the activity holds the choice even
     * when a permission dialog interrupts the flow.
     */
    override fun onOptionSelected(position: Int) {
        when (position) {
            0 -> {
                // 2 = take a photo with the camera
                activity.pendingAction = 2
                //检查拍照权限
                if (ContextCompat.checkSelfPermission(
                        activity.getApplicationContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 1005 marks the camera permission request; in this branch the
                    // camera is not opened.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf<String>(Manifest.permission.CAMERA),
                        1005
                    )
                } else {
                    // pendingAction was just set to 2, so when the permission is already granted
                    // the camera opens with request code 1001.
                    if (activity.pendingAction == 2) {
                        CameraUtils.getInstance().openCamera(activity, 1001)
                    }
                }
            }
            1 -> {
                // 3 = pick from the album
                activity.pendingAction = 3
                // From API 33, READ_MEDIA_IMAGES is checked; on older versions whatever
                // storagePermission already holds is checked.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.storagePermission = Manifest.permission.READ_MEDIA_IMAGES
                }
                if (ContextCompat.checkSelfPermission(
                        activity.getApplicationContext(),
                        activity.storagePermission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent(Intent.ACTION_PICK) // 打开系统相册
                    intent.setType("image/*") // 图片
                    activity.startActivityForResult(
                        intent,
                        2002
                    ) // 一旦选中跳转到方法onActivityResult
                } else {
                    // On API 34 and up, READ_MEDIA_VISUAL_USER_SELECTED is requested as well; both
                    // branches use request code 1006.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                activity.storagePermission,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            ),
                            1006
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(activity.storagePermission),
                            1006
                        )
                    }
                }
            }
        }
    }

    /**
     * With kind 1, any child click in a row deletes that failed IMEI. Other kinds dispatch on the
     * clicked view's id to add or remove an image.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(kind){
            1->{
                val viewModel =
                    activity.viewModel
                // The row's id and imei are read from errorImeiAdapter at the clicked position. If
                // the adapter or its data is null, both fields are sent as null.
                viewModel.deleteImei(
                    DeleteImeiBody(
                        (activity.errorImeiAdapter?.data?.get(position) as ImeiList?)?.id,
                        (activity.errorImeiAdapter?.data?.get(position) as ImeiList?)?.imei
                    )
                )
            }else->{
            when (view.id) {
                R.id.ivScanImeiSaleAdd -> {
                    activity.showImageSourceDialog()
                    activity.selectedPosition = position
                }
                R.id.ivScanImeiSaleDetele -> {
                    // Nothing is removed or redrawn unless ApiConfig.isClickAllowed() returns
                    // true.
                    if (ApiConfig.isClickAllowed()) {
                        activity.imagePaths?.removeAt(position)
                        // The upload button is hidden while three or more images remain. For
                        // example, removing one of four leaves 3 and keeps it hidden, while
                        // removing one of three leaves 2 and shows it again. A null list also
                        // shows it.
                        if (activity.imagePaths != null && activity.imagePaths!!.size >= 3) {
                            activity.findViewById<ImageView>(com.transsion.shopnc.R.id.ivUploadPicture)
                                .setVisibility(View.GONE)
                        } else {
                            activity.findViewById<ImageView>(com.transsion.shopnc.R.id.ivUploadPicture)
                                .setVisibility(View.VISIBLE)
                        }
                        // The whole grid is redrawn because removing an item shifts every later
                        // position.
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            }
        }
    }

}
