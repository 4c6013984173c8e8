/*
 * Shows the account's pending-approval status, lets the user leave for the home screen, and
 * queries audit progress with a signed request. initData registers the back callback, wires the
 * clicks, takes the activity-scoped LoginViewModel, fires two auditRegisterPhone requests and
 * observes four results. The progress click computes an HMAC over the phone-number JSON with a
 * timestamp and nonce, keyed by a salt derived from saltSource, and passes the resulting headers
 * to getBanner.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentRegisterAuditBinding
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.NewUserCouponDialog
import com.transsion.shopnc.utils.SecureRandomHolder
import com.transsion.shopnc.utils.ToastUtils
import config.AppConfig
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.SecureRandom
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class RegisterAuditFragment : BaseMVVMFragment<LoginViewModel, FragmentRegisterAuditBinding>(),
    View.OnClickListener {
    companion object {
        const val defaultFlag = 0

        /**
         * Holds 62 characters: lowercase letters at indices 0-25, uppercase at 26-51 and digits at
         * 52-61. It maps digit pairs of the salt and supplies the nonce characters.
         */
        private const val CHARSET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    }

    /**
     * Kept so onDestroyView can remove it from the dispatcher.
     */
    var backPressCallback: RegisterAuditBackCallback? = null

    override fun getLayoutId3(): Int {
        return R.layout.fragment_register_audit
    }

    override fun initView() {
        initData()
    }

    /**
     * Source of the HMAC key; its digit pairs become CHARSET letters, so the default "1" yields
     * the key "b".
     */
    var saltSource = "1"

    fun initData() {
        // Registered with viewLifecycleOwner, so back is intercepted only while this fragment's
        // view exists.
        backPressCallback = RegisterAuditBackCallback(this).also {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }

        requireView().findViewById<ImageView>(R.id.ivRegisterAuditBack).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvGetProgress).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvRegisterAuditSkip).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvRegisterAuditPhoneName)
            .setOnClickListener(this)
        // Scoped to the activity, so account and the result LiveData are shared with anything else
        // using that activity's LoginViewModel.
        mViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]

        viewModel.auditRegisterPhone(RegisterAuditPhoneBody(AppConfig.countryId ?: ""))

        // Each LiveData gets its own RegisterAuditObserver, tagged with a distinct integer from 0
        // to 3.
        viewModel.auditPhoneResult.observe(viewLifecycleOwner, RegisterAuditObserver(this, 0))

        // Formats the current account value into the pending-approval message.
        requireView().findViewById<TextView>(R.id.tvRegisterAuditStatusInfo).text =
            this.getString(R.string.your_account_is_pending_for_approval, viewModel.account.value)

        // Uses the same country but replaces the default item key with sms_signature_salt.
        viewModel.auditRegisterPhone(
            RegisterAuditPhoneBody(
                AppConfig.countryId ?: "",
                "sms_signature_salt"
            )
        )
        viewModel.bannerResult.observe(viewLifecycleOwner, RegisterAuditObserver(this, 1))

        viewModel.configResult.observe(viewLifecycleOwner, RegisterAuditObserver(this, 2))

        viewModel.termsResult.observe(viewLifecycleOwner, RegisterAuditObserver(this, 3))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // 返回
            R.id.ivRegisterAuditBack -> {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity?.startActivity(intent)
                activity?.finish()
                NewUserCouponDialog.pendingLogin = false
            }
            // 电话号
            R.id.tvRegisterAuditPhoneName -> {
                activity?.let {
                    ToastUtils.showPhoneListDialog(
                        it,
                        "${getString(R.string.phone)}:${
                            requireView().findViewById<TextView>(
                                R.id.tvRegisterAuditPhoneName
                            ).text
                        }", null)
                }
            }
            // get progress
            R.id.tvGetProgress -> {
                // Used only to produce the param text that is signed; the request itself sends
                // RegisterAuditQueryBody.
                val jsonObj = JSONObject()
                jsonObj.put("phoneNo", viewModel.account.value)

                val originalKey = saltSource

                // 每两个字符一段：数字段映射为字符集中的字符，其余原样保留
                val random: SecureRandom = SecureRandomHolder.RANDOM
                val sb = StringBuilder()
                var i = 0
                // For "9912", the segment "99" is clamped to 61 and gives '9', and "12" gives 'm',
                // so the salt is "9m". A segment like "a1" is kept unchanged.
                while (i < originalKey.length) { // 按步长2截取，处理边界防止越界
                    val end = Math.min(i + 2, originalKey.length)
                    val segment = originalKey.substring(i, end)
                    // 判断是否为数字（处理可能的单字符边界情况，如个位数）
                    if (!TextUtils.isEmpty(segment) && segment.all { c -> Character.isDigit(c) }) {
                        // 数字转字符
                        // 安全解析：限制数字范围在0-61（避免索引越界）
                        val num = segment.toInt().coerceIn(0, 61)
                        sb.append(CHARSET[num])
                    } else {
                        // 字符片段保持原字符
                        sb.append(segment)
                    }
                    i += 2
                }
                val salt = sb.toString()

                // The same timestamp and nonce appear in both the signed text and the headers.
                val timestamp = System.currentTimeMillis().toString()

                // Makes 32 characters, each drawn from CHARSET by the shared SecureRandom.
                val nonce = buildString {
                    repeat(32) {
                        val index = SecureRandomHolder.RANDOM.nextInt(CHARSET.length) // 62 个字符（0-9,a-z,A-Z）
                        append(CHARSET[index])
                    }
                }

                val param = jsonObj.toString()

                val appidkey = "appid=your-app-id&timestamp=$timestamp&nonce=$nonce&param=$param&"
                // Drops the trailing '&', so the signed text ends with the JSON param.
                val signParams = appidkey.substring(0, appidkey.length - 1)
                Log.i("BBBB", "SignatureUtil-loadData");

                // The key bytes are the UTF-8 encoding of the derived salt.
                val key: Key = SecretKeySpec(salt.toByteArray(charset = StandardCharsets.UTF_8), "HmacMD5")
                val mac: Mac = Mac.getInstance("HmacMD5")
                mac.init(key)
                mac.update(signParams.toByteArray(StandardCharsets.UTF_8))
                val sign = mac.doFinal()
                // 转换为小写字符串（字节数组转16进制）
                var signature =""
                // Each byte becomes two lowercase hex digits, so a 16-byte MAC gives 32
                // characters; for example, byte -16 masks to 240 and gives "f0".
                for (b in sign) {
                    // 使用位运算将字节转为无符号整数，再转16进制字符串
                    var hex: String? = (b.toInt() and 0xFF).toString(16)
                    // 如果是单字符（如c），补前导0（如变成0c）
                    if (hex!!.length == 1) {
                        hex = "0$hex"
                    }
                    signature +=hex!!.lowercase()
                }

                // These headers go to getBanner together with a body holding the account phone
                // number.
                val signatureHeaders = mutableMapOf<String,String>()
                signatureHeaders["appid"]="your-app-id"
                signatureHeaders["timestamp"]=timestamp
                signatureHeaders["nonce"]=nonce
                signatureHeaders["signature"]=signature

                viewModel.getBanner(
                    header = signatureHeaders,
                    body = RegisterAuditQueryBody(viewModel.account.value)
                )

            }

            // Skip behaves like the back icon: home opens as a new cleared task and pendingLogin
            // is reset.
            R.id.tvRegisterAuditSkip -> {
                val intent = Intent(activity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity?.startActivity(intent)
                activity?.finish()
                NewUserCouponDialog.pendingLogin = false
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the back callback before the base class tears down the view.
        backPressCallback?.remove()
        super.onDestroyView()
    }
}
