/*
 * Handles pull-to-refresh and the choice of image source for AccessoryIncentiveActivity. A refresh
 * first posts ApiResult(true) to the view model's accessoryIncentiveResult. It then has the
 * repository run the current-incentives request into that same LiveData, which the activity's
 * observers consume. onItemSelected opens the camera or the image picker when the needed
 * permission is held, and requests the permission otherwise. The outcomes return to the activity
 * under request codes 1001, 2002 and 1006.
 */
package com.transsion.shopnc.rebate.accessory

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.api.ApiClient
import camera.CameraUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.rebate.RebateListViewModel
import config.ApiConfig
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * @description 配件激励监听器
 */

class AccessoryIncentivePageListener(
    val activity: AccessoryIncentiveActivity
) : OnRefreshListener {

    override fun onRefresh(layout: SmartRefreshLayout) {
        (activity.viewModel as RebateListViewModel).accessoryIncentiveResult.value = ApiResult<Any?>(true)
        val model = activity.viewModel as RebateListViewModel
        // The same LiveData instance is handed to execute, so the response replaces the
        // ApiResult(true) posted above.
        val result = model.accessoryIncentiveResult
        //重新请求配件激励列表，结果写入result
        model.repository.execute(ApiClient.getService().getCurrentAccessoryIncentives(), result)
    }

    fun onItemSelected(type: Int) {
        val activity = activity
        when (type) {
            0 -> {
                // Type 0 is the camera. The camera permission request and the gallery permission
                // request both use code 1006, so the activity cannot tell them apart by code
                // alone.
                if (ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    CameraUtils.getInstance().openCamera(activity, 1001)
                } else {
                    ActivityCompat.requestPermissions(
                        activity, arrayOf(Manifest.permission.CAMERA), 1006
                    )
                }
            }
            1 -> {
                // On Android 13 and later the gallery needs READ_MEDIA_IMAGES. On earlier versions
                // activity.permission keeps whatever the activity set, and the !! below throws if
                // it is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.permission = Manifest.permission.READ_MEDIA_IMAGES
                }
                if (ContextCompat.checkSelfPermission(activity.applicationContext, activity.permission!!) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    activity.startActivityForResult(intent, 2002)
                } else {
                    // On Android 14 and later, READ_MEDIA_VISUAL_USER_SELECTED is requested
                    // alongside the image permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(activity.permission!!, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), 1006
                        )
                    } else {
                        ActivityCompat.requestPermissions(
                            activity, arrayOf(activity.permission!!), 1006
                        )
                    }
                }
            }
        }
    }


}
