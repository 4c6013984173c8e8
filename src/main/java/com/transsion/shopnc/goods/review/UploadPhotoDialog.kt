/*
 * Shows a bottom sheet where the user gathers up to nine images from the gallery grid or the
 * system camera, previews them in a four-column grid, and uploads them. Both sources report back
 * through onActivityResult, which appends paths to selectedPaths and calls refreshViewState to
 * switch between the empty placeholder and the grid. Before either source opens, a runtime
 * permission may be requested; onRequestPermissionsResult then resumes with openImageGrid or
 * takePhoto. On upload, uploadPaths is rebuilt in the same order as selectedPaths, with remote
 * URLs kept and empty slots reserved for local files, which are then compressed and sent one
 * request each, tagged with their position.
 */
package com.transsion.shopnc.goods.review

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiClient
import app.address.callbacks.ActivityRunnable
import com.egatee.store.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.transsion.shopnc.aftersale.info.SpacesItemDecoration
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.smartrefresh.SmartUtil

import camera.CameraUtils
import config.ApiConfig

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap


import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadPhotoDialog: BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var clSelectPhoto: ConstraintLayout; lateinit var recyclerView: RecyclerView
    lateinit var tvUpload: TextView; lateinit var rlTake: RelativeLayout
    var listener: PhotoUploadCallback? = null
    var imagePicker: ImagePicker? = null; var adapter: UploadImageAdapter? = null
    var cameraFile: File? = null
    var localImageCount = 0; var uploadProgress = 0
    var progressDialog: ProgressDialog? = null
    /**
     * Emptied in onDestroyView.
     */
    val cache: MutableMap<Any, Any> = LinkedHashMap()
    val requestPickImage: Int = 10001
    val requestTakePhoto: Int = 10002

    /**
     * Adapter-backed list of chosen images, each either a local file path or a remote URL;
     * everything that adds images appends here.
     */
    val selectedPaths = ArrayList<String>()
    /**
     * Mirrors selectedPaths by index during an upload: a remote URL stays in place and a local
     * file gets an empty slot, so slot i always matches selectedPaths[i].
     */
    val uploadPaths = ArrayList<String>()
    /**
     * Permission used for the rationale check after request code 1006; pickImages switches it to
     * READ_MEDIA_IMAGES on API 33 and above.
     */
    var permissionName: String = Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Empty selection shows only the pick placeholder; any selection hides it and shows the grid
     * plus the upload button.
     */
    fun refreshViewState() {
        if (selectedPaths.isEmpty()) {
            clSelectPhoto.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            tvUpload.visibility = View.GONE
        } else {
            clSelectPhoto.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            tvUpload.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same list object as selectedPaths, not a copy, so additions go straight into the
        // adapter's data.
        val localPaths = selectedPaths
        when (requestCode) {
            requestPickImage -> {
                if (data != null) {
                    // The picker's result list arrives under this extra; a missing extra gives
                    // null and nothing is added. resultCode is not checked here, so a result
                    // without data adds nothing.
                    val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                    if (images != null){
                        for (image in images) {
                            localPaths.add(image.path)
                        }
                        refreshViewState()
                    }
                }
            }
            requestTakePhoto -> {
                // The camera writes into cameraFile through EXTRA_OUTPUT, so on RESULT_OK that
                // path is the new photo.
                if (resultCode == Activity.RESULT_OK) cameraFile?.path?.let {
                    localPaths.add(it)
                    refreshViewState()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (!ApiConfig.isClickAllowed()) return
        val viewId = view?.getId()
        when (viewId) {
            R.id.imBack -> dismiss()
            R.id.clSelectPhoto -> pickImages()
            R.id.rlTake -> {
                // At nine images the camera is not offered; openImageGrid enforces the same limit
                // for the gallery.
                if (selectedPaths.size != 9) {
                    context?.let {
                        if (ContextCompat.checkSelfPermission(it.applicationContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 0x522 is matched in onRequestPermissionsResult, which
                            // calls takePhoto once access is granted.
                            if (it is Activity) { requestPermissions(arrayOf(Manifest.permission.CAMERA), 0x522) }
                        } else { takePhoto() }
                    }
                }
            }
            R.id.tvUpload -> {
                if (selectedPaths.isEmpty()) {
                    return
                }
                context.let {
                    if (it != null && it is Activity) {
                        it.runOnUiThread(
                            UploadPhotoDialogShowTask(
                                this@UploadPhotoDialog,
                                it
                            )
                        )
                    }
                }
                // Rebuilt on each tap so that slots from an earlier attempt cannot shift indices.
                uploadPaths.clear()

                uploadProgress = 0
                localImageCount = 0

                for ((index, path) in selectedPaths.withIndex()) {
                    if (path.startsWith("http")) {
                        //Already uploaded
                        uploadPaths.add(path)
                    } else {
                        //Create place holder
                        ++localImageCount
                        uploadPaths.add("")
                    }
                }

                if (localImageCount > 0) {
                    context?.let {
                        // Compressor.compress suspends, so the loop runs in a coroutine tied to
                        // this fragment's lifecycle.
                        lifecycleScope.launch {
                            var tempIndex = 0
                            for (path in selectedPaths) {
                                // Captured before incrementing so each callback gets the position
                                // of its own path; in the example above the two uploads carry
                                // indices 1 and 2, matching the empty slots.
                                val currentIndex = tempIndex
                                ++tempIndex
                                // Paths starting with "https" or empty are skipped here, leaving
                                // their slots as built in the loop above.
                                if (TextUtils.isEmpty(path) || path.startsWith("https")) {
                                    continue
                                }
                                var uploadImagePath = path
                                // A non-empty result from CameraUtils.getImagePath replaces the
                                // stored path; otherwise the stored path is compressed as is.
                                val realPath = CameraUtils.getImagePath(it as Activity, null, uploadImagePath)
                                if (!TextUtils.isEmpty(realPath)) uploadImagePath = realPath
                                // Re-encodes at quality 80 into a new file, and that file is the
                                // one uploaded.
                                val compressedImageFile = Compressor.compress(it, File(uploadImagePath)) {
                                    quality(80)
                                }
                                uploadImagePath = compressedImageFile.absolutePath

                                val uploadFile = File(uploadImagePath)
                                val requestBody: RequestBody = uploadFile.asRequestBody("image/png".toMediaTypeOrNull())
                                // Sends the file as multipart form field "file", using the
                                // compressed file's name.
                                val body = MultipartBody.Part.createFormData("file", uploadFile.name, requestBody)

                                val service = ApiClient.getService()
                                val call = service.uploadResourceFile(body)
                                // The request runs on the IO scheduler and the result is delivered
                                // on the main thread to UploadPhotoCallback with the slot index.
                                call.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(UploadPhotoCallback(this@UploadPhotoDialog, currentIndex))
                            }
                        }
                    }
                } else {
                    //All images have been uploaded already
                    context.let {
                        if (it != null && it is Activity) {
                            it.runOnUiThread(ActivityRunnable (6, this@UploadPhotoDialog, it))
                        }
                    }
                    // With no local files, uploadPaths already holds every final URL, so the
                    // dialog closes and hands the list over without any request.
                    dismiss()
                    listener?.onPicturesSelected(uploadPaths)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super.onCreateDialog so the dialog is built with the custom bottom sheet
        // theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_upload_photo_layout, container, false)
        clSelectPhoto = rootView.findViewById<ConstraintLayout>(R.id.clSelectPhoto)
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        tvUpload = rootView.findViewById<TextView>(R.id.tvUpload)
        rlTake = rootView.findViewById<RelativeLayout>(R.id.rlTake)

        rootView.findViewById<ImageView>(R.id.imBack).setOnClickListener(this)
        clSelectPhoto.setOnClickListener(this)
        rlTake.setOnClickListener(this)
        tvUpload.setOnClickListener(this)
        context?.let {
            // The adapter is only created when a context exists; otherwise the grid is given a
            // null adapter.
            adapter = UploadImageAdapter(it, selectedPaths, UploadImageClickListener(this))
        }
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        val spacingInPixel = SmartUtil.dp2px(10.0f)
        recyclerView.addItemDecoration(SpacesItemDecoration(spacingInPixel))
        recyclerView.adapter = adapter

        // Needed at creation so the placeholder or the grid matches any paths already in
        // selectedPaths.
        refreshViewState()

        // ImagePicker is shared through getInstance, so these settings hold for the grid opened
        // later: no camera tile, no cropping, Glide loading.
        imagePicker = ImagePicker.getInstance()?.also {
            it.imageLoader = GlideImageLoader()
            it.isShowCamera = false
            it.isCrop = false
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cache.clear()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers empty result arrays when the request was interrupted, and
        // grantResults[0] below would then fail.
        if (grantResults.isEmpty()) return
        context?.let {
            if (it is Activity) {
                if (0x522 == requestCode) {
                    // Only the first result is checked for the camera. For 1006 any granted
                    // permission in the requested array is enough.
                    if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                        takePhoto()
                    } else if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CAMERA)) {
                            // The rationale can still be shown, so no toast
                        } else {
                            ToastUtils.showToastSafely(activity, getString(R.string.permission_denied))
                        }
                    }
                } else if (1006 == requestCode) {
                    // On API 34 either the full or the user-selected media permission is enough to
                    // open the grid.
                    if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                        openImageGrid()
                    } else if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(it, permissionName)) {
                            // The rationale can still be shown, so no toast
                        } else {
                            ToastUtils.showToastSafely(activity, getString(R.string.permission_denied))
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        (dialog as BottomSheetDialog).apply {
            // The sheet can only be closed through imBack, the upload, or the dismiss in the
            // no-local-files path, not by tapping outside or pressing back.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Clearing the container's background lets the inflated layout's own background and
            // shape show.
            delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                it.setBackgroundResource(android.R.color.transparent)
            }
        }

    }

    /**
     * Returns without acting when the fragment is detached; otherwise it checks the permission set
     * for the running API level and either requests it with code 1006 or opens the grid straight
     * away.
     */
    fun pickImages() {
        val activity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionName = Manifest.permission.READ_MEDIA_IMAGES
            // API 34 checks both media permissions, and if either is missing, both are requested
            // together.
            if (ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), 1006)
            } else {
                openImageGrid()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionName = Manifest.permission.READ_MEDIA_IMAGES
            if (ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1006)
            } else {
                openImageGrid()
            }
        } else {
            // Below API 33, both read and write external storage must be granted.
            if ((ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1006)
            } else {
                openImageGrid()
            }
        }
    }

    fun takePhoto() {
        // 启动系统相机
        context?.let {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (cameraIntent.resolveActivity((context as Activity).packageManager) != null) {
                var storageDir: File? = null
                if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                    // Uses shopapp/camera when that folder exists as a directory, otherwise
                    // shopapp/img; when external storage is not mounted, the data directory is
                    // used instead.
                    storageDir = File((context as Activity).getExternalFilesDir("shopapp"), "/camera/")
                    if (!storageDir.exists() || !storageDir.isDirectory) {
                        storageDir = File((context as Activity).getExternalFilesDir("shopapp"), "/img/")
                    }
                } else {
                    storageDir = Environment.getDataDirectory()
                }

                // Kept in a field because the camera result carries no path; onActivityResult
                // reads it back.
                cameraFile = CameraUtils.createImageFile(storageDir)
                // Remember where the camera writes the picture
                val savePath = cameraFile?.absolutePath
                if (CameraUtils.preferences == null) {
                    CameraUtils.preferences = activity!!.getSharedPreferences("config", Context.MODE_PRIVATE)
                }
                // commit writes synchronously, so the path is stored under "takeImageFile" before
                // the camera activity starts.
                CameraUtils.preferences!!.edit().putString("takeImageFile", savePath).commit()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // "android N"
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // PERMISSION
                    val contentUri = FileProvider.getUriForFile(context as Activity, ApiConfig.fileProviderAuthority, cameraFile!!) // with authority
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
                } else {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)) // without authority
                }
                startActivityForResult(cameraIntent, requestTakePhoto)
            }

        }
    }

    /**
     * Example: with 3 images chosen, the picker allows 6 more; with 9 it does not open.
     */
    fun openImageGrid() {
        val selectedImageSize = selectedPaths.size
        val maxCount = 9
        if (selectedImageSize != maxCount) {
            imagePicker?.selectLimit = maxCount - selectedImageSize
            val intent = Intent(context, ImageGridActivity::class.java)
            startActivityForResult(intent, requestPickImage)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
