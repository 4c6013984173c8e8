/*
 * Shows a form that creates or edits one shipping address, fills it from the fragment arguments,
 * and sends the result through AddressListViewModel. onCreate reads the arguments and the
 * province, city and region IDs. onCreateView binds the views, fills them and uses AddressConfig
 * to decide which fields are locked and whether a notice slides in. A tap on the region row opens
 * SelectAreaLevel1, and its reply in onActivityResult replaces the stored IDs, the names and the
 * region text. save checks the inputs in a fixed order, builds a new Address from the form and the
 * stored region values, then adds or updates it and observes the matching LiveData.
 */
package com.transsion.shopnc.address

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.app.ProgressDialog
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.address.callbacks.AddressEditObserver
import app.address.callbacks.TextViewFactory
import com.egatee.store.R
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.bases.BaseFragment
import com.transsion.shopnc.member.SelectAreaLevel1
import com.transsion.shopnc.utils.KeyboardUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.smartrefresh.SmartUtil
import config.ApiConfig

/**
 * Lifecycle order matters: onCreate must run before onCreateView and save, because it fills
 * address, addressInfo, the IDs and viewModel that they read.
 */
class AddressEditFragment : BaseFragment() {

    /**
     * The existing address being edited. Its ID is copied into the saved Address, and
     * onActivityResult writes the picked region into it.
     */
    @JvmField
    var address: Address? = null
    /**
     * Used to prefill the name, phone and region text when adding. Its IDs override those of
     * address in onCreate.
     */
    @JvmField
    var addressInfo: Address? = null
    /**
     * True selects the add flow: the new-address title, the addressInfo prefill and
     * addSellerAddress on save. False selects the edit title and updateSellerAddress.
     */
    @JvmField
    var addAddress = false

    @JvmField
    @BindView(R.id.et_phone)
    var et_phone: EditText? = null

    @JvmField
    @BindView(R.id.et_name)
    var etName: EditText? = null

    @JvmField
    @BindView(R.id.etPhoneUrgent)
    var etPhoneUrgent: EditText? = null

    @JvmField
    @BindView(R.id.et_region)
    var et_region: TextView? = null

    @JvmField
    @BindView(R.id.et_address)
    var et_address: EditText? = null

    @JvmField
    @BindView(R.id.et_landmark)
    var et_landmark: EditText? = null

    @JvmField
    @BindView(R.id.topTitle)
    var topTitle: TextView? = null

    @JvmField
    @BindView(R.id.switchDefault)
    var switchDefault: CheckBox? = null

