/*
 * Handles taps in the after-sales photo grid and the positions picked in action sheets, writing
 * every result into ApplyAfterSalesActivity's fields. A tap on the add icon opens a photo-source
 * sheet and passes it a second instance built with mode 1 as its listener. That instance's
 * onSelect checks permissions, then starts the camera or the image picker. A tap on the delete
 * icon removes one photo and keeps one type-1 entry in the list. With any other mode, onSelect
 * maps the position to an address mode and refreshes the address.
 */
package app.aftersale.listener

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import camera.CameraUtils
import com.bigkoo.alertview.AlertView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.egatee.store.R
import com.transsion.shopnc.aftersale.apply.ApplyAfterSalesActivity
import com.transsion.shopnc.comment.bean.CommentPictureBean
import config.ApiConfig
import dialog.ActionSheetDialog
import dialog.TimePickerListener

/**
 * mode decides how onSelect reads a position: 1 means photo source, and any other value means
 * address mode.
 */
class ItemChildClickListener2(
    private val activity: ApplyAfterSalesActivity,
    private val mode: Int
) :
    BaseQuickAdapter.OnItemChildClickListener, TimePickerListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ivApplyAfterSaleAdd -> {
                // The sheet's listener is a new instance with mode 1, not this one, so the pick is
                // read as a photo source whatever mode this instance has.
                val dialog = ActionSheetDialog(
                    activity.getString(R.string.t_cancel),
                    -1,
                    arrayOf(
                        activity.getString(R.string.take_phto),
                        activity.getString(R.string.select_album)
                    ),
                    activity,
                    AlertView.Style.ActionSheet,
                    ItemChildClickListener2(activity, 1)
                )
                dialog.show()
                // Records the tapped grid position on the activity in pendingCount; this class
                // only writes it.
                activity.pendingCount = position
            }

            R.id.ivApplyAfterSaleDetele -> {
                if (activity.selectedItems.isEmpty() || activity.selectedItems.size <= 0) {
                    return
                }
                // imagePaths and selectedItems are cut at the same index, so the two lists must
                // stay index-aligned; e.g. deleting position 1 from [a, b, type-1] leaves [a,
                // type-1] and drops b's path.
                activity.imagePaths.removeAt(position)
                activity.selectedItems.removeAt(position)
                // flag becomes true if any remaining entry has type 1; if none is left, a new
                // type-1 bean goes at the end, the same kind of entry LiveDataObserver appends
                // when it first fills the upload list.
                var flag = false
                for (bean in activity.selectedItems) {
                    if (bean.type != null && bean.type == 1) {
                        flag = true
                    }
                }
                if (!flag) {
                    val bean2 = CommentPictureBean()
                    bean2.type = 1
                    activity.selectedItems.add(bean2)
                }

                adapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    /**
     * In mode 1, position 0 is the camera and 1 the album, and other positions do nothing; in any
     * other mode refreshAddress runs for every position.
     */
    override fun onSelect(position: Int) {
        when (mode) {
            1 -> {
                when (position) {
                    0 -> {
                        if (ContextCompat.checkSelfPermission(
                                activity.applicationContext,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            CameraUtils.getInstance().openCamera(activity, 1001)
                        } else {
                            // Without camera permission the camera is not opened; the answer to
                            // this request reaches the activity's onRequestPermissionsResult with
                            // code 100.
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.CAMERA),
                                100
                            )
                        }
                    }

                    1 -> {
                        // From API 33 the activity's readStoragePermission is replaced with
                        // READ_MEDIA_IMAGES, and that value stays on the activity for later
                        // checks.
                        if (Build.VERSION.SDK_INT >= 33) {
                            activity.readStoragePermission =
                                Manifest.permission.READ_MEDIA_IMAGES
                        }
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                activity.readStoragePermission
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.setType("image/*")
                            // The picker uses request code 101, as does the permission request
                            // below; their answers reach the activity through different callbacks.
                            activity.startActivityForResult(
                                intent, 101
                            )
                        } else {
                            // From API 34 the partial-access READ_MEDIA_VISUAL_USER_SELECTED is
                            // requested together with readStoragePermission.
                            if (Build.VERSION.SDK_INT >= 34) {
                                ActivityCompat.requestPermissions(
                                    activity, arrayOf(
                                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                                        activity.readStoragePermission
                                    ),
                                    101
                                )
                            } else {
                                ActivityCompat.requestPermissions(
                                    activity, arrayOf(activity.readStoragePermission),
                                    101
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                when (position) {
                    // Only positions 0 and 1 change addressMode; any other position keeps the
                    // current value.
                    0 -> activity.addressMode = 1
                    1 -> activity.addressMode = 2
                }
                activity.refreshAddress()
            }
        }
    }
}
