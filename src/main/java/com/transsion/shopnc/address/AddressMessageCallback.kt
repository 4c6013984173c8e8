/*
 * Handles Handler messages for two screens, chosen by kind: 0 casts target to AddressEditFragment,
 * and any other value casts it to MyQRCodeActivity. The kind must therefore match the target's
 * type, or the cast throws. Both branches return false, so the Handler's own handleMessage still
 * runs afterwards.
 */
package com.transsion.shopnc.address

import android.os.Handler
import android.os.Message
import com.egatee.store.R
import com.transsion.shopnc.member.qrcode.MyQRCodeActivity
import com.transsion.shopnc.member.qrcode.MyQRCodeViewModel
import app.api.ApiClient
import app.databinding.LoadingDialog

class AddressMessageCallback(val target: Any, val kind: Int) : Handler.Callback {

    override fun handleMessage(message: Message) = when (kind) {

        0 -> {
            val addressEditFragment = target as AddressEditFragment
            if (message.what == 100) {
                addressEditFragment.textSwitcher?.setText(addressEditFragment.context!!.getString(R.string.only_allowed_modify_once))
                // Sending 100 again after HIDE_DELAY makes the text update repeat for as long as
                // the handler keeps delivering.
                addressEditFragment.handler?.sendEmptyMessageDelayed(100, addressEditFragment.HIDE_DELAY)
            }
            false
        }

        else -> {
            val targetActivity = target as MyQRCodeActivity
            if (message.what == 1) {
                if (!targetActivity.isFinishing) {
                    if (targetActivity.posterCodeView == null) {
                        targetActivity.posterCodeView = LoadingDialog(targetActivity, 0)
                    }
                    targetActivity.posterCodeView?.show()
                }
                // The poster request goes out even when the activity is finishing; only the dialog
                // is skipped. A missing buyerId extra sends DEFAULT_VALUE.
                val viewModel = targetActivity.viewModel as MyQRCodeViewModel
                val buyerId = targetActivity.intent.getIntExtra("buyerId", MyQRCodeActivity.DEFAULT_VALUE)
                val params: MutableMap<String, String> = LinkedHashMap()
                params["buyerId"] = buyerId.toString()
                viewModel.qrCodeRequest.execute(ApiClient.getService().getBuyerPosterCode(params), viewModel.qrCodeResult)
            }
            false
        }


    }
}
