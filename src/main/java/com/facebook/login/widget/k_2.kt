/*
 * Companion helpers open shop screens through explicit Intents with fixed extra keys, build a
 * discount dialog with an argument Bundle, and create a single-thread executor; openPendingLink is
 * the only helper that reads shared state, the FloatViewController.iconUrl link. Each instance
 * keeps the kind chosen at construction, and k uses it to decide which JCA engine class is asked
 * for the given transformation name, optionally from a specific provider. No other state is
 * shared, and the helpers need no call order.
 */
package com.facebook.login.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.transsion.shopnc.aftersale.info.AfterSalesDetailActivity
import com.transsion.shopnc.goods.dbr.DbrProductSecondActivity
import com.transsion.shopnc.goods.detailnew.GoodsDetailNewActivity
import com.transsion.shopnc.guidance.NewGuidanceActivity
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.HomeNewDiscountDialog
import app.databinding.FloatViewController
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.ArrayList
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import org.json.JSONException
import org.json.JSONObject

class k_2 {
    /**
     * Set once by a constructor and read only by k: 11 through 16 select Cipher, KeyAgreement,
     * KeyFactory, KeyPairGenerator, Mac and MessageDigest, and any other value, including the
     * no-argument default of 0, selects Signature.
     */
    val kind: Int

    constructor() {
        this.kind = 0
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, extra: Int) {
        this.kind = kind
    }

    companion object {
        @JvmStatic
        fun openPendingLink(context: Context) {
            // Does nothing when no link is stored.
            val content = FloatViewController.iconUrl ?: return
            // Matching is case-sensitive; any link without this marker is handed to
            // HomeTracker.openLink unchanged.
            if (content.contains("customPage?pageId", false)) {
                // Because the content contains the 17-character marker, its length is at least 17,
                // so cutting the first four characters cannot go out of range.
                val report = content.substring(4, content.length)
                val url = Uri.parse(report).getQueryParameter("pageId")
                // When the query has no pageId, nothing is opened, because the else branch is not
                // taken.
                if (url != null) {
                    com.transsion.shopnc.home.HomeSecondActivity.start(context, url)
                    return
                }
            } else {
                HomeTracker.openLink(context, content, null)
            }
        }

        @JvmStatic
        fun createSingleThreadExecutor(): ExecutorService {
            val e: ThreadFactory = Executors.defaultThreadFactory()

            // One core and one maximum thread with an unbounded queue, so tasks run one at a time
            // in submission order and none are rejected for capacity.
            val exec = ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, LinkedBlockingQueue(), e)
            // With the 60-second keep-alive, the lone thread ends after 60 idle seconds, and a new
            // one is created on the next submit.
            exec.allowCoreThreadTimeOut(true)

            // The wrapper hides the ThreadPoolExecutor setters, so callers cannot cast the result
            // to resize the pool or change its timeout.
            return Executors.unconfigurableExecutorService(exec)
        }

        @JvmStatic
        fun openAfterSalesDetail(context: Context, refund_id: String) {
            val intent = Intent(context, AfterSalesDetailActivity::class.java).putExtra("refund_id", refund_id)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openGuidance(context: Context, previousName: String) {
            val intent = Intent(context, NewGuidanceActivity::class.java).putExtra("previousName", previousName)
            context.startActivity(intent)
        }

        /**
         * Identifies the product by spu and sku ids, whereas openGoodsDetail passes goods_id and a
         * from tag.
         */
        @JvmStatic
        fun openGoodsDetailBySku(activity: Context, spuId: String, skuId: String) {
            val intent = Intent(activity, GoodsDetailNewActivity::class.java).putExtra("spu_id", spuId).putExtra("sku_id", skuId)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openGoodsDetail(activity: Context, goodsId: String, from: String) {
            val intent = Intent(activity, GoodsDetailNewActivity::class.java).putExtra("goods_id", goodsId).putExtra("from", from)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openDbrProductPage(
            context: Context,
            pageId: String,
            sellerUserId: String,
            sellerId: String
        ) {
            // The type extra is always 0 for this entry point.
            context.startActivity(
                Intent(context, DbrProductSecondActivity::class.java)
                    .putExtra("page_id", pageId)
                    .putExtra("seller_user_id", sellerUserId)
                    .putExtra("seller_id", sellerId)
                    .putExtra("type", 0)
            )
        }

        @JvmStatic
        fun createDiscountDialog(type: Int, athenaPageId: String?): HomeNewDiscountDialog {
            val dialog = HomeNewDiscountDialog()
            val bundle = Bundle()
            bundle.putInt("pageType", type)
            bundle.putString("athenaPageId", athenaPageId)
            // The arguments are attached before the dialog is returned, so callers receive it
            // already configured; a null athenaPageId is stored as a null string value.
            dialog.setArguments(bundle)
            return dialog
        }
    }

    /**
     * Returns the engine as Any, so callers must cast it to the class their kind selects; for
     * example, kind 15 with "HmacSHA256" and a null provider calls Mac.getInstance("HmacSHA256").
     * Lookup exceptions propagate to the caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun k(transformation: String, provider: Provider?): Any {
        when (kind) {
            11 -> return if (provider == null) Cipher.getInstance(transformation) else Cipher.getInstance(transformation, provider)
            12 -> return if (provider == null) KeyAgreement.getInstance(transformation) else KeyAgreement.getInstance(transformation, provider)
            13 -> return if (provider == null) KeyFactory.getInstance(transformation) else KeyFactory.getInstance(transformation, provider)
            14 -> return if (provider == null) KeyPairGenerator.getInstance(transformation) else KeyPairGenerator.getInstance(transformation, provider)
            15 -> return if (provider == null) Mac.getInstance(transformation) else Mac.getInstance(transformation, provider)
            16 -> return if (provider == null) MessageDigest.getInstance(transformation) else MessageDigest.getInstance(transformation, provider)
            else -> return if (provider == null) Signature.getInstance(transformation) else Signature.getInstance(transformation, provider)
        }
    }
}
