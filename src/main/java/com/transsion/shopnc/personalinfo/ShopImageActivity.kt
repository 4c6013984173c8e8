package com.transsion.shopnc.personalinfo

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import shop.listeners.NewActivityCallback
import shop.listeners.ShopImageCallback
import com.bigkoo.alertview.AlertView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import app.image.BitmapUploadTask
import app.image.UriPaths
import com.transsion.shopnc.bean.PersonalInfo
import com.transsion.shopnc.env.bases.GXNewBaseActivity
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import dialog.ActionSheetDialog
import imageloader.ImageLoader
import app.util.AppInfoUtils
import app.net.UserSession
import org.greenrobot.eventbus.Subscribe

import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Request codes: 100 and 101 are the front signage via camera and album, and 200 and 201 are the
 * shop image via camera and album. The same code keys both the permission result and the activity
 * result.
 */
@Deprecated("")
open class ShopImageActivity : GXNewBaseActivity() {
    @JvmField
    var personalInfo: PersonalInfo? = null
    @BindView(R.id.ivFrontSignage)
    lateinit var ivFrontSignage: ImageView
    @BindView(R.id.ivFrontSignageDelete)
    lateinit var ivFrontSignageDelete: ImageView
    @BindView(R.id.ivShopImage)
    lateinit var ivShopImage: ImageView
    @BindView(R.id.ivShopImageDelete)
    lateinit var ivShopImageDelete: ImageView

    final override fun getLayoutId(): Int {
        return R.layout.activity_shop_image
    }

    final override fun initView() {
        personalInfo =
            intent.getSerializableExtra("personalInfo") as PersonalInfo?
        if (personalInfo == null) {
            ToastUtils.showToastSafely(this, getString(R.string.msg_error))
            return
        }
        ButterKnife.bind(this)
        if (!TextUtils.isEmpty(personalInfo!!.frontSignageImg)) {
            ivFrontSignageDelete.visibility = View.VISIBLE
            ImageLoader.getRetriever(this).get(this)
                .load(personalInfo!!.frontSignageImg)
                .into(ivFrontSignage)
        }
        if (!TextUtils.isEmpty(personalInfo!!.overallImage)) {
            ivShopImageDelete.visibility = View.VISIBLE
            ImageLoader.getRetriever(this).get(this)
                .load(personalInfo!!.overallImage)
                .into(ivShopImage)
        }
        // Set last, so it is skipped when personalInfo is missing.
        eventBusEnabled = true
    }

