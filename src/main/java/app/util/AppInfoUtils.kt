/*
 * Holds process-wide settings and a set of static helpers for amounts, JSON, byte arrays,
 * coroutines, RxJava errors, Play Services tasks and Facebook share bundles. The URL, domain and
 * key fields start out null and are filled by loadConfig, and getBaseUrl reads them afterwards, so
 * loadConfig must run before any URL is built. Several helpers call each other. formatAmountString
 * parses text and hands it to formatAmount, readAllBytes gathers chunks that joinChunks merges,
 * and awaitTask and awaitTaskTimeout block on a listener's latch and then read the outcome through
 * getTaskResult. buildShareBundle builds on buildBaseBundle, and xorBytes calls xorBytesRange.
 */
package app.util

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.facebook.share.model.ShareContent
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareVideoContent
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.ShopApplicationLike
import com.transsion.shopnc.utils.KeyboardUtils
import app.callback.GuidePageCallback
import app.callback.KeyUtils
import app.store.SecureStore
import io.reactivex.internal.functions.ObjectHelper
import config.AppConfig
import config.ApiConfig
import io.reactivex.Scheduler
import tracking.AthenaTracker
import logging.LoggerHolder
import tasks.AwaitListener
import tasks.TaskExecutorHolder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent
import unnamed.StringUtils
import utils.CacheSizeUtils
import com.facebook.internal.Utility
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.exceptions.UndeliverableException
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.crypto.KeyGenerator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import org.json.JSONException
import org.json.JSONObject

object AppInfoUtils {
    /**
     * Set by loadConfig from key "g"; null until then.
     */
    @JvmField
    var gateway: String? = null

    /**
     * Derived in loadConfig from rawApiUrl, with every "v2" replaced by "v3".
     */
    @JvmField
    var apiUrl: String? = null

    /**
     * The "u" value from loadConfig, stored unchanged; apiUrl is derived from it.
     */
    @JvmField
    var rawApiUrl: String? = null

    @JvmField
    val loginWidgetInstance = com.facebook.login.widget.k_2(6)

    /**
     * Host that getBaseUrl uses in the test environment when its flag is true, or whenever
     * KeyUtils reports a test environment; set from "tu".
     */
    @JvmField
    var testUrl: String? = null

    /**
     * Host that getBaseUrl uses for any environment other than "dev" or "test" when its flag is
     * false; set from "oc".
     */
    @JvmField
    var onlineConfig: String? = null

    /**
     * Set by loadConfig from key "fc".
     */
    @JvmField
    var fileConfig: String? = null

    /**
     * Bytes of the "w" string. loadConfig copies it into aesKey when the stored-key path is turned
     * off or fails.
     */
    @JvmField
    var fallbackKey: ByteArray? = null

    /**
     * Test-environment host that getBaseUrl uses when its flag is false; set from "tc".
     */
    @JvmField
    var testConfig: String? = null


    /**
     * Host that getBaseUrl uses for the online environment when its flag is true; set from "ou".
     */
    @JvmField
    var onlineUrl: String? = null

    /**
     * getBaseUrl matches only "dev" and "test"; any other value, including this default, picks the
     * online hosts.
     */
    @JvmField
    var environment = "online"

    /** The app name the analytics SDK reports, set by the Application. */
    @JvmField
    var appName: String? = null

    /** True once the Application has set up the analytics SDK. */
    @JvmField
    var initialized = false

    /** The CHANNEL meta-data of the manifest, or an empty string when there is none. */
    @JvmStatic
    fun getChannel(context: Context): String {
        // Any exception from the lookup gives the same empty string as a missing entry.
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, 128)
            // metaData is null when the manifest has no meta-data, and the ?. turns that into the
            // empty-string fallback.
            info.metaData?.getString("CHANNEL") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Host that getBaseUrl returns for "dev", whatever its flag is; set from "d".
     */
    @JvmField
    var devDomain: String? = null


    /**
     * Set by loadConfig from key "fe".
     */
    @JvmField
    var fileEndpoint: String? = null


    /**
     * Set by loadConfig from key "c". It is separate from the manifest value that getChannel
     * returns.
     */
    @JvmField
    var channel: String? = null
    @JvmField
    var pending = false

    /**
     * Set by loadConfig from key "fd".
     */
    @JvmField
    var fileDomain: String? = null

    /**
     * Key chosen by loadConfig: either a stored 128-bit AES key or fallbackKey after a failure or
     * when the "athena_def" flag is set.
     */
    @JvmField
    var aesKey: ByteArray? = null

    /**
     * Bytes of the "iv" string from loadConfig.
     */
    @JvmField
    var ivBytes: ByteArray? = null

    @JvmField
    var timeoutMillis = 30000L

