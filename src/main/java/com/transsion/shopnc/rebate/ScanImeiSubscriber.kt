/*
 * Handles the server reply to an IMEI submission by parsing the body as JSON and updating the
 * ScanIMEIDialog. Code 200 hides the error line and shows the message as a toast. Any other code
 * shows the message in the error line and relabels the confirm button.
 */
package com.transsion.shopnc.rebate

import android.view.View
import android.widget.TextView
import com.egatee.store.R
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.utils.ToastUtils
import app.api.ResponseCallback
import okhttp3.ResponseBody
import org.json.JSONObject

class ScanImeiSubscriber constructor(private val dialog: ScanIMEIDialog, imei: String):ResponseCallback(){
    override fun handleValue(t: Any) {
        val resultStr=(t as ResponseBody?)
        if (resultStr!=null){
            // ResponseBody.string() reads the body to its end, so the body can be consumed only
            // once. Invalid JSON throws JSONException out of this method.
            val jsonObject=JSONObject(resultStr.string())
            // A reply without a code field leaves the dialog unchanged.
            if (jsonObject.has("code")){
                when(jsonObject.getInt("code")){
                    200->{
                        (dialog.getCachedView(ShopncR.id.tvScanImeiError) as TextView).visibility=View.GONE
                        ToastUtils.showMessage(jsonObject.optString("message"))
                    }
                    else->{
                        if (dialog.getCachedView(ShopncR.id.tvScanImeiConfirm) != null) {
                            // Only code 90015 sets the button text to retry; every other failure
                            // code sets it to upload.
                            if (jsonObject.getInt("code")==90015)
                                (dialog.getCachedView(ShopncR.id.tvScanImeiConfirm) as TextView).text=dialog.getString(R.string.retry)
                            else
                                (dialog.getCachedView(ShopncR.id.tvScanImeiConfirm) as TextView).text=dialog.getString(R.string.upload)
                        }
                        (dialog.getCachedView(ShopncR.id.tvScanImeiError) as TextView?)?.visibility=View.VISIBLE
                        (dialog.getCachedView(ShopncR.id.tvScanImeiError) as TextView?)?.text = jsonObject.optString("message")
                    }
                }
            }
        }
    }
}