    @OnClick(
        *intArrayOf(
            R.id.ivBack,
            R.id.ivFrontSignage,
            R.id.ivFrontSignageDelete,
            R.id.ivShopImage,
            R.id.ivShopImageDelete
        )
    )
    open fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ivBack -> finish()
            // The flag is passed on to ShopTimeAndImageListener, which takes the camera-or-album
            // choice.
            R.id.ivFrontSignage -> showImageChooser(
                100
            )
            R.id.ivFrontSignageDelete -> {
                ivFrontSignage.setImageBitmap(null)
                ivFrontSignage.setBackgroundResource(R.mipmap.undate)
                ivFrontSignageDelete.visibility = View.GONE
                // The model is changed before posting, because updatePersonalInfo serializes the
                // whole object.
                personalInfo!!.frontSignageImg = ""
                updatePersonalInfo(personalInfo!!)
            }
            R.id.ivShopImage -> showImageChooser(
                200
            )
            R.id.ivShopImageDelete -> {
                ivShopImage.setImageBitmap(null)
                ivShopImage.setBackgroundResource(R.mipmap.undate)
                ivShopImageDelete.visibility = View.GONE
                personalInfo!!.overallImage = ""
                updatePersonalInfo(personalInfo!!)
            }
        }
    }

    /**
     * resolveActivity guards against ActivityNotFoundException when no camera app exists. In that
     * case nothing happens and the user gets no feedback.
     */
    fun launchCamera(requestCode: Int) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(
                packageManager
            ) != null
        ) {
            startActivityForResult(cameraIntent, requestCode)
        }
    }

    fun showImageChooser(flag: Int) {
        ActionSheetDialog(
            getString(R.string.t_cancel),
            -1, arrayOf(
                getString(R.string.take_phto),
                getString(R.string.select_album)
            ),
            this, AlertView.Style.ActionSheet,
            ShopTimeAndImageListener(this, flag)
        ).show()
    }

    /**
     * Album results pass their request code (101 or 201) as the ShopImageCallback flag. Camera
     * results use flags 0 and 1 instead.
     */
    fun uploadImage(flag: Int, path: String?) {
        showErrorView()
        val images: MutableList<File> =
            ArrayList()
        val requestMap: MutableMap<String, String> =
            HashMap()
        // A null or empty path still sends the upload, with no files and an empty parameter map.
        if (!TextUtils.isEmpty(path)) {
            images.add(File(path!!))
        }
        UserSession.upload(
            config.ApiConfig.uploadUrl(),
            images,
            requestMap,
            ShopImageCallback(
                this,
                flag
            )
        )
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the permission request was interrupted, so nothing is
        // launched.
        if (grantResults.size < 1) {
            return
        }
        // Only grantResults[0] is checked. A denial (-1) shows the toast only when the system says
        // no rationale should be shown. A denial that still allows a rationale is silent.
        if (100 == requestCode) {
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                launchCamera(requestCode)
            } else if (-1 == grantResults[0] && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                ToastUtils.showToastSafely(
                    this,
                    getString(R.string.permission_denied)
                )
            }
        } else if (101 == requestCode) {
            // For album codes the stored permission checked is WRITE_EXTERNAL_STORAGE, not CAMERA.
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                val intent = Intent(
                    Intent.ACTION_PICK
                )
                intent.type = "image/*"
                startActivityForResult(intent, requestCode)
            } else if (-1 == grantResults[0] && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ToastUtils.showToastSafely(
                    this,
                    getString(R.string.permission_denied)
                )
            }
        } else if (200 == requestCode) {
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                launchCamera(requestCode)
            } else if (-1 == grantResults[0] && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                ToastUtils.showToastSafely(
                    this,
                    getString(R.string.permission_denied)
                )
            }
        } else if (201 == requestCode) {
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                val intent = Intent(
                    Intent.ACTION_PICK
                )
                intent.type = "image/*"
                startActivityForResult(intent, requestCode)
            } else if (-1 == grantResults[0] && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ToastUtils.showToastSafely(
                    this,
                    getString(R.string.permission_denied)
                )
            }
        }
    }

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // This transformation is applied only to camera thumbnails, not to album picks.
        val transformation: DiskCacheStrategy = DiskCacheStrategy.ALL
        when (requestCode) {
            100 -> if (resultCode == RESULT_OK) {
                ivFrontSignage.setImageBitmap(null)
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap under
                // "data". A null Intent or extras throws here.
                val extras = data!!.extras
                val bitmap = extras!!.get("data") as Bitmap?
                ImageLoader.getRetriever(this).get(this).load(
                    bitmap
                ).apply(
                    RequestOptions().diskCacheStrategy(transformation)
                ).apply(
                    RequestOptions().placeholder(R.mipmap.undate)
                ).into(ivFrontSignage)
                ivFrontSignageDelete.visibility = View.VISIBLE
                val mm = BitmapUploadTask(
                    bitmap, applicationContext,
                    ShopImageCallback(
                        this,
                        0
                    )
                )
                // m4_2 runs on a new thread, off the main thread, and reports through
                // ShopImageCallback flag 0.
                Thread(mm).start()
            }
            101 -> if (resultCode == RESULT_OK) {
                ivFrontSignage.setImageBitmap(null)
                // Any failure while loading or resolving the path only logs and shows a toast. The
                // preview may already have started loading.
                try {
                    val selectedImage = data!!.data
                    //加载 图片
                    ImageLoader.getRetriever(this).get(this).load(
                        selectedImage
                    ).apply(
                        RequestOptions().placeholder(R.mipmap.undate)
                    ).into(ivFrontSignage)
                    ivFrontSignageDelete.visibility = View.VISIBLE
                    // n.n may yield null, and then uploadImage sends no file.
                    val path = UriPaths.getPath(this, selectedImage, null)
                    uploadImage(
                        101,
                        path
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToastSafely(
                        this,
                        getString(R.string.choice_picture_error)
                    )
                }
            }
            200 -> if (resultCode == RESULT_OK) {
                ivShopImage.setImageBitmap(null)
                val extras = data!!.extras
                val bitmap = extras!!.get("data") as Bitmap?
                ivShopImageDelete.visibility = View.VISIBLE
                ImageLoader.getRetriever(this).get(this).load(
                    bitmap
                ).apply(
                    RequestOptions().diskCacheStrategy(transformation)
                ).apply(
                    RequestOptions().placeholder(R.mipmap.undate)
                ).into(ivShopImage)
                val mm = BitmapUploadTask(
                    bitmap, applicationContext,
                    ShopImageCallback(
                        this,
                        1
                    )
                )
                // This is the shop image counterpart of 395 and uses flag 1.
                Thread(mm).start()
            }
            201 -> if (resultCode == RESULT_OK) {
                ivShopImage.setImageBitmap(null)
                try {
                    val selectedImage = data!!.data
                    ImageLoader.getRetriever(this).get(this).load(
                        selectedImage
                    ).apply(
                        RequestOptions().placeholder(R.mipmap.undate)
                    ).into(ivShopImage)
                    val path = UriPaths.getPath(this, selectedImage, null)
                    ivShopImageDelete.visibility = View.VISIBLE
                    uploadImage(201, path)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToastSafely(
                        this,
                        getString(R.string.choice_picture_error)
                    )
                }
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Subscribe
    open fun onEvent(event: String?) {
        if ("personalInfoFinish" == event) {
            finish()
        }
    }

    /**
     * The endpoint is config.ApiConfig.baseUrl plus the editBuyerInfo path. The full serialized
     * personalInfo is posted, with NewActivityCallback flag 2.
     */
    fun updatePersonalInfo(personalInfo: PersonalInfo) {
        showErrorView()
        val sb = StringBuilder()
        sb.append(config.ApiConfig.baseUrl)
        sb.append("/api/user/buyer/editBuyerInfo")
        val url = sb.toString()
        UserSession.post(
            url,
            AppInfoUtils.toJsonString(personalInfo),
            NewActivityCallback(
                this,
                2
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