    @JvmField
    var enabled = true


    @JvmField
    var defaultText = ""

    @JvmField
    var defaultValue = ""

    @JvmField
    var debugEnabled = false


    @JvmStatic
    fun getStringRes(resId: Int, context: Context?): String {
        // A null context falls back to the application instance's resources, so callers without a
        // Context can still resolve strings.
        return when (context) {
            null -> {
                ShopApplicationLike.instance.resources.getString(resId)
            }
            else -> {
                context.resources.getString(resId)
            }
        }
    }


    @JvmStatic
    fun isZeroAmount(actualAmount: BigDecimal?): Boolean {
        // A null amount counts as zero, so callers can treat missing and zero amounts alike.
        return if (actualAmount == null) {
            true
        } else {
            // Rebuilds the value from its string form. compareTo ignores scale, so "0.00" and "0"
            // both compare equal to ZERO.
            val e = BigDecimal("" + actualAmount)

            if (0 == BigDecimal.ZERO.compareTo(e)) {
                true
            } else {
                0 == BigDecimal.ZERO.compareTo(actualAmount)
            }

        }
    }


    // bit 1 of defaultsMask selects the empty context, bit 2 the default start mode
    @JvmStatic
    fun launchCoroutine(
            scope: CoroutineScope,
            dispatcher: kotlinx.coroutines.android.HandlerDispatcher?,
            start: CoroutineStart?,
            block: suspend CoroutineScope.() -> Unit,
            defaultsMask: Int
    ): Job {
        var context: CoroutineContext? = dispatcher
        var coroutineStart = start
        // Without bit 1, the dispatcher argument must be non-null, because the !! below throws
        // otherwise; likewise start needs bit 2 or a non-null value.
        if ((defaultsMask and 1) != 0) {
            context = EmptyCoroutineContext
        }
        if ((defaultsMask and 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT
        }
        // The returned Job is a child of scope, so cancelling the scope also cancels this block.
        val coroutine = scope.launch(context!!, coroutineStart!!, block)
        return coroutine
    }

    @JvmStatic
    fun reportError(t: Throwable?) {
        var error = t
        if (error == null) {
            // A null error is replaced with an explanatory NullPointerException, so the handler
            // always receives a real throwable.
            error =
                    NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
        } else if (!(error is OnErrorNotImplementedException) && !(error is MissingBackpressureException) && !(error is IllegalStateException) && !(error is NullPointerException) && !(error is IllegalArgumentException)) {

            // Errors outside the listed types are wrapped in UndeliverableException, and a
            // CompositeException is passed through as it is. For example, an IOException arrives
            // at the handler wrapped, while an IllegalStateException arrives unchanged.
            if (error !is CompositeException) {
                error = UndeliverableException(error)
            }
        }

        error.printStackTrace()


        // Hands the error to the calling thread's uncaught-exception handler instead of throwing
        // it back to the caller.
        val currentThread = Thread.currentThread()
        val handler = currentThread.uncaughtExceptionHandler
        handler!!.uncaughtException(currentThread, error)
    }

    @JvmStatic
    fun checkRunnable(run: Runnable?) {
        if (run == null) {
            throw NullPointerException("run is null")
        }

    }


    @JvmStatic
    fun parseJsonObject(json: String?, targetClz: Class<*>?): Any? {
        val model: Any?
        try {

            var json = json
            // Empty or placeholder texts such as "[]", "{}" or "null" are reduced to an empty
            // string before parsing, so they never reach the parser as real JSON.
            if (json == null || json == "[]" || json == "{}" || json == "" || json == "[null]" || json == "{null}" ||
                    json == "null"
            ) {
                json = ""
            }
            model = JSON.parseObject(json, targetClz)

        } catch (e: Exception) {
            // Any parse failure is logged under tag "JSON" and reported as a null result, not
            // thrown.
            Log.e("JSON", "parseObject  catch \n" + e.message)

            return null
        }

        return model

    }

    @JvmStatic
    fun rejectResubscribe(clazz: Class<*>) {
        val name = clazz.name
        // ProtocolViolationException extends IllegalStateException in RxJava, so reportError
        // passes it on without wrapping it in UndeliverableException.
        AppInfoUtils.reportError(
                ProtocolViolationException(
                        "It is not allowed to subscribe"
                                + " with a(n) "
                                + name
                                + " multiple times."
                                + " Please create a fresh instance of "
                                + name
                                + " and subscribe that to the target source instead."
                )
        )
    }

    @JvmStatic
    fun formatAmountString(amount: String?): String? {
        var amount: String? = amount
        try {
            // A null or empty input is returned as it is, without formatting.
            if (TextUtils.isEmpty(amount)) {
                return amount
            }


            // amount is replaced only after parsing succeeds; non-numeric text such as "12a" logs
            // the NumberFormatException and is returned unchanged.
            val money = BigDecimal(amount!!)
            amount = formatAmount(money)

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return amount


    }

    @JvmStatic
    fun formatAmount(money: BigDecimal?): String? {
        var money = money


        // A null amount is formatted as zero and gives "0".
        if (money == null) {
            money = BigDecimal("0")
        }

        val bg: BigDecimal? = money

        if (0 == BigDecimal.ZERO.compareTo(BigDecimal("" + bg))) {
            return "0"
        }


        // stripTrailingZeros drops zeros after the point and toPlainString avoids exponent
        // notation; "1234567.50" becomes "1234567.5".
        var returnStr = bg!!.stripTrailingZeros().toPlainString()

        val pattern: Pattern = Pattern.compile("\\.")
        val matcher: Matcher = pattern.matcher(returnStr)

        if (matcher.find()) {
            // Swaps the point for the configured decimal separator only when the value has a
            // fractional part.
            returnStr = returnStr.replace(".", AppConfig.decimalSeparator!!)
        }


        // Reversing the string lets the regex group digits from the right-hand end. With a comma
        // decimal separator and a dot grouping separator, "1234567,5" reverses to "5,7654321",
        // becomes "5,765.432.1", and reverses back to "1.234.567,5".
        returnStr =
                StringBuffer().append(returnStr).reverse().toString()
        // The lookahead (?=\d) puts a separator only between a three-digit group and a following
        // digit, so no separator is left at the end.
        val p = Pattern.compile("(\\d{3})(?=\\d)")
        val m = p.matcher(returnStr)
        returnStr = m.replaceAll("$1" + AppConfig.groupingSeparator)

        returnStr = StringBuffer().append(returnStr).reverse()
                .toString()


        return returnStr
    }


    // reads in growing chunks until end of stream or the maximum array size
    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(`is`: java.io.InputStream): ByteArray {

        // Chunks are kept in read order, and joinChunks later removes them from the front.
        val bytesBufferList: ArrayDeque<ByteArray> = ArrayDeque(20)

        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Sizes then grow by four below
        // 4096 and by two after that: 128, 512, 2048, 8192, 16384 and so on.
        var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalBytesRead = 0
        while (totalBytesRead < 2147483639) {
            // The last chunk is cut down so that the total never passes the 2147483639 cap.
            val chunkSize = Math.min(bufferSize, 2147483639 - totalBytesRead)
            val chunk = ByteArray(chunkSize)
            bytesBufferList.add(chunk)
            var offset = 0
            while (offset < chunkSize) {
                val read = `is`.read(chunk, offset, chunkSize - offset)
                // At end of stream the partly filled last chunk is still in the deque, and
                // joinChunks copies only totalBytesRead bytes.
                if (read == -1) {
                    return joinChunks(bytesBufferList, totalBytesRead)
                }
                offset += read
                totalBytesRead += read
            }
            // The product is computed in Long so doubling near Int.MAX_VALUE is clamped rather
            // than wrapping negative.
            val nextSize = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
            if (nextSize > 2147483647L) {
                bufferSize = Int.MAX_VALUE
            } else if (nextSize < -2147483648L) {
                bufferSize = Int.MIN_VALUE
            } else {
                bufferSize = nextSize.toInt()
            }
        }

        // Reaching the cap is only an error if one more byte is available; a stream of exactly the
        // cap length succeeds.
        if (`is`.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return joinChunks(bytesBufferList, 2147483639)

    }


    @JvmStatic
    fun toJsonString(`object`: Any?): String? {
        // Strings are returned unchanged rather than serialised, so they are not wrapped in JSON
        // quotes.
        if (`object` is String) return `object`
        var jsonString: String?
        try {
            jsonString = JSON.toJSONString(`object`)
        } catch (e: Exception) {
            Log.e("JSON", "toJSONString  catch \n" + e.message)
            jsonString = null
        }

        return jsonString
    }


    @JvmStatic
    fun whenAllTasks(tasks: List<Task<*>?>?): Task<Any?> {

        // A null or empty list gives a task already completed with a null result.
        if (tasks == null || tasks.isEmpty()) {
            return completedTask(null)
        }

        // Every element is checked before Tasks.whenAll is called, so a null entry fails the whole
        // call up front.
        for (t in tasks) {
            if (t == null) {
                throw NullPointerException("null tasks are not accepted")
            }
        }

        @Suppress("UNCHECKED_CAST")
        return Tasks.whenAll(tasks) as Task<Any?>
    }


    @JvmStatic
    fun runWithContext(
            context: CoroutineContext,
            block: Function2<Any?, Any?, Any?>,
            uCont: kotlin.coroutines.Continuation<Any?>
    ): Any? {

        // The raw Function2 is reinterpreted as a suspend receiver lambda. The result is either
        // the block's value or the COROUTINE_SUSPENDED marker, in which case uCont is resumed
        // later.
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return (suspend { withContext(context, body) }).startCoroutineUninterceptedOrReturn(uCont)

    }


    @JvmStatic
    fun boxedClass(jClass: Class<*>): Class<*> {

        // Maps each primitive class to its wrapper and void to Void, so reflection lookups can
        // compare against boxed types. Any other class comes back unchanged.
        when {

            jClass == Int::class.javaPrimitiveType -> return Int::class.javaObjectType
            jClass == Float::class.javaPrimitiveType -> return Float::class.javaObjectType
            jClass == Byte::class.javaPrimitiveType -> return Byte::class.javaObjectType
            jClass == Double::class.javaPrimitiveType -> return Double::class.javaObjectType
            jClass == Long::class.javaPrimitiveType -> return Long::class.javaObjectType
            jClass == Char::class.javaPrimitiveType -> return Char::class.javaObjectType
            jClass == Boolean::class.javaPrimitiveType -> return Boolean::class.javaObjectType
            jClass == Short::class.javaPrimitiveType -> return Short::class.javaObjectType
            jClass == Void.TYPE -> return Void::class.java
            else -> return jClass
        }

    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun getTaskResult(task: Task<*>): Any? {
        when {
            // Expects a completed task, as awaitTask and awaitTaskTimeout ensure. A failure is
            // wrapped in ExecutionException with the task's own exception as the cause.
            task.isSuccessful() -> return task.getResult()
            task.isCanceled() -> throw CancellationException("Task is already canceled")
            else -> throw ExecutionException(task.getException())
        }
    }


    @JvmStatic
    fun xorBuffers(
            res: ByteBuffer,
            a: ByteBuffer,
            b: ByteBuffer,
            length: Int
    ) {
        // All bounds are checked before any byte moves, so a rejected call leaves all three buffer
        // positions unchanged.
        if (length < 0 || a.remaining() < length || b.remaining() < length || res.remaining() < length) {
            throw IllegalArgumentException(
                    "That combination of buffers, offsets" + " and length to xor result in out-of-bond accesses."
            )
        }

        for (idx in 0 until length) {

            // Relative get and put advance the positions of a, b and res by length, starting from
            // wherever each buffer currently stands.
            val temV1 = a.get()
            val temV2 = b.get()

            val mixedByte = (temV1.toInt().xor(temV2.toInt()).toByte())

            res.put(mixedByte)

        }

    }

    @JvmStatic
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        // Null-safe equality: two nulls are equal, and otherwise a's equals decides.
        return a === b || (a != null && a == b)
    }


    @JvmStatic
    fun stringEquals(left: String?, right: Any?): Boolean {

        // Covers the case where both are null or are the same instance.
        if (left === right) {
            return true
        }
        if (left == null) {
            return false
        }

        // right is typed Any?, so a non-String right, such as a StringBuilder with the same
        // characters, compares unequal.
        return if (left == right) true else false


    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun concatBytes(vararg arrays: ByteArray?): ByteArray {
        var sum = 0
        // The first pass only sizes the output. sum > Int.MAX_VALUE - r.size is the overflow test
        // for sum + r.size, checked without overflowing itself.
        for (r in arrays) {
            if (sum > Int.MAX_VALUE - r!!.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            sum += r.size
        }

        val output = ByteArray(sum)
        var offset = 0
        for (current in arrays) {
            // The second pass copies each array at the running offset; for sizes 3 and 5 the
            // output holds 8 bytes, with the second array starting at index 3.
            System.arraycopy(current, 0, output, offset, current!!.size)
            offset += current.size
        }
        return output
    }


    @JvmStatic
    fun xorBytes(x: ByteArray, y: ByteArray): ByteArray {
        val len = x.size

        if (len != y.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
        }

        // Equal lengths are required, so the whole of both arrays is combined starting at offset
        // 0.
        return xorBytesRange(x, 0, 0, len, y)
    }

    @JvmStatic
    fun xorBytesRange(
            x: ByteArray,
            xOffset: Int,
            yOffset: Int,
            len: Int,
            y: ByteArray
    ): ByteArray {
        // Subtracting len from the size avoids overflow in offset + len. For x of size 10, len 4
        // and xOffset 7, 6 < 7 and the call is rejected.
        if (x.size - len < xOffset || y.size - len < yOffset) {
            throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result "
                            + "in out-of-bond accesses."
            )
        }

        val ret = ByteArray(len)

        for (i in 0 until len) {
            val v1 = x[i + xOffset]
            val v2 = y[i + yOffset]
            // The result is a new array of length len; x and y are only read.
            ret[i] = (v1.toInt() xor v2.toInt()).toByte()
        }
        return ret

    }

    @JvmStatic
    fun sha256Hex(data: String): String {
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray encodes as UTF-8, so the digest is stable across platforms.
            md.update(data.toByteArray())
            val digest = md.digest()
            val sb = StringBuilder()
            for (i in digest.indices) {
                // Masking with 0xff gives the unsigned byte value, and single-digit values get a
                // leading zero, so the output is always 64 hex characters; 0x0a becomes "0a".
                val hex = Integer.toHexString(digest[i].toInt() and 0xff)
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            // If SHA-256 is unavailable, the decimal hashCode is returned instead, and that value
            // is not hex and not 64 characters.
            data.hashCode().toString()
        }
    }


    @JvmStatic
    fun getBaseUrl(s: Boolean): String {
        var url: String?

        url = when (environment) {
            "dev" -> {
                devDomain
            }
            "test" -> {
                // The flag chooses between the two hosts of the test and online environments;
                // "dev" has only one host.
                if (s) {
                    testUrl
                } else {
                    testConfig
                }
            }
            else -> {
                if (s) {
                    onlineUrl
                } else {
                    onlineConfig
                }
            }
        }

        try {
            // The KeyUtils test check overrides the environment chosen above. If it throws, the
            // environment-based choice stands.
            if (KeyUtils.isTestEnvironment(ShopApplicationLike.instance)) {
                url = if (s) {
                    testUrl
                } else {
                    testConfig
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reads fields that loadConfig sets, so before it runs the host part is whatever
        // concatStrings makes of null.
        return StringUtils.concatStrings("https://", url)
    }





    @JvmStatic
    @Throws(JSONException::class)
    fun loadConfig(jsonBody: String?) {


        // Empty or null input changes nothing, and every field keeps its previous value.
        if (!TextUtils.isEmpty(jsonBody)) {
            val jsonObject: JSONObject = JSONObject(jsonBody)
            // getString throws JSONException for a missing key, so fields assigned before the
            // missing one keep their new values and later ones do not.
            devDomain = jsonObject.getString("d")
            testUrl = jsonObject.getString("tu")
            testConfig = jsonObject.getString("tc")
            onlineUrl = jsonObject.getString("ou")
            onlineConfig = jsonObject.getString("oc")
            channel = jsonObject.getString("c")
            gateway = jsonObject.getString("g")
            rawApiUrl = jsonObject.getString("u")

            // Replaces every occurrence of "v2", not only a path segment.
            apiUrl = rawApiUrl!!.replace("v2", "v3")

            fileConfig = jsonObject.getString("fc")
            fileDomain = jsonObject.getString("fd")
            fileEndpoint = jsonObject.getString("fe")

            val jsonString = jsonObject.getString("w")

            fallbackKey = jsonString.toByteArray()
            val ivString = jsonObject.getString("iv")
            ivBytes = ivString.toByteArray()

            val spUtils = SecureStore.getInstance(ShopApplicationLike.instance)
            try {
                // Flag 0 uses a stored random key, and any other value uses fallbackKey. The catch
                // below writes 1, so after one failure later calls skip straight to fallbackKey.
                val athenaDef = spUtils.readInt("athena_def")
                if (athenaDef == 0) {
                    var key = spUtils.decryptString("athena_ea")

                    // The first run generates a 128-bit AES key, encodes it through KeyUtils and
                    // stores it encrypted, so later calls reuse the same key.
                    if (TextUtils.isEmpty(key)) {
                        val kgen = KeyGenerator.getInstance("AES")
                        kgen.init(128)
                        val secKey = kgen.generateKey()
                        val secPri = secKey.encoded
                        key = KeyUtils.encode(secPri)
                        spUtils.encryptAndStore("athena_ea", key)
                    }

                    aesKey = KeyUtils.decode(key)
                } else {
                    aesKey = fallbackKey
                }
            } catch (t: Exception) {
                // Logs the failure, marks the store so the stored-key path is not tried again, and
                // falls back to the config key.
                LoggerHolder.Logger2.log(Log.getStackTraceString(t))
                spUtils.writeInt(1, "athena_def")
                aesKey = fallbackKey
            }

        }
    }


    @JvmStatic
    fun launchDefaultCoroutine(
            scope: CoroutineScope,
            block: suspend CoroutineScope.() -> Any?
    ): Deferred<Any?> {
        // Same defaults that launchCoroutine applies with both mask bits set, but async returns a
        // Deferred whose value the caller can await.
        val context = EmptyCoroutineContext
        val start = CoroutineStart.DEFAULT
        // CoroutineStart.DEFAULT is never lazy, so the coroutine is always started here.
        val coroutine = scope.async(context, start, block)
        return coroutine
    }


    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun awaitTask(task: Task<*>?): Any? {
        // Throws when called on the main thread, because the wait below would freeze the UI.
        Preconditions.checkNotMainThread("Must not be called on the main application thread")
        if (task == null) {
            throw NullPointerException("Task must not be null")
        } else {
            // A task that is already complete is read at once, without registering listeners.
            if (task.isComplete()) {
                return getTaskResult(task)
            } else {
                val sync: AwaitListener = AwaitListener(0)
                // Listeners run on the immediate executor, so the latch can be released on
                // whatever thread completes the task rather than on the main thread.
                val executor = TaskExecutorHolder.immediate
                task.addOnSuccessListener(executor, sync)
                task.addOnFailureListener(executor, sync)
                task.addOnCanceledListener(executor, sync)
                val waitTarget = sync.target
                // Blocks on the latch held in sync.target until it is counted down, then reads
                // success, cancellation or failure from the task itself.
                when (1) {
                    1 -> (waitTarget as CountDownLatch).await()
                }

                return getTaskResult(task)
            }
        }

    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun awaitTaskTimeout(
            task: Task<*>?,
            timeout: Long,
            unit: TimeUnit?
    ): Any? {
        Preconditions.checkNotMainThread("Must not be called on the main application thread")
        if (task == null) {
            throw NullPointerException("Task must not be null")
        } else if (unit == null) {
            throw NullPointerException("TimeUnit must not be null")
        } else {
            if (task.isComplete()) {
                return getTaskResult(task)
            } else {
                val sync: AwaitListener = AwaitListener(0)
                val executor = TaskExecutorHolder.immediate
                task.addOnSuccessListener(executor, sync)
                task.addOnFailureListener(executor, sync)
                task.addOnCanceledListener(executor, sync)

                val listen: CountDownLatch = sync.target as CountDownLatch
                // await returns false when time runs out, which becomes a TimeoutException; the
                // task itself is not cancelled and keeps running.
                if (!listen.await(timeout, unit)) {
                    throw TimeoutException("Timed out waiting for Task")
                } else {
                    return getTaskResult(task)
                }
            }
        }
    }


    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic
    fun bufferedFlow(
            source: kotlinx.coroutines.flow.internal.FusibleFlow<Any?>,
            capacity: Int
    ): kotlinx.coroutines.flow.Flow<Any?> {
        // Negative values other than -1 (CONFLATED) and -2 (BUFFERED) are rejected; -2 is passed
        // through as the capacity.
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            throw IllegalArgumentException(("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was " + capacity).toString())
        } else {
            val overflow: BufferOverflow
            val cap: Int
            // CONFLATED is expressed as capacity 0 with DROP_OLDEST, so only the newest value is
            // kept; every other capacity suspends the producer when full.
            if (capacity == -1) {
                overflow = BufferOverflow.DROP_OLDEST
                cap = 0
            } else {
                overflow = BufferOverflow.SUSPEND
                cap = capacity
            }

            return source.fuse(
                    EmptyCoroutineContext,
                    cap,
                    overflow
            )

        }
    }


    @JvmStatic
    fun submitCallable(
            executor: Executor?,
            callable: Callable<*>?
    ): Task<Any?> {
        // Only the executor is checked here. The returned task completes with the callable's
        // result or with the exception it throws.
        if (executor == null) {
            throw NullPointerException("Executor must not be null")
        } else {
            @Suppress("UNCHECKED_CAST")
            return Tasks.call(executor, callable as Callable<Any?>)
        }
    }





    @JvmStatic
    fun callScheduler(handlerCallable: Callable<Scheduler>): Scheduler {
        try {
            // Both a throwing callable and a null result go to the catch. There
            // ExceptionHelper.wrapOrThrow rethrows Errors, returns RuntimeExceptions as they are
            // and wraps checked exceptions in RuntimeException.
            val result = handlerCallable.call()
            ObjectHelper.requireNonNull(result, "Scheduler Callable result can't be null")
            return result as Scheduler
        } catch (e: Throwable) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(e)
        }
    }


    @JvmStatic
    fun joinChunks(
            bufList: ArrayDeque<ByteArray>,
            len: Int
    ): ByteArray {
        when {

            // An empty list gives an empty array whatever len is.
            bufList.isEmpty() -> return ByteArray(0)
            else -> {
                val in0 = bufList.remove()

                // When the first chunk is exactly len bytes, it is returned without copying.
                if (in0.size == len) {
                    return in0
                } else {
                    var remainder = len - in0.size
                    // copyOf pads or truncates the first chunk to len. If the stream ended inside
                    // the first chunk, remainder is negative and the loop is skipped.
                    val out = in0.copyOf(len)
                    var copied = 0
                    while (remainder > 0) {
                        val in1 = bufList.remove()
                        copied = Math.min(remainder, in1.size)
                        // Fills from the front of each later chunk. With chunks of 128 and 512
                        // bytes and len 300, the second chunk adds 172 bytes at offset 128.
                        System.arraycopy(in1, 0, out, len - remainder, copied)
                        remainder -= copied
                    }

                    return out
                }


            }
        }

    }


    @JvmStatic
    fun buildShareBundle(
            id: UUID,
            content: ShareContent<*, *>,
            isBestEffort: Boolean
    ): Bundle? {
        var result: Bundle?
        if (content is ShareLinkContent) {
            // Link content needs only the common fields.
            result = buildBaseBundle(content, isBestEffort)
        } else if (content is SharePhotoContent) {

            // Photo URLs are looked up with the call id, and a null list is stored as an empty
            // list, not left out.
            val photoUrls = com.facebook.share.internal.ShareInternalUtility.getPhotoUrls(content, id)

            result = buildBaseBundle(content, isBestEffort)
            result.putStringArrayList(
                    "com.facebook.platform.extra.PHOTOS",
                    ArrayList(photoUrls ?: emptyList())
            )

        } else {
            // Video content and any other content type give no bundle, so callers must handle
            // null.
            result = if (content is ShareVideoContent) {
                null
            } else {
                null
            }
        }

        return result
    }


    @JvmStatic
    fun createComponent(apiName: String, apiVersion: String): Component<*> =
            LibraryVersionComponent.create(apiName, apiVersion)

    @JvmStatic
    fun buildBaseBundle(
            content: ShareContent<*, *>,
            isBestEffort: Boolean
    ): Bundle {
        val baseBundle = Bundle()
        Utility.putUri(baseBundle, "com.facebook.platform.extra.LINK", content.contentUrl)
        Utility.putNonEmptyString(baseBundle, "com.facebook.platform.extra.PLACE", content.placeId)
        Utility.putNonEmptyString(baseBundle, "com.facebook.platform.extra.REF", content.ref)
        baseBundle.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", isBestEffort)
        // The friends list is added only when non-empty, so an empty list leaves the key out of
        // the bundle.
        val peopleIds = content.peopleIds as Collection<String>?
        if (peopleIds != null && !peopleIds.isEmpty()) {
            baseBundle.putStringArrayList(
                    "com.facebook.platform.extra.FRIENDS",
                    ArrayList(peopleIds)
            )
        }

        return baseBundle

    }


    @JvmStatic
    fun failedTask(exception: Exception?): Task<Any?> {

        val tcs = TaskCompletionSource<Any?>()
        // The exception must be non-null; the !! throws before any task exists.
        tcs.setException(exception!!)


        return tcs.task
    }

    @JvmStatic
    fun completedTask(value: Any?): Task<Any?> {

        val tcs = TaskCompletionSource<Any?>()
        // The returned task is already successful with value, including null.
        tcs.setResult(value)


        return tcs.task
    }


    @JvmStatic
    fun createSessionComponent(
            libraryName: String,
            callback: LibraryVersionComponent.VersionExtractor<Context>
    ): Component<*> {
        // The library version is taken from a Context through callback rather than given as a
        // fixed string.
        return LibraryVersionComponent.fromContext(libraryName, callback)
    }


    @JvmStatic
    fun getVersionName(context: Context): String? {

        // Starts as "" so a lookup failure still returns the empty string.
        var versionName: String? = ""

        try {
            versionName =
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // A null or empty versionName is reported as "".
            if (TextUtils.isEmpty(versionName)) {
                return ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }


    @JvmStatic
    fun parseJsonField(json: String, targetClz: Class<*>?, field: String?): Any? {

        try {
            val jsonObject: JSONObject

            jsonObject = JSONObject(json)

            val model: Any?
            if (jsonObject.has(field)) {
                model = JSON.parseObject(jsonObject.getString(field), targetClz)
            } else {
                model = JSON.parseObject(json, targetClz)
            }

            return model
        } catch (e: Exception) {
            // A failure to parse the text as a JSON object also lands here, and the method returns
            // null.
            Log.e("GXJsonUtils", "JsonConvertException:" + e.toString())
        }
        return null
    }


    @JvmStatic
    fun toIntegerString(money: String): String {
        var money: String = money
        when {


            // For these markets the amount is rounded half-up to a whole number, so "1234.5"
            // becomes "1235"; other markets use KeyboardUtils.formatPrice.
            EnvConfig.isCote() || EnvConfig.isUg() || EnvConfig.isDz()
                    || EnvConfig.isTz() || EnvConfig.isNg() -> {
                // BigDecimal(money) is outside any try, so non-numeric text throws
                // NumberFormatException to the caller.
                val wrapString = BigDecimal(money).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                val resultArray = wrapString.split("\\.".toRegex())
                if (resultArray.size > 1) {
                    money = resultArray[0]
                }

            }
            else -> money = KeyboardUtils.formatPrice(money)
        }
        return money
    }


    @JvmStatic
    fun getCacheDirectory(context: Context): File? {
        var userRequired = true
        try {
            // Reads a private static flag of Environment through reflection. The instance passed
            // to getBoolean is ignored for a static field.
            val declaredField = Environment::class.java.getDeclaredField("sUserRequired")
            declaredField.isAccessible = true
            userRequired = declaredField.getBoolean(Environment())
        } catch (e: Exception) {
            // the flag is left as true when the field cannot be read
        }


        var file: File? = null
        // The external cache directory is queried only when the flag reads false; otherwise, or on
        // failure, the result is null.
        if (!userRequired) {
            try {
                file = context.externalCacheDir

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        return file
    }


    @JvmStatic
    fun javaClass(kClass: kotlin.reflect.KClass<*>): Class<*> {
        // Reads the underlying Java class directly from the KClass implementation, so a primitive
        // KClass such as Int::class gives the primitive class.
        return (kClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass as Class<*>
    }


    @JvmStatic
    fun toBoxedJavaClass(kClass: kotlin.reflect.KClass<*>): Class<*> {
        val jClass: Class<*> = (kClass as kotlin.jvm.internal.ClassBasedDeclarationContainer).jClass
        // Non-primitive classes are returned as they are; primitives are mapped by name to their
        // wrapper, as boxedClass does with class comparisons.
        if (!jClass.isPrimitive) {
            return jClass
        }
        return when (jClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> jClass
        }
    }


    @JvmStatic
    fun parseJsonArray(json: String, targetClz: Class<*>, field: String?): List<Any?>? {

        return try {
            val jsonObject = JSONObject(json)
            // Checks three places in order: field at the top level, then field inside a "datas"
            // object, then the whole text.
            if (jsonObject.has(field)) {
                JSON.parseArray(jsonObject.getString(field), targetClz)
            } else if (jsonObject.has("datas") && jsonObject.getJSONObject("datas").has(field)) {
                JSON.parseArray(jsonObject.getJSONObject("datas").getString(field), targetClz)
            } else {
                JSON.parseArray(json, targetClz)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("GXJsonUtils", "JsonConvertException:$e")
            // Any failure, including text that is not a JSON object, gives null instead of an
            // empty list.
            null
        }
    }


    @JvmStatic
    fun getProgressionLast(start: Int, end: Int, step: Int): Int {
        // Computes the last value a progression from start toward end with this step actually
        // reaches, using modular arithmetic that stays non-negative.
        var last = end
        when {
            step > 0 -> {
                if (start < end) {
                    // For start 0, end 10 and step 3, endMod 1 minus startMod 0 gives diff 1, so
                    // last is 9; for start 1 the diff is 0 and last stays 10.
                    val endRem = end % step
                    val endMod = if (endRem < 0) endRem + step else endRem
                    val startRem = start % step
                    val diff = (endMod - (if (startRem < 0) startRem + step else startRem)) % step
                    last -= if (diff < 0) diff + step else diff
                }
            }
            step < 0 -> {
                if (start > end) {
                    // Mirror case: start 10, end 0 and step -3 give startMod 1, endMod 0 and diff
                    // 1, so last is 1, from 10, 7, 4, 1.
                    val negStep = -step
                    val startRem = start % negStep
                    val startMod = if (startRem < 0) startRem + negStep else startRem
                    val endRem = end % negStep
                    val diff = (startMod - (if (endRem < 0) endRem + negStep else endRem)) % negStep
                    last += if (diff < 0) diff + negStep else diff
                }
            }
            else -> {
                // A zero step has no last element and is rejected.
                throw IllegalArgumentException("Step is zero.")
            }
        }

        return last
    }


    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        // getSize fills size in pixels for the default display, and only the width is returned.
        display.getSize(size)
        return size.x

    }

    @JvmStatic
    fun stackTraceToString(throwable: Throwable?): String {
        if (throwable == null) return ""

        var cause = throwable
        // Walks the whole cause chain; any UnknownHostException in it suppresses the trace and
        // gives "".
        while (cause != null) {
            if (cause is UnknownHostException) {
                return ""
            }
            cause = cause.cause
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // Prints the full trace, including causes, into the in-memory writer; flush ensures
        // everything is in sw before it is read.
        throwable.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

}
