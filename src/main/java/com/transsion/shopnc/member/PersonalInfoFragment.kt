/*
 * Shows and edits the signed-in buyer's profile: avatar, buyer type, phone, shop name and owner,
 * email, gender and invitation code. loadBuyerInfo fetches the profile from the server.
 * onMessageEvent is an EventBus subscriber on the main thread, and an event with an empty
 * modifyType fills the views and replaces the cached personalInfo. An event that names a field
 * instead validates that field's text and posts the whole cached profile through saveBuyerInfo.
 * Avatar changes go through a permission check, then a camera or gallery activity result, then an
 * upload. Each network request gets a PersonalInfoCallback built with this fragment and a distinct
 * number: 0 to load, 1 to save, 2 to upload.
 */
package com.transsion.shopnc.member

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bigkoo.alertview.AlertView
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import app.image.BitmapUploadTask
import app.image.UriPaths
import com.transsion.shopnc.bean.PersonalInfo
import com.transsion.shopnc.env.bases.BaseFragment
import com.transsion.shopnc.env.widget.TitleViewToHome
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.goods.detailnew.EditorActionDispatcher
import com.transsion.shopnc.member.qrcode.MyQRCodeActivity
import com.transsion.shopnc.personalinfo.ShopImageActivity
import com.transsion.shopnc.utils.ToastUtils

import config.ApiConfig

import app.api.ApiClient
import app.api.ResponseCallback
import imageloader.ImageLoader
import imageloader.ImageRequest
import com.bumptech.glide.RequestManager
import app.util.AppInfoUtils
import app.net.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import config.AppConfig
import app.util2.LoginNavigator
import app.click2.ActivityClickListener
import dialog.ActionSheetDialog
import org.greenrobot.eventbus.Subscribe

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as the focus listener of the four edit fields, but onFocusChange acts only on the
 * invitation code field.
 */
class PersonalInfoFragment : BaseFragment(), View.OnFocusChangeListener {
    @JvmField
    @BindView(R.id.tvAccount)
    var tvAccount: TextView? = null

    @BindView(R.id.etInvitationCode)
    lateinit var etInvitationCode: EditText

    @JvmField
    @BindView(R.id.tvProfileType)
    var tvProfileType: TextView? = null

    @JvmField
    @BindView(R.id.tv_phone)
    var tv_phone: TextView? = null

    @JvmField
    @BindView(R.id.et_email)
    var et_email: EditText? = null

    @JvmField
    @BindView(R.id.rlRegion)
    var rlRegion: RelativeLayout? = null

    @JvmField
    @BindView(R.id.ivRegionArrow)
    var ivRegionArrow: ImageView? = null

    @JvmField
    @BindView(R.id.titleview_feedback)
    var mTitleView: TitleViewToHome? = null

    @JvmField
    @BindView(R.id.tvShopName)
    var tvShopName: TextView? = null

    @JvmField
    @BindView(R.id.et_shop_name)
    var et_shop_name: EditText? = null

    @JvmField
    @BindView(R.id.tv_region)
    var tv_region: TextView? = null

    @JvmField
    @BindView(R.id.tvRegionNum)
    var tvRegionNum: TextView? = null