    @JvmField
    @BindView(R.id.reginArea)
    var reginArea: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tv_arrow)
    var regionArrow: TextView? = null

    @JvmField
    @BindView(R.id.lineLandmark)
    var lineLandmark: View? = null

    @JvmField
    @BindView(R.id.linePincode)
    var linePincode: View? = null

    @JvmField
    @BindView(R.id.textSwitcher)
    var textSwitcher: TextSwitcher? = null
    /**
     * Created in onCreateView. Message 100 is posted to it after HIDE_DELAY and removed in
     * onDestroy.
     */
    @JvmField
    var handler: Handler? = null
    /**
     * Milliseconds before message 100 reaches the handler.
     */
    @JvmField
    val HIDE_DELAY = 3000L

    /**
     * Milliseconds that each slide of the notice text lasts.
     */
    @JvmField
    val ANIMATION_DURATION = 1000L

    @JvmField
    var inAnimation: AnimationSet? = null
    @JvmField
    var outAnimation: AnimationSet? = null

    @JvmField
    var addressConfig: AddressConfig? = null
    /**
     * Read from the arguments with a default of true, and sent with the address only on update.
     */
    @JvmField
    var isModifyAddressType = true
    /**
     * The current region selection. The IDs come from address or addressInfo, or from the picker;
     * the names are set only by the picker and stay null until it returns.
     */
    @JvmField
    var regionId: Int? = null
    @JvmField
    var regionName: String? = null
    @JvmField
    var cityId: Int? = null
    @JvmField
    var cityName: String? = null
    @JvmField
    var provinceId: Int? = null
    @JvmField
    var provinceName: String? = null
    /**
     * Assigned in onCreate and used by save, so save must not run before onCreate.
     */
    lateinit var viewModel: AddressListViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            address = arguments.getSerializable("address") as Address?
            addressInfo = arguments.getSerializable("addressInfo") as Address?
            isModifyAddressType = arguments.getBoolean("isModifyAddressType", true)
            addAddress = arguments.getBoolean("addAddress", false)
            addressConfig = arguments.getSerializable("addressConfig") as AddressConfig?
        }
        // IDs are taken from address first and then from addressInfo, so when both are present the
        // addressInfo IDs win.
        address?.let {
            val fulladdress = formatFullAddress(it)
            regionId = it.getRegionId()
            cityId = it.getCityId()
            provinceId = it.getProvinceId()
        }
        addressInfo?.let {
            regionId = it.getRegionId()
            cityId = it.getCityId()
            provinceId = it.getProvinceId()
        }
        // Scoped to this fragment, so it lives as long as the fragment rather than the activity.
        viewModel = ViewModelProvider(this).get(AddressListViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        rootView = inflater.inflate(R.layout.fragment_address_edit, container, false)
        ButterKnife.bind(this, rootView)
        // Caps both phone fields at EnvConfig.phoneLength characters; longer input is cut off as
        // it is typed.
        et_phone?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(EnvConfig.phoneLength)))
        etPhoneUrgent?.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(EnvConfig.phoneLength)))
        // Lets the address text wrap onto new lines instead of scrolling sideways.
        et_address?.setHorizontallyScrolling(false)
        // Edit-mode fill: each text field is set only when the stored value is non-empty;
        // otherwise it keeps the text from the layout.
        address?.let {
            val strAddress: String? = it.getAddress()
            if (!TextUtils.isEmpty(strAddress)) {
                et_address?.setText(strAddress)
                // Puts the cursor at the end. The isEmpty check has already ruled out null, so the
                // !! holds.
                et_address?.setSelection(strAddress!!.length)
            }

            val strPhone: String? = it.getReceivePhone()
            if (!TextUtils.isEmpty(strPhone)) {
                et_phone?.setText(strPhone)
            }

            val secondNum: String? = it.getAgentPhone()
            if (!TextUtils.isEmpty(secondNum)) {
                etPhoneUrgent?.setText(it.getAgentPhone())
            }

            val strName: String? = it.getReceiveName()
            if (!TextUtils.isEmpty(strName)) {
                etName?.setText(strName)
                etName?.setSelection(strName!!.length)
            }
            val fulladdress = formatFullAddress(it)
            et_region?.text = fulladdress
            et_landmark?.setText(it.getRemark())
            // Only a stored flag of exactly 1 checks the switch; 0 or any other value leaves it
            // off.
            switchDefault?.isChecked = (it.getIsDefault() == 1)
        }
        if (addAddress) {
            topTitle?.setText(getString(R.string.add_new_shipping_address))
            addressInfo?.let {
                val strPhone: String? = it.getReceivePhone()
                if (!TextUtils.isEmpty(strPhone)) et_phone?.setText(strPhone)
                val strName: String? = it.getReceiveName()
                if (!TextUtils.isEmpty(strName)) {
                    etName?.setText(strName)
                    etName?.setSelection(strName!!.length)
                }
                // Joins the names with single spaces using +, so a null name shows as the text
                // null. For example, names A, null and C give "A null C".
                val FullAddress =
                    it.getProvinceName()+" "+(it.getCityName())+" "+(it.getRegionName())
                if (!TextUtils.isEmpty(FullAddress)) {
                    et_region?.setText(FullAddress)
                }
            }

        } else {
            topTitle?.setText(getString(R.string.edit_shipping_address))
        }
        // Posted messages go to AddressMessageCallback, built with this fragment and 0.
        handler = Handler(AddressMessageCallback(this, 0))
        /**
         * 是否在业务中  true是   false不是
         */
        if (null != addressConfig && addressConfig!!.isInBusiness == true) {
            if (null != addressConfig && addressConfig!!.isUpdateAddress != null && addressConfig!!.isUpdateAddress == false) {
                textSwitcher?.setFactory(TextViewFactory(this, 0))
                textSwitcher?.setText(context!!.getString(R.string.only_allowed_modify_once))
                // The slide distance is 44dp converted to pixels, using absolute offsets. The new
                // text rises from that far below into place while fading from 0.7 to 1. The old
                // text moves the same distance upward while fading from 1 to 0.7.
                val height: Int = SmartUtil.dp2px(44f)
                inAnimation = AnimationSet(true)
                inAnimation!!.addAnimation(AlphaAnimation(0.7f, 1.0f));
                inAnimation!!.addAnimation(TranslateAnimation(0, 0f, 0, 0f, 0, height.toFloat(), 0, 0f))
                inAnimation!!.setDuration(ANIMATION_DURATION);
                outAnimation = AnimationSet(true)
                outAnimation!!.addAnimation(AlphaAnimation(1f, 0.7f));
                outAnimation!!.addAnimation(
                    TranslateAnimation(
                        0, 0f, 0, 0f, 0, 0f, 0, (-height).toFloat()
                    )
                )
                outAnimation!!.setDuration(ANIMATION_DURATION)
                textSwitcher?.setInAnimation(inAnimation)
                textSwitcher?.setOutAnimation(outAnimation)
                // Removing any pending message 100 first keeps only one delayed message queued.
                handler?.removeMessages(100)
                handler?.sendEmptyMessageDelayed(100, HIDE_DELAY)
                textSwitcher?.visibility = View.VISIBLE
                setFieldsEnabled(false)
            } else {
                setFieldsEnabled(true)
                textSwitcher?.visibility = View.GONE
            }
        } else {
            setFieldsEnabled(false)
            textSwitcher?.visibility = View.GONE
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending message 100 so the callback cannot run after the fragment is destroyed.
        handler?.removeMessages(100)
    }

    @OnClick(R.id.back)
    override fun showLoading() {
        // Returns without a dialog when the fragment is detached. The dialog is created once and
        // then reused.
        val context = context ?: return
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context)
        }
        progressDialog?.show()
    }

    fun back() {
        val activity = getActivity()
        activity?.finish()
    }

    @OnClick(R.id.save)
    fun save() {
        // Returns silently when detached. The checks run in this order and stop at the first
        // failure with a toast: name, phone, region, address, landmark.
        val activity = activity ?: return
        var value = etName!!.text.toString()
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showToast(activity, getString(R.string.receiver_is_required))
            return
        }
        // Limits count characters, so 100 passes and 101 is rejected.
        if (value.length > 100) {
            ToastUtils.showToast(
                activity,
                (getString(R.string.receiver) + getString(R.string.address_add_2_100_digits))
            )
            return
        }
        value = et_phone!!.text.toString()
        // The phone must be non-empty and digits only, so a leading plus sign or a space fails.
        if (TextUtils.isEmpty(value) || (!TextUtils.isDigitsOnly(value))) {
            ToastUtils.showToast(activity, getString(R.string.notice_phone_required))
            return
        }
        // Only the displayed region text is checked, not the stored IDs.
        value = et_region!!.text.toString()

        if (TextUtils.isEmpty(value)) {
            ToastUtils.showToast(activity, getString(R.string.region_is_required) + "!")
            return
        }
        value = et_address!!.text.toString()
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showToast(activity, getString(R.string.address_is_required) + "!")
            return
        }
        if (value.length > 100) {
            ToastUtils.showToast(
                activity,
                (getString(R.string.address_address) + getString(R.string.address_add_100_digits))
            )
            return
        }
        // The landmark is optional; its 100-character limit applies only when text is present.
        if (!ToastUtils.isEmpty(et_landmark!!.text)) {
            if ((et_landmark!!.text.length > 100)) {
                ToastUtils.showToast(
                    activity,
                    (getString(R.string.address_landmark) + getString(R.string.address_add_100_digits))
                )
                return
            }
        }
        // Saved as 1 when the switch is on, otherwise as 0.
        var default = 0
        if (switchDefault!!.isChecked) {
            default = 1
        }
        // A fresh Address is built. Only the ID is copied from the edited one; every other value
        // comes from the form and the stored region fields.
        val address = Address()
        if (this.address != null) {
            address.setId(this.address!!.getId())
        }
        address.setReceiveName(etName?.text.toString())
        address.setReceivePhone(et_phone?.text.toString())
        address.setAddress(et_address?.text.toString())
        address.setRemark(if (ToastUtils.isEmpty(et_landmark?.text)) "" else et_landmark?.text.toString())
        address.setIsDefault(default)
        // Region values come from the stored fields, not from the region text; the names are null
        // unless the picker has returned.
        address.setRegionId(regionId)
        address.setCityId(cityId)
        address.setProvinceId(provinceId)
        address.setRegionName(regionName)
        address.setCityName(cityName)
        address.setProvinceName(provinceName)
        address.setAgentPhone(etPhoneUrgent?.text.toString())
        // Nothing is sent unless ApiConfig.isClickAllowed() returns true.
        if (ApiConfig.isClickAllowed()) {
            // The add path observes resultLiveData with observer mode 1, and the update path
            // observes statusLiveData with mode 0. A LiveData observer added after the call still
            // receives the latest value once the fragment is active.
            if (addAddress) {
                showLoading();
                viewModel.addSellerAddress(address);
                viewModel.resultLiveData.observe(this, AddressEditObserver(this, 1));
            } else {
                // Only the update carries isModifyAddressType.
                address.setIsModifyAddressType(isModifyAddressType)
                showLoading()
                viewModel.updateSellerAddress(address)
                viewModel.statusLiveData.observe(this, AddressEditObserver(this, 0))
            }
        }
    }

    @OnClick(R.id.reginArea)
    fun selectRegin() {
        // Request code 10001 is the one matched in onActivityResult. The extras pass AREACODE 0
        // and isEditAddress true to SelectAreaLevel1.
        if (ApiConfig.isClickAllowed()) {
            val activity = activity ?: return
            val intent = Intent(activity, SelectAreaLevel1::class.java)
            intent.putExtra("AREACODE", 0)
            intent.putExtra("isEditAddress", true)
            startActivityForResult(intent, 10001)
        }
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        // Any result code is accepted; only the request code and non-null data are checked.
        if (requestCode == 10001) {
            if (data != null) {
                val s_regionId: String? = data.getStringExtra("REGIONID")
                // parseInt throws NumberFormatException when an ID extra is missing or is not a
                // decimal integer.
                regionId = Integer.parseInt(s_regionId);
                val s_cityId: String? = data.getStringExtra("CITYID")
                cityId = Integer.parseInt(s_cityId);
                val s_provenceid: String? = data.getStringExtra("PROVENCEID")
                provinceId = Integer.parseInt(s_provenceid);
                regionName = data.getStringExtra("REGIONName")
                cityName = data.getStringExtra("CITYName")
                provinceName = data.getStringExtra("PROVENCEName")
                // Also writes the choice into address, so a later formatFullAddress of it shows
                // the new names.
                address?.let {
                    it.setRegionId(regionId)
                    it.setCityId(cityId)
                    it.setProvinceId(provinceId)
                    it.setRegionName(regionName)
                    it.setCityName(cityName)
                    it.setProvinceName(provinceName)
                }
                // Shown as province, city and region separated by single spaces.
                var Full_address = "$provinceName $cityName $regionName"
                et_region!!.text = Full_address
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fields stay editable, with black text, a clickable region row and the arrow shown, when
     * enabled is false or there is no address. Only enabled true with an existing address greys
     * the phone, region and address text, blocks the region row and hides the arrow. The name,
     * urgent phone and landmark are left unchanged.
     */
    fun setFieldsEnabled(enabled: Boolean) {
        if (!enabled || address == null) {
            et_phone!!.isEnabled = true
            // requireContext throws when the fragment is detached, so this must run while it is
            // attached.
            et_phone!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            reginArea!!.isClickable = true
            et_region!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            et_address!!.isEnabled = true
            et_address!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            regionArrow!!.visibility = View.VISIBLE
        } else {
            et_phone!!.isEnabled = false
            et_phone!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.C958D8D))
            // The row stops responding to taps, so the region picker cannot be opened.
            reginArea!!.isClickable = false
            et_region!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.C958D8D))
            et_address!!.isEnabled = false
            et_address!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.C958D8D))
            regionArrow!!.visibility = View.INVISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun formatFullAddress(address: Address): String {
            val provinceName: String? = address.getProvinceName()
            val cityName: String? = address.getCityName()
            val regionName: String? = address.getRegionName()
            return "$provinceName $cityName $regionName"
        }

        const val DEFAULT_FLAG = 0

        /** An editor for [address] (none when null), with the buyer's [addressConfig]. */
        @JvmStatic
        fun newInstance(address: Address?, addressConfig: AddressConfig?): AddressEditFragment {
            // Leaves addAddress false, so the fragment opens in edit mode. isModifyAddressType is
            // not set and defaults to true.
            val bundle = Bundle()
            bundle.putSerializable("address", address)
            bundle.putSerializable("addressConfig", addressConfig)
            val fragment = AddressEditFragment()
            fragment.arguments = bundle
            return fragment
        }

        /** An editor for a new address when [addAddress] is true, prefilled from [addressInfo]. */
        @JvmStatic
        fun newInstance(addressInfo: Address?, addressConfig: AddressConfig?, addAddress: Boolean): AddressEditFragment {
            // Stores the source as addressInfo rather than address, so save sends no existing ID.
            val bundle = Bundle()
            bundle.putSerializable("addressInfo", addressInfo)
            bundle.putSerializable("addressConfig", addressConfig)
            bundle.putBoolean("addAddress", addAddress)
            val fragment = AddressEditFragment()
            fragment.arguments = bundle
            return fragment
        }

        init {
            // A Handler is created once when the class is loaded; it is not kept.
            Handler()
        }
    }
}
