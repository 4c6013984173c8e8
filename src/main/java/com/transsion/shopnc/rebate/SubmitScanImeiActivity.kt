/*
 * Screen for submitting scanned IMEIs together with voucher images for review. IMEIs come from the
 * text field or the scanner, and results appear in a success list and a failure list. Vouchers
 * come from the camera or the album and are compressed before upload. ImeiClickListener,
 * RebateImeiObserver and ImageCompressListener receive this activity and work on its public
 * fields. imeiList and imagePaths are null until initData creates them. The submit button sends
 * whatever those two lists hold through the view model, and every view lookup goes through
 * findViewCached.
 */
package com.transsion.shopnc.rebate

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.callbacks.ChangePasswordCallback
import camera.CameraUtils
import com.bigkoo.alertview.AlertView
import com.egatee.store.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivitySubmitScanImeiBinding
import com.transsion.shopnc.goods.detailnew.EditorActionDispatcher
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.zxing.CaptureActivity
import config.ApiConfig
import common.ImageUploadTask
import dialog.ActionSheetDialog
import app.callback.GuidePageCallback
import app.account.change.LoginTextWatcher
import app.net.UserSession
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class SubmitScanImeiActivity :BaseMVVMActivity<RebateListViewModel, ActivitySubmitScanImeiBinding>() {
    var selectedPosition=-1
    var imeiList:ArrayList<String>?=null
    var imagePaths:ArrayList<String>?=null
    var successImeiAdapter: SuccessScanImeiAdapter?=null
    var errorImeiAdapter:ErrorScanImeiAdapter?=null
    var uploadAdapter:ScanImeiUploadAdapter?=null
    var imeiTextWatcher:LoginTextWatcher?=null
    /**
     * Records which step a pending permission grant resumes in onRequestPermissionsResult: 2 takes
     * a photo and 3 opens the album.
     */
    var pendingAction= 1
    /**
     * Used only for the rationale check after a storage permission denial.
     */
    var storagePermission= android.Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * While true, a submit with no voucher image is refused.
     */
    var requireVoucher=true
    /**
     * Holds the views found by findViewCached for the life of this activity.
     */
    private val viewCache = mutableMapOf<Int, View>()
    override fun getLayoutId2(): Int = R.layout.activity_submit_scan_imei
    override fun initData(savedInstanceState: Bundle?) {
        imeiList= ArrayList()
        imagePaths= ArrayList()
        pendingAction = 1
        // Both counters start at zero, and both result lists start hidden.
        findViewCached<TextView>(ShopncR.id.tvFailed)?.text=getString(R.string.imei_failed, 0)
        findViewCached<TextView>(ShopncR.id.tvSuccess)?.text=getString(R.string.imei_success, 0)
        findViewCached<RecyclerView>(ShopncR.id.rvImeiSuccess)?.visibility=View.GONE
        findViewCached<RecyclerView>(ShopncR.id.rvImeiFailed)?.visibility=View.GONE
        // Successful IMEIs wrap like chips in a Flexbox layout, while failed IMEIs stack one per
        // line.
        findViewCached<RecyclerView>(ShopncR.id.rvImeiSuccess)?.layoutManager=FlexboxLayoutManager(this)
        findViewCached<RecyclerView>(ShopncR.id.rvImeiFailed)?.layoutManager=LinearLayoutManager(this)
        errorImeiAdapter= ErrorScanImeiAdapter()
        // The number passed to ImeiClickListener selects its mode: 1 for the failed list, 2 for
        // the upload list and 0 for the image source sheet.
        errorImeiAdapter?.setOnItemChildClickListener(ImeiClickListener(this, 1))
        findViewCached<RecyclerView>(ShopncR.id.rvImeiFailed)?.adapter=errorImeiAdapter
        successImeiAdapter= SuccessScanImeiAdapter()
        successImeiAdapter?.setOnItemClickListener(com.appsflyer.internal.c_2(this, 15))
        findViewCached<RecyclerView>(ShopncR.id.rvImeiSuccess)?.adapter=successImeiAdapter
        uploadAdapter= ScanImeiUploadAdapter()
        findViewCached<RecyclerView>(ShopncR.id.rvImeiDocuments)?.layoutManager=LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewCached<RecyclerView>(ShopncR.id.rvImeiDocuments)?.visibility=View.GONE
        uploadAdapter?.setOnItemChildClickListener(ImeiClickListener(this, 2))
        findViewCached<RecyclerView>(ShopncR.id.rvImeiDocuments)?.adapter=uploadAdapter
        findViewCached<ImageView>(ShopncR.id.ivUploadPicture)?.visibility=View.VISIBLE
        imeiTextWatcher = LoginTextWatcher(this,10)
        findViewCached<EditText>(ShopncR.id.etImei)?.addTextChangedListener(imeiTextWatcher)
        findViewCached<EditText>(ShopncR.id.etImei)?.setOnEditorActionListener(EditorActionDispatcher(this,3))
    }
    fun onViewClick(view: View){
        when(view.id){
            R.id.ivBaseReturn->{
                finish()
            }
            R.id.ivDeleteImei->{
                findViewCached<EditText>(ShopncR.id.etImei)?.setText("")
            }
            R.id.ivJumpScanImei->{
                val mIntent=Intent(this, CaptureActivity::class.java)
                mIntent.action="com.google.zxing.client.android.SCAN"
                startActivity(mIntent)
            }
            R.id.ivUploadPicture->{
                selectedPosition=-1
                showImageSourceDialog()
            }
            R.id.tbSubmitRebateActivity->{
                // Paths are joined with commas and no trailing comma. For example,
                // ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and a single path gets no comma.
                val imgPath= StringBuilder()
                if (imagePaths!=null){
                    for (index in 0 until (imagePaths?.size?:0)){
                        imgPath.append(imagePaths?.get(index))
                        if (index<(imagePaths?.size?:0)-1)
                            imgPath.append(",")
                    }
                }
                // The voucher check runs before the IMEI check, so when both are missing only the
                // voucher toast appears.
                if (requireVoucher&&(imagePaths.isNullOrEmpty())){
                    Toast.makeText(this.applicationContext, getString(R.string.please_upload_voucher), Toast.LENGTH_SHORT).show()
                    return
                }
                if (imeiList.isNullOrEmpty()){
                    Toast.makeText(this.applicationContext, getString(R.string.please_submit_imei), Toast.LENGTH_SHORT).show()
                    return
                }
                // The request body carries the joined path string and the imeiList as it is.
                viewModel.addImeiIntentNew(SubmitImeiExamineBody(imgPath.toString(), imeiList))
            }
        }
    }
    override fun initViewModel() {
        // Each result LiveData gets its own RebateImeiObserver, told apart by modes 0 to 3.
        viewModel.imeiCheckResult.observe(this, RebateImeiObserver(this, 0))
        viewModel.userInfoResult.observe(this, RebateImeiObserver(this, 1))
        viewModel.uploadResult.observe(this, RebateImeiObserver(this, 2))
        viewModel.submitResult.observe(this, RebateImeiObserver(this, 3))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted, so nothing is resumed.
        if (grantResults.isEmpty()) return
        if (REQUEST_PERMISSION_CAMERA == requestCode) {
            // 权限请求成功
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingAction == 2) {
                    // Only the first result is read for the camera.
                    CameraUtils.getInstance().takePhoto(this, REQUEST_CODE)
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The toast appears only when Android will no longer show a rationale. After a
                // denial, that usually means the user chose not to be asked again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ToastUtils.showToast(this, getString(R.string.permission_denied))
                }
            }
        }else if (REQUEST_PERMISSION_DOCUMENT == requestCode) {
            // 权限请求成功
            if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                // Any granted entry is enough here, unlike the camera branch, which reads only the
                // first entry.
                if (pendingAction == 3) {
                    val pickIntent = Intent(Intent.ACTION_PICK)
                    pickIntent.type = "image/*"
                    // 2002 equals REQUEST_CODE_CHOOSE, so onActivityResult routes the picked image
                    // to the album branch. The two values must change together.
                    startActivityForResult(pickIntent, 2002)
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission)) {
                    ToastUtils.showToast(this, getString(R.string.permission_denied))
                }
            }
        }
    }
    /**
     * 获取voucher选择方式
     */
    fun showImageSourceDialog() {
        val cancel = getString(R.string.t_cancel)
        // -1 is passed as the cancel colour.
        val cancelColorResId = -1
        val chooseArray = arrayOf(getString(R.string.take_phto), getString(R.string.select_album))
        ActionSheetDialog(cancel, cancelColorResId, chooseArray, this, AlertView.Style.ActionSheet, ImeiClickListener(this, 0)).show()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE -> if (resultCode == RESULT_OK) {
                // The camera writes to a path CameraUtils chose earlier, so the result Intent is
                // not read here.
                val path = CameraUtils.getPhotoPath(this)
                if (!TextUtils.isEmpty(path)) {
                    CameraUtils.addToGallery(this, File(path))
                    val imgString = CameraUtils.getImagePath(this, null, path)
                    if (!TextUtils.isEmpty(imgString)) {
                        try {
                            // Compression runs at quality 100. If setting up or launching the task
                            // throws, the original file is uploaded instead.
                            val task = ImageUploadTask(this)
                            task.load(imgString)
                            task.quality = 100
                            task.filter = GuidePageCallback(23)
                            task.listener = ImageCompressListener(this, imgString, 0)
                            task.launch()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // 出错时直接上传该图片
                            uploadImageFile(imgString)
                        }
                    }
                }
                // This toast shows on every OK result, even when no usable path was found.
                ToastUtils.showToast(this, getString(R.string.uploading))
            }

            REQUEST_CODE_CHOOSE ->// 从相册中选择
                // 调用相册并且完成了选择的操作并返回了结果
                if (resultCode == RESULT_OK && null != data) {
                    try {
                        // data.data is the content Uri picked from the album. Any exception while
                        // resolving it shows choice_picture_error.
                        val tmpPath = CameraUtils.getImagePath(this, data.data, null)
                        if (!TextUtils.isEmpty(tmpPath)) {
                            try {
                                val task = ImageUploadTask(this)
                                task.load(tmpPath)
                                task.quality = 100
                                task.filter = GuidePageCallback(24)
                                task.listener = ImageCompressListener(this, tmpPath, 1)
                                task.launch()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // 出错时直接上传该图片
                                uploadImageFile(tmpPath)
                            }

                            // Unlike in the camera branch, the uploading toast shows here only
                            // when a path was resolved.
                            ToastUtils.showToast(this, getString(R.string.uploading))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showToast(this, getString(R.string.choice_picture_error))
                    }

                }

        }
    }
    companion object {
        /**
         * The request codes must stay distinct, because onActivityResult and
         * onRequestPermissionsResult choose their branches by them.
         */
        private const val REQUEST_CODE = 1001
        private const val REQUEST_CODE_CHOOSE = 2002
        private const val REQUEST_PERMISSION_CAMERA = 1005
        private const val REQUEST_PERMISSION_DOCUMENT = 1006
    }
    fun uploadImageFile(filePath: String) {
        val params: MutableMap<String, String?> = HashMap<String, String?>()
        val files = ArrayList<File>()
        // An empty path still leads to the upload call, with an empty file list.
        if (!TextUtils.isEmpty(filePath)) {
            files.add(File(filePath))
        }
        val action = ApiConfig.uploadUrl()
        // The upload result goes to ChangePasswordCallback, not to the view model.
        UserSession.upload(action, files, params, ChangePasswordCallback(this,8))
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reloads data on every resume, including the return from the scanner, the camera or the
        // album.
        viewModel.loadData()
    }
    /**
     * 根据id获取view，后续从缓存里面取.放入到map不用每次都findById.
     */
    fun <T : View?> findViewCached(id: Int): T? {
        // Only non-null lookups are cached, so a missing id is searched again on every call.
        var view: View? = viewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        // The cast to T is unchecked, so asking for the wrong view type fails where the result is
        // used, not here.
        return (if (view != null) view else null) as T
    }
}