    @JvmField
    @BindView(R.id.rlShopDetail)
    var rlShopDetail: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tvShopOwner)
    var tvShopOwner: TextView? = null

    @JvmField
    @BindView(R.id.et_shop_owner)
    var et_shop_owner: EditText? = null

    @JvmField
    @BindView(R.id.rlShopOwner)
    var rlShopOwner: RelativeLayout? = null

    @JvmField
    @BindView(R.id.rlShopName)
    var rlShopName: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tvGender)
    var tvGender: TextView? = null

    @JvmField
    @BindView(R.id.userHead)
    var userHead: ImageView? = null
    /**
     * Holds the avatar URL from the last full profile event and is only loaded into userHead when
     * it is not empty.
     */
    var avatarUrl: String? = ""
    @JvmField
    var personalInfo: PersonalInfo? = PersonalInfo()

    @JvmField
    @BindView(R.id.tvLevel)
    var tvLevel: TextView? = null

    @JvmField
    @BindView(R.id.ivPhoneWarning)
    var ivPhoneWarning: ImageView? = null

    @BindView(R.id.rlInvitationCode)
    lateinit var rlInvitationCode: LinearLayout

    @BindView(R.id.ivInvitationCode)
    lateinit var ivInvitationCode: ImageView
    /**
     * Starts at -1 and becomes 0, 1 or 2 once a known gender string arrives. The gender dialog
     * gets it as its preselected position, and its options are listed in that same order.
     */
    var genderIndex = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @JvmField
    @BindView(R.id.membercenter)
    var membercenter: View? = null

    @JvmField
    val handler = android.os.Handler(
        Looper.getMainLooper()
    )

    /**
     * Assigned in the album branch of selectAvatar before any request, and read again in
     * onRequestPermissionsResult to check the rationale after the album request is denied.
     */
    lateinit var storagePermission: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated here, and ButterKnife.bind must run before any of the non-null
        // assertions below, because every @BindView field is null or uninitialised until then.
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_personal_info, container, false)
        ButterKnife.bind(this, rootView)
        val arrayProvince = ArrayList<String>()
        val arrayCity = ArrayList<String>()
        val arrayArea = ArrayList<String>()
        // All four fields report focus changes to this fragment; losing focus on the invitation
        // code is what submits it.
        et_email!!.onFocusChangeListener = this
        et_shop_name!!.onFocusChangeListener = this
        et_shop_owner!!.onFocusChangeListener = this
        etInvitationCode!!.onFocusChangeListener = this
        val defaultTransition =
            com.transsion.shopnc.goods.detailnew.EditorActionDispatcher(
                this,
                1
            )
        // Editor actions such as the keyboard's done key on the invitation code field are handed
        // to an EditorActionDispatcher built with this fragment and 1.
        etInvitationCode!!.setOnEditorActionListener(defaultTransition)
        mTitleView!!.setTitle(getString(R.string.personal_information))
        mTitleView!!.setMoreVisible(false)
        mTitleView!!.setBackListener(ActivityClickListener(this, BACK_LISTENER))
        // The member center entry is hidden when the environment config disables it;
        // goMemberCenter then has no view to be clicked from.
        if (!EnvConfig.isMemberCenterEnabled()) {
            membercenter!!.visibility = View.GONE
        }
        // The first load starts as soon as the view exists, so views are filled from whatever
        // arrives afterwards rather than from saved state.
        loadBuyerInfo()
        return rootView
    }

    @OnClick(
        R.id.ivQr
    )
    /**
     * Nothing happens while the cached profile has no id, for example before the first load has
     * filled it.
     */
    fun qrClick() {
        val buyerId = personalInfo!!.id
        val buyerName = personalInfo!!.buyerName
        if (!TextUtils.isEmpty(buyerId)) {
            try {
                // The buyer id is kept as a string, so toInt can throw on a non-numeric id; the
                // catch only prints the trace and no screen opens.
                MyQRCodeActivity.start(activity, buyerId.toInt(), buyerName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows the loading indicator, then issues a GET for the buyer's information with callback tag
     * 0. It is also run again by onRefreshEvent.
     */
    fun loadBuyerInfo() {
        showLoading()
        UserSession.get(
            ApiConfig.baseUrl + "/api/user/buyer/buyerInformation",
            PersonalInfoCallback(this, 0)
        )
    }

    /**
     * Sends the typed invitation code to the server on an IO thread and handles the reply on the
     * main thread. It returns at once when the fragment is no longer attached to an activity.
     */
    fun queryInvitationCode(code: String) {
        if (activity == null) {
            return
        }
        ApiClient.getService().updateMrCode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseCallback() {
                // A successful reply is ignored here; the field is not refreshed by this call.
                override fun handleValue(t: Any) {}
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Only a ServerResponseException carries a code, so any other error leaves
                    // errorCode null and shows nothing beyond what the base onError does.
                    val errorCode = (e as? com.transsion.shopnc.env.retrofitnet.ServerResponseException)?.code
                    val message = e.message
                    // The server's own message is shown only for error code 3, and every other
                    // code stays silent.
                    if (errorCode == 3) {
                        ToastUtils.showToast(activity, message)
                    }
                }
            })
    }

    /**
     * Serialises the given profile to JSON and posts it with callback tag 1. Field edits pass the
     * whole cached profile, while selectGender passes a new object with only gender set.
     */
    fun saveBuyerInfo(personalInfo: PersonalInfo) {
        showLoading()
        UserSession.post(
            ApiConfig.baseUrl + "/api/user/buyer/editBuyerInfo",
            AppInfoUtils.toJsonString(personalInfo),
            PersonalInfoCallback(this, 1)
        )
    }

    /**
     * Opens the membership page in the web flow only for a logged-in user; otherwise the click
     * does nothing.
     */
    @OnClick(R.id.membercenter)
    fun goMemberCenter() {
        if (ApiConfig.isLoggedIn()) {
            LoginNavigator.openUrl(
                activity,
                ApiConfig.htmlUrl + "/tmpl/member/membership.html"
            )
        }
    }

    /**
     * Handles only the two picture request codes and always hands the result to super. A detached
     * fragment returns before super is called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = activity ?: return
        when (requestCode) {
            // The camera intent carries no output file, so the platform returns only a small
            // thumbnail bitmap under the "data" extra, and that thumbnail is what gets uploaded.
            REQUEST_CODE_TAKE_PICTURE -> if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showToast(activity, getString(R.string.uploading))
                data!!.extras
                val extras = data.extras
                // The bitmap upload runs on a new plain thread with callback tag 2, so the main
                // thread is not blocked while the image is encoded and sent.
                val bitmap = extras!!["data"] as Bitmap?
                Thread(
                    BitmapUploadTask(
                        bitmap,
                        activity,
                        PersonalInfoCallback(this, 2)
                    )
                )
                    .start()
            }
            // The gallery result is a content URI; any exception from resolving, previewing or
            // uploading it shows the picture error toast instead of crashing.
            REQUEST_CODE_ALBUM_PICTURE -> if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showToast(activity, getString(R.string.uploading))
                try {
                    val uri = data!!.data
                    // The content URI is turned into a file system path so that it can be loaded
                    // as an image model and wrapped in a File for the upload.
                    val filePath = UriPaths.getPath(
                        requireActivity(),
                        uri,
                        null
                    )
                    // The picked file is shown in userHead at once, before the upload finishes. It
                    // is circle-cropped, with the default profile image as placeholder and as
                    // error image.
                    val requestManager = ImageLoader.with(rootView!!.context)
                    val request = ImageRequest(
                        requestManager.imageLoader,
                        requestManager,
                        Bitmap::class.java,
                        requestManager.context
                    )
                    request.applyOptions(ImageLoader.BITMAP_OPTIONS)
                    request.model = filePath
                    request.isModelSet = true
                    request.applyOptions(
                        RequestOptions().placeholder(R.mipmap.account_profile_personal)
                            .error(R.mipmap.account_profile_personal).circleCrop()
                    )
                    request.into(userHead!!)

                    // The loading indicator covers the upload, which uses the same tag 2 as the
                    // camera path.
                    showLoading()
                    val sliceUris = java.util.ArrayList<File>()
                    val params = HashMap<String, String?>()

                    // An empty path adds no file, so the upload is called with an empty list and
                    // no parameters.
                    if (!TextUtils.isEmpty(filePath)) {
                        sliceUris.add(File(filePath))
                    }
                    UserSession.upload(
                        ApiConfig.uploadUrl(), sliceUris, params,
                        PersonalInfoCallback(this, 2)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToast(activity, getString(R.string.choice_picture_error))
                }
            }
        }
        // Super runs after the picture handling, so a result for another request code still
        // reaches the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onFocusChange(view: View, b: Boolean) {
        val viewId = R.id.etInvitationCode
        if (view.id == viewId) {
            // The code is submitted only when focus is lost (b is false), not when the field gains
            // focus.
            if (!b) {
                queryInvitationCode(etInvitationCode!!.text.toString())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PersonalInfo) {
        // Events can arrive after the fragment is detached; returning here keeps getString and the
        // view updates from running without a host.
        if (!isAdded) {
            return
        }
        val activity = activity
        // An empty modifyType marks a full profile to display, and a non-empty one names a single
        // field to validate and save.
        if (ToastUtils.isEmptyValue(event.modifyType)) {
            // The event object itself becomes the cached profile, so later saves post every field
            // it carries.
            personalInfo = event
            avatarUrl = event.buyerAvatar
            if (!ToastUtils.isEmptyValue(avatarUrl)) {
                val requestManager = ImageLoader.with(rootView!!.context)
                val request = ImageRequest(
                    requestManager.imageLoader,
                    requestManager,
                    Bitmap::class.java,
                    requestManager.context
                )
                request.applyOptions(ImageLoader.BITMAP_OPTIONS)
                request.model = avatarUrl
                request.isModelSet = true
                request.applyOptions(
                    RequestOptions().placeholder(R.mipmap.account_profile_personal)
                        .error(R.mipmap.account_profile_personal).circleCrop()
                )
                request.into(userHead!!)
            }

            // Buyer type: 1 wholesaler; 2 retailers; 3 wholesale-retail; -1 hidden
            if (TextUtils.isEmpty(event.buyerType)) {
                tvProfileType!!.visibility = View.GONE
            } else {
                // parseInt throws on a non-numeric buyerType. A number other than 1, 2, 3 or -1
                // leaves the view visible with whatever text it already had.
                val authentication = Integer.parseInt(event.buyerType)
                tvProfileType!!.visibility = View.VISIBLE
                when (authentication) {
                    2 -> tvProfileType!!.text = getString(R.string.retailers)
                    1 -> tvProfileType!!.text = getString(R.string.wholesaler)
                    3 -> tvProfileType!!.text = getString(R.string.retailers_wholesaler)
                    -1 -> tvProfileType!!.visibility = View.GONE
                    else -> {
                    }
                }
            }
            // A phone number is shown in grey with the warning icon hidden. Without one, the field
            // shows a dash placeholder in red and the warning icon appears.
            if (!TextUtils.isEmpty(event.phone)) {
                ivPhoneWarning!!.visibility = View.GONE
                tv_phone!!.text = event.phone
                tv_phone!!.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.c9e9e9e
                    )
                )
            } else {
                ivPhoneWarning!!.visibility = View.VISIBLE
                tv_phone!!.text = "--  "
                tv_phone!!.setTextColor(ContextCompat.getColor(activity!!, R.color.red2))
            }
            // When the build channel equals "ZM1", the labels and hints switch to the after-sale
            // wording and the shop detail row is hidden; every other channel shows shop wording
            // and the row.
            if (AppConfig.channel!!.equals("ZM1")) {
                tvShopName!!.text = getString(R.string.after_sale_name)
                tvShopOwner!!.text = getString(R.string.owner)
                et_shop_name!!.hint = getString(R.string.name_is_required)
                et_shop_owner!!.hint = getString(R.string.owner_required)
                rlShopDetail!!.visibility = View.GONE
            } else {
                tvShopName!!.text = getString(R.string.t_shopname)
                tvShopOwner!!.text = getString(R.string.t_shop_owner)
                et_shop_name!!.hint = getString(R.string.notice_shopname_required)
                et_shop_owner!!.hint = getString(R.string.notice_shopowner_required)
                rlShopDetail!!.visibility = View.VISIBLE
            }
            //店名
            if (!TextUtils.isEmpty(event.buyerName)) {
                // Empty fields in the event leave the edit texts unchanged rather than clearing
                // them, so old text can remain after a refresh.
                et_shop_name!!.setText(event.buyerName)
            }
            //店长
            if (!TextUtils.isEmpty(event.contactName)) {
                et_shop_owner!!.setText(event.contactName)
            }
            if (!TextUtils.isEmpty(event.email)) {
                et_email!!.setText(event.email)
            }
            // A known gender string sets both the label and genderIndex. An unknown string shows
            // confidential but keeps the previous index, and null clears the label.
            val gender = event.gender
            if (gender != null) {
                when (gender) {
                    "1" -> {
                        genderIndex = 1
                        tvGender!!.setText(R.string.gender_male)
                    }
                    "2" -> {
                        genderIndex = 2
                        tvGender!!.setText(R.string.gender_female)
                    }
                    "0" -> {
                        genderIndex = 0
                        tvGender!!.setText(R.string.gender_confidential)
                    }
                    else -> tvGender!!.setText(R.string.gender_confidential)
                }
            } else {
                tvGender!!.text = null
            }

            if (!TextUtils.isEmpty(event.invitationCode)) {
                etInvitationCode!!.isFocusable = false
                // An existing code locks the field and hides the icon. Codes over 80 characters
                // are cut: an 85-character code shows its first 80 characters plus "...", 83 in
                // all.
                if (event.invitationCode.length > 80) {
                    etInvitationCode!!.setText(event.invitationCode.substring(0, 80) + "...")
                } else {
                    etInvitationCode!!.setText(event.invitationCode)
                }
                ivInvitationCode!!.visibility = View.GONE
            } else {
                // With no code yet, the field can be focused and the icon is visible, so a typed
                // code can be submitted on focus loss.
                etInvitationCode!!.isFocusable = true
                ivInvitationCode!!.visibility = View.VISIBLE
            }
        } else {
            val modifyType = event.modifyType
            // The field name is mapped to a small index: shopOwner 0, shopName 1, email 2. Any
            // other name stays at -1 and matches no branch, so nothing is saved.
            var c = -1
            when (modifyType) {
                "shopOwner" -> c = 0
                "shopName" -> c = 1
                "email" -> c = 2
            }
            when (c) {
                0 -> if (!ToastUtils.isEmptyEditable(et_shop_owner!!.text)) {
                    // The trim drops spaces and control characters at both ends. An empty field
                    // skips the branch entirely, so clearing a field never saves anything.
                    val texts: String = et_shop_owner!!.text.toString().trim { it <= ' ' }
                    // The trimmed length must be 2 to 30. "  Al " trims to "Al", length 2, and
                    // passes, while 31 characters show the error toast and stop.
                    if (texts.length < 2 || texts.length > 30) {
                        ToastUtils.showToast(
                            activity,
                            getString(R.string.personal_info_error_email_count)
                        )
                        return
                    }
                    val regex = "!@#$%^&*()~"
                    val pat_string = Pattern.compile(regex)
                    val matcher = pat_string.matcher(texts)
                    if (matcher.find()) {
                        ToastUtils.showToast(
                            activity,
                            getString(R.string.personal_info_error_email_count)
                        )
                        return
                    }
                    // A save is posted only when the cached value is empty or differs from the new
                    // text; retyping the same name sends no request.
                    if (ToastUtils.isEmptyValue(personalInfo!!.contactName)
                        || !personalInfo!!.contactName
                            .equals(texts)
                    ) {
                        personalInfo!!.contactName = (texts)
                        saveBuyerInfo(personalInfo!!)
                    }
                }
                1 -> if (!ToastUtils.isEmptyEditable(et_shop_name!!.text)) {
                    val text: String? = et_shop_name!!.text.toString().trim { it <= ' ' }
                    if (text!!.length < 2 || text.length > 30) {
                        ToastUtils.showToast(
                            activity,
                            getString(R.string.personal_info_error_email_count)
                        )
                        return
                    }
                    val pat_string = Pattern.compile("!@#$%^&*()~")
                    val matcher = pat_string.matcher(text)
                    if (matcher.find()) {
                        ToastUtils.showToast(
                            activity,
                            getString(R.string.personal_info_error_email_count)
                        )
                        return
                    }
                    // As for the owner, the shop name is written into the cached profile and saved
                    // only when it changed.
                    if (ToastUtils.isEmptyValue(personalInfo!!.buyerName)
                        || !personalInfo!!.buyerName
                            .equals(text)
                    ) {
                        personalInfo!!.buyerName = (text)
                        saveBuyerInfo(personalInfo!!)
                    }
                }
                2 -> if (!ToastUtils.isEmptyEditable(et_email!!.text)) {
                    val email: String = et_email!!.text.toString().trim { it <= ' ' }
                    val regEx = "^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_-])+((\\.[a-zA-Z0-9_-]+)*\\.[a-zA-Z0-9_-]{2,})$"
                    val flag = email.matches(regEx.toRegex())
                    if (!flag) {
                        ToastUtils.showToast(
                            activity,
                            getString(R.string.personal_info_error_email_format)
                        )
                        return
                    }
                    // The length check runs after the format check, so an address that passes the
                    // pattern but has more than 50 characters is still rejected.
                    if (email.length < 2 || email.length > 50) {
                        ToastUtils.showToast(
                            activity,
                            getString(R.string.personal_info_error_email_count)
                        )
                        return
                    }
                    // The new email is written into the cached profile and posted only when it
                    // differs from the stored one.
                    if (ToastUtils.isEmptyValue(personalInfo!!.email)
                        || !personalInfo!!.email
                            .equals(email)
                    ) {
                        personalInfo!!.email = (email)
                        saveBuyerInfo(personalInfo!!)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val activity = activity ?: return
        // An interrupted permission request delivers an empty result array; returning avoids
        // reading grantResults[0].
        if (grantResults.isEmpty()) return
        if (REQUEST_CODE_SELECT_CAMERA == requestCode) {
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                openCamera()
            } else if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
                // Once a denial comes with no rationale to show, the platform will not show the
                // prompt again, and the denied toast is shown only in that case.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    ToastUtils.showToast(activity, getString(R.string.permission_denied))
                }
            }
        } else if (REQUEST_CODE_SELECT_ALBUM == requestCode) {
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                pickImageFromGallery()
            } else if (PackageManager.PERMISSION_DENIED == grantResults[0]) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        storagePermission
                    )
                ) {
                    ToastUtils.showToast(activity, getString(R.string.permission_denied))
                }
            }
        } else if (RequestPermissionCode == requestCode) {
            // Request code 1314 is handled like the camera request: the camera opens on grant, and
            // on denial the same rationale check is made.
            if (PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                openCamera()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    ToastUtils.showToast(activity, getString(R.string.permission_denied))
                }
            }
        }
    }

    @OnClick(R.id.headImg)
    fun selectAvatar() {
        // The action sheet offers camera at position 0 and album at position 1, with cancel as its
        // separate button.
        val activity = activity ?: return
        ActionSheetDialog(
            getString(R.string.t_cancel), -1, arrayOf(
                getString(R.string.take_phto),
                getString(R.string.select_album)
            ), activity, AlertView.Style.ActionSheet,
            object : com.bigkoo.alertview.OnItemClickListener<AlertView?> {
                override fun onItemClick(o: AlertView?, position: Int) {
                    when (position) {
                        0 -> {
                            // From API 23, camera permission is checked at runtime. If it is
                            // missing, the request returns early and onRequestPermissionsResult
                            // opens the camera on grant.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val activity = activity
                                if (activity == null) {
                                    return
                                }
                                val permission =
                                    ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(
                                        arrayOf(Manifest.permission.CAMERA),
                                        REQUEST_CODE_SELECT_CAMERA
                                    )
                                    return
                                }
                            }
                            openCamera()
                        }

                        1 -> {
                            // From API 33 the images permission is asked for, from API 30 the
                            // read permission, and up to API 29 the write permission; one branch
                            // always runs, so storagePermission is always set before use.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                storagePermission = Manifest.permission.READ_MEDIA_IMAGES
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE
                            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }
                            // The gallery is opened here only after the runtime check passes; a
                            // missing permission is requested instead, and a grant later opens the
                            // gallery from onRequestPermissionsResult.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val permission = ContextCompat.checkSelfPermission(
                                    activity!!,
                                    storagePermission
                                )
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(
                                        arrayOf(storagePermission),
                                        REQUEST_CODE_SELECT_ALBUM
                                    )
                                    return
                                }
                                pickImageFromGallery()
                            }
                        }
                    }
                }
            }).show()
    }

    @OnClick(R.id.genderArea)
    fun selectGender() {
        val activity = activity ?: return
        // The current genderIndex is passed as the preselected row, so the stored gender is marked
        // when the sheet opens; -1 marks none.
        ActionSheetDialog(
            getString(R.string.t_cancel), genderIndex, arrayOf<String?>(
                getString(R.string.gender_confidential),
                getString(R.string.gender_male),
                getString(R.string.gender_female)
            ), activity, AlertView.Style.ActionSheet,
            object : com.bigkoo.alertview.OnItemClickListener<AlertView?> {
                override fun onItemClick(o: AlertView?, position: Int) {
                    when (position) {
                        // Each choice posts a fresh PersonalInfo with only gender set, not the
                        // cached profile. The gender label is not changed here.
                        0 -> saveBuyerInfo(PersonalInfo().apply { gender = "0" })
                        1 -> saveBuyerInfo(PersonalInfo().apply { gender = "1" })
                        2 -> saveBuyerInfo(PersonalInfo().apply { gender = "2" })
                    }
                }
            }).show()
    }

    fun openCamera() {
        val context = activity ?: return
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app can take a picture, and then the click does
        // nothing without any message.
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PICTURE)
        }
    }

    fun pickImageFromGallery() {
        //Intent to pick image
        val intent = Intent(Intent.ACTION_PICK)
        // The image MIME wildcard limits the picker to images. The chosen item comes back as a URI
        // in onActivityResult under REQUEST_CODE_ALBUM_PICTURE.
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_CODE_ALBUM_PICTURE)
    }

    @OnClick(R.id.rlShopDetail)
    fun onViewClicked(view: View) {
        if (view.id == R.id.rlShopDetail) {
            // The cached profile is passed as it stands, so an edit that has not yet been saved is
            // not part of it.
            ShopImageActivity.starter(activity, personalInfo!!)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** A new personal information page, as PersionalInfoActivity hosts it. */
        @JvmStatic
        fun newInstance(): PersonalInfoFragment = PersonalInfoFragment()

        /**
         * The permission request codes and the activity result codes are all distinct, so
         * onRequestPermissionsResult and onActivityResult can tell each flow apart by code alone.
         */
        private const val REQUEST_CODE_SELECT_CAMERA: Int = 1005
        private const val REQUEST_CODE_SELECT_ALBUM: Int = 1006
        private const val RequestPermissionCode = 1314
        private const val REQUEST_CODE_TAKE_PICTURE = 2001
        private const val REQUEST_CODE_ALBUM_PICTURE = 2002
        private const val BACK_LISTENER = 26
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(refresh: String) {
        // Only the exact string "refreshPersonal" triggers a reload; every other String posted on
        // the bus is ignored.
        if ("refreshPersonal" == refresh) {
            loadBuyerInfo()
        }
    }
}
