/*
 * Handles the two buttons of a ScanIMEIDialog. Action 0 dismisses the dialog. Any other action
 * reads the IMEI typed into the dialog, encrypts it with an RSA public key and submits it through
 * ApiClient. The response goes to ScanImeiSubscriber with the same dialog, which then updates that
 * dialog's error and confirm views.
 */
package com.transsion.shopnc.rebate

import android.app.Activity
import android.util.Base64
import android.view.View
import android.widget.EditText
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.ApiClient
import io.reactivex.schedulers.Schedulers
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class DialogClickListener constructor(private val dialog:ScanIMEIDialog, private val action: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0->{
                dialog.dismiss()
            }
            else->{
                // A blank field does nothing here: no request is sent and the dialog stays open.
                if (!ToastUtils.isEmpty((dialog.getCachedView(ShopncR.id.etScanImei) as EditText).text.toString())) {
                    val imei=(dialog.getCachedView(ShopncR.id.etScanImei) as EditText).text.toString()
                    var rsaImei: String=""
                    if (!ToastUtils.isEmpty(imei)) {
                        try {
                            // The literal is a Base64 X.509 public key, so the IMEI can be
                            // encrypted on the device but not decrypted there.
                            val keyBytes = Base64.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDWKejnpoSkJmYF4yCRtgLlSjTu+6U+7O6gFXAJIh3X7HGYJdniVaYgZqAgQti0t5u6LK9v2LOc1i0X6rbBYuozioNojdcp2hyri4OTan6cP3CGgdiPPX6+qMh0dnvHuhLuZTNIMojDL1CrpI+NfRz6/jC7Gc11iz8aHJHeB+Z+rQIDAQAB", Base64.NO_WRAP)
                            val keySpec = X509EncodedKeySpec(keyBytes)
                            val keyFactory = KeyFactory.getInstance("RSA")
                            val publicKey = keyFactory.generatePublic(keySpec)
                            // PKCS#1 v1.5 padding is randomized, so the same IMEI gives a
                            // different ciphertext each time. Input longer than the key length
                            // minus 11 bytes makes doFinal throw.
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                            val temepString = cipher.doFinal(imei.toByteArray())
                            rsaImei = String(Base64.encode(temepString, Base64.NO_WRAP))
                        } catch (e: GeneralSecurityException) {
                            // On a GeneralSecurityException only the stack trace is printed.
                            // rsaImei keeps its initial value, and the request below is still
                            // sent.
                            e.printStackTrace()
                        }

                    }
                    // A null rebateId or skuId is sent as "". The call runs on
                    // Schedulers.io() and results arrive on the main thread, because the
                    // subscriber updates views.
                    ApiClient.getService().submitMobileRebate(rsaImei, dialog.targetId, dialog.scanType)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ScanImeiSubscriber(dialog, imei))
                }
            }
        }
    }
}
