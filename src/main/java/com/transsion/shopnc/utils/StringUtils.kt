package com.transsion.shopnc.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.github.renvivia.impl.plugins.bmp.a_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hjq.toast.Toaster
import com.transsion.shopnc.goods.detail.DismissClickListener
import com.transsion.shopnc.goods.detail.PhoneItemClickListener
import com.transsion.shopnc.goods.detail.PhoneListAdapter
import com.transsion.shopnc.goods.detail.PhoneListBean
import com.transsion.shopnc.goods.detail.ProductFocusLostListener

import config.AppConfig
import app.databinding.LoadingDialog
import imageloader.ImageLoader
import app.util.AppInfoUtils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

object StringUtils {
    @JvmField
    var toast: Toast? = null
    @JvmField
    var lastToastTime: Long = 0
    @JvmField
    var currentToastTime: Long = 0
    @JvmField
    var lastToastMessage: String? = null
    @JvmField
    var gson: Gson? = null

    /**
     * Blank input and unparseable input both return "", never null. Otherwise the result is
     * MM/dd/yyyy.
     */
    @JvmStatic
    fun formatDateMonthDayYear(time: String?): String {
        var time = time
        if (isBlank(time)) {
            return ""
        }
        val sdf = SimpleDateFormat("yyyy-MM-dddd")
        try {
            val date1 = sdf.parse(time)
            val newFormat = SimpleDateFormat("MM/dd/yyyy")
            time = newFormat.format(date1)
            return time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun showToastBottom(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Toaster.showShort(msg)
            Toaster.setGravity(Gravity.BOTTOM)
        }
    }

    @JvmStatic
    fun showToastCenter(msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Toaster.showShort(msg)
            Toaster.setGravity(Gravity.CENTER)
        }
    }

    /**
     * The message is shown only when called on the main looper. Calls from other threads are
     * dropped silently, and exceptions are printed, not thrown.
     */
    @JvmStatic
    fun showToastSafely(context: Context?, msg: String?) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToast(context, msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single Toast is reused for the whole process. It is created from the application context,
     * so it references no Activity. Null or empty messages and a null context show nothing.
     */
    @JvmStatic
    fun showToast(context: Context?, msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        if (context == null) {
            return
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG)
            toast?.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast?.show()
            lastToastTime = System.currentTimeMillis()
        } else {
            currentToastTime = System.currentTimeMillis()
            // Repeating the same text re-shows the existing toast. Different text is swapped into
            // the same toast.
            if (msg == lastToastMessage) {
                if (currentToastTime - lastToastTime > 1) {
                    toast?.show()
                }
            } else {
                lastToastMessage = msg
                toast?.setText(msg)
                toast?.show()
            }
        }

        lastToastTime = currentToastTime
    }


    /**
     * phone holds numbers separated by '/'. A trailing '/' is appended, and the split drops the
     * resulting empty tail, so "a/b" yields ["a","b"]. When areaList is given it is read at the
     * same index as each number, so it needs at least as many entries.
     */
    @JvmStatic
    fun showPhoneListDialog(
        activity: Activity,
        phone: String,
        areaList: List<String>?
    ) {
        val pfll: ProductFocusLostListener = ProductFocusLostListener(activity)
        var phoneStr = phone
        phoneStr += "/"

        // pfll.callPhone is cast to Activity for the inflater, the dialog and the adapter. A value
        // of any other type throws ClassCastException.
        val inflater: LayoutInflater = (pfll.target as Activity).getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val dialog = LoadingDialog((pfll.target as Activity))


        dialog.window!!.setGravity(Gravity.CENTER_VERTICAL)
        val layout: View = inflater.inflate(R.layout.dg_callphonelist, null)
        val tv_no_data: TextView = layout.findViewById<TextView>(R.id.tv_no_data)
        val line_callphone: LinearLayout = layout.findViewById<LinearLayout>(R.id.dg_line_callphone)
        val lv_phonelist: ListView = layout.findViewById<ListView>(R.id.lv_phonelist)
        val v_phone: View = layout.findViewById<View>(R.id.v_phone)
        dialog.addContentView(
            layout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        if (TextUtils.isEmpty(phoneStr)) {
            tv_no_data.setVisibility(View.VISIBLE)
            lv_phonelist.setVisibility(View.GONE)
            v_phone.setVisibility(View.GONE)
        } else {
            tv_no_data.setVisibility(View.GONE)
            lv_phonelist.setVisibility(View.VISIBLE)
            val list: ArrayList<PhoneListBean> = ArrayList<PhoneListBean>()
            val phoneArr = phoneStr.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (i in phoneArr.indices) {
                if (areaList != null) {
                    list.add(PhoneListBean(phoneArr[i], areaList[i]))
                } else {
                    list.add(PhoneListBean(phoneArr[i], null))
                }
            }

            val mAdapter = PhoneListAdapter((pfll.target as Activity), list)
            lv_phonelist.setAdapter(mAdapter)
            v_phone.setVisibility(View.GONE)
        }

        // The item listener gets the joined string, including the trailing '/', not the split
        // list.
        lv_phonelist.setOnItemClickListener(PhoneItemClickListener(pfll, phoneStr, dialog))

        dialog.setContentView(layout)
        dialog.setCanceledOnTouchOutside(true)

        // Tapping outside the dialog or on dg_line_callphone dismisses it.
        line_callphone.setOnClickListener(DismissClickListener(dialog))
        dialog.show()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. Uri.encode escapes characters
     * such as '#' so they stay part of the number and are not read as URI syntax.
     */
    @JvmStatic
    fun callPhone(activity: FragmentActivity, phone: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            var s = SpUtils.getResString(R.string.something_error)
            if (s == null) {
                s = "toast null"
            } else if (s.isEmpty()) {
                s = "toast nothing"
            }
            ToastUtils.showShort(s)
        }
    }

    /**
     * A null or empty amount gives "". Otherwise the result is built by appendStringCharWrapped
     * from the currency symbol, a ' ' character and the amount.
     */
    @JvmStatic
    fun prependCurrencySymbol(amount: String?): String {
        return if (!TextUtils.isEmpty(amount)) {
            val builder = StringBuilder()

            unnamed.StringUtils.appendStringCharWrapped(builder, AppConfig.currencySymbol, ' ', amount!!)
        } else {
            ""
        }
    }

    @JvmStatic
    fun setTitleAndContent(title: String, content: String, textView: TextView) {
        // The exclusive span ends at title.length, so the appended content does not inherit the
        // black color.
        val spannableString = SpannableStringBuilder(title)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    textView.getContext(),
                    R.color.black
                )
            ),
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.append(content)
        textView.text = spannableString
    }

    @JvmStatic
    fun setStrikeThroughText(textView: TextView, string: String) {
        // setFlags replaces all paint flags, so any other flag set on this paint earlier is
        // cleared.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG)
        textView.setText(string)
    }

    /**
     * Thresholds on now minus created: under 1 minute gives "just now", then whole minutes, hours
     * and days, and from 7 days on the plain date. Example: 5,400,000 ms (90 min) gives 1 hour,
     * because of integer division. A created time in the future is negative, so it also reads
     * "just now". Parse failures, including null, are rethrown as RuntimeException.
     */
    @JvmStatic
    fun formatRelativeTime(context: Context, getCreated: String?): String {
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val newformat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf.parse(getCreated)
            val now = Date(System.currentTimeMillis())
            val nowNum = now.getTime()
            val diff = nowNum - date.getTime()
            if (diff < 60 * 1000L) {
                return context.getResources()
                    .getString(R.string.goods_detail_review_time_just_now)
            } else if (diff < 3600 * 1000L) {
                val minute = diff / (60 * 1000L)
                return context.getResources()
                    .getString(R.string.goods_detail_review_time_min_ago, (minute).toString())
            } else if (diff < 24 * 3600 * 1000L) {
                val hour = diff / (3600 * 1000L)
                return context.getResources()
                    .getString(R.string.goods_detail_review_time_hour_ago, (hour).toString())
            } else if (diff < 7 * 24 * 3600 * 1000L) {
                val day = diff / (24 * 3600 * 1000L)
                return context.getResources()
                    .getString(R.string.goods_detail_review_time_day_ago, (day).toString())
            } else {
                val newDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                return newDate
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Unlike formatDateMonthDayYear, a parse failure returns the input unchanged. The output uses
     * English locale rules.
     */
    @JvmStatic
    fun formatDateEnglish(time: String): String {
        var time = time
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss")
        try {
            val date1 = sdf.parse(time)
            val newFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            time = newFormat.format(date1)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return time
    }

    /**
     * The image span covers only the first of the two leading spaces. The second space separates
     * the icon from the text. The bounds are set first because the span draws the drawable at its
     * bounds, sized here to its minimum dimensions.
     */
    @JvmStatic
    fun createIconPrefixText(context: Context, iconRes: Int, text: String?): SpannableString {
        val drawable = context.getResources().getDrawable(iconRes)
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        val centeredImageSpan = VerticalCenteredImageSpan(drawable)
        var prefix = "  "
        prefix = unnamed.StringUtils.concatStrings(prefix, text)
        val spannableString = SpannableString(prefix)
        spannableString.setSpan(centeredImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 时间相减，输出结果： B - A = 天数
     * @param timeA 毫秒
     * @param timeB 毫秒
     */
    @JvmStatic
    fun daysBetween(timeA: Long?, timeB: Long?): Long {
        val d1 = Date(timeA!!)
        var formatTimeA: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val formatTextA = formatTimeA.format(d1)

        formatTimeA = SimpleDateFormat("yyyy-MM-dd")
        val d2 = Date(timeB!!)
        val formatTextB = SimpleDateFormat("yyyy-MM-dd").format(d2)
        val sd1 = formatTimeA.parse(formatTextA)
        val sd2 = formatTimeA.parse(formatTextB)
        var days = 0L
        if (sd1 != null && sd2 != null) {
            // 将两个日期转换为毫秒值
            val time1: Long = sd1.getTime()
            val time2: Long = sd2.getTime()

            // 计算两个日期相差的毫秒数
            val diff: Long = time2 - time1

            // 一天的毫秒数
            val millisecondsInADay = (1000 * 60 * 60 * 24)

            // 计算天数
            days = diff / millisecondsInADay.toLong()
        }
        return days
    }

    /**
     * A null Editable counts as blank.
     */
    @JvmStatic
    fun isEmptyEditable(editable: Editable?): Boolean {
        val text: String = if (editable != null) {
            editable.toString()
        } else {
            ""
        }
        return isBlank(text)
    }

    /**
     * trim with <= ' ' strips only space and ASCII control characters. Other Unicode whitespace,
     * such as a non-breaking space, counts as content.
     */
    @JvmStatic
    fun isBlank(s: String?): Boolean {
        if (s == null) {
            return true
        }
        if (s.trim { it <= ' ' }.isEmpty()) {
            return true
        }
        return false
    }

    /**
     * The corner radius is R.dimen.dp_8 converted to pixels.
     */
    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String) {
        val radius =
            imageView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_8)
        val requestOptions =
            a_2.b(R.mipmap.placeholder, R.mipmap.placeholder)
        val transformedRequestOptions = requestOptions.u(RoundedCornersTransformation(radius), true)
        a_2.k(imageView, url, transformedRequestOptions, imageView)
    }

    @JvmStatic
    fun loadProductImage(imageView: ImageView, url: String) {
        val requestOptions = RequestOptions().placeholder(R.mipmap.product_background_flow)
            .error(R.mipmap.product_background_flow)
        a_2.k(imageView, url, requestOptions, imageView)
    }

    @JvmStatic
    fun loadCroppedImage(imageView: ImageView, url: String) {
        val radius =
            imageView.getContext().getResources().getDimensionPixelSize(R.dimen.dp_8)
        val requestOptions =
            a_2.b(R.mipmap.placeholder, R.mipmap.placeholder)
        val transformedRequestOptions =
            unnamed.StringUtils.applyRequestTransform(radius, requestOptions, true)
        a_2.k(
            imageView,
            url,
            transformedRequestOptions,
            imageView
        )
    }

    /**
     * Glide's RoundedCorners rejects a radius of 0 or less, so such values load without the corner
     * transform.
     */
    @JvmStatic
    fun loadImageWithCorners(imageView: ImageView, url: String, corners: Int) {
        val requestOptions: RequestOptions
        if (corners <= 0) {
            requestOptions = RequestOptions().placeholder(R.mipmap.placeholder)
                .error(R.mipmap.placeholder)
        } else {
            requestOptions =
                a_2.b(R.mipmap.placeholder, R.mipmap.placeholder)
                    .u(RoundedCorners(corners), true)
        }
        a_2.k(imageView, url, requestOptions, imageView)
    }

    @JvmStatic
    fun loadImageWithPlaceholder2(imageView: ImageView, url: String) {
        val requestOptions = RequestOptions().placeholder(R.mipmap.placeholder2)
            .error(R.mipmap.placeholder2)
        a_2.k(imageView, url, requestOptions, imageView)
    }

    @JvmStatic
    fun loadImageResource(imageView: ImageView, resourceId: Int) {
        ImageLoader.requestsForView(imageView).loadResource(resourceId).into(imageView)
    }

    @JvmStatic
    fun loadImageUrl(imageView: ImageView, url: String?) {
        ImageLoader.requestsForView(imageView).loadUrl(url).into(imageView)
    }

    /**
     * Null or empty highlightedText leaves the current text untouched. A null suffixVal is
     * appended as the text "null".
     */
    @JvmStatic
    fun TextView.setHighlightedText(
        context: Context,
        prefixVal: String?,
        suffixVal: String?,
        highlightedText: String?
    ) {
        if (TextUtils.isEmpty(highlightedText)) return
        val spannableStringBuilder =
            SpannableStringBuilder(prefixVal).append(" ")
        // highStart is taken after the separating space, so only highlightedText is colored. The
        // suffix added after the exclusive span stays uncolored.
        val highStart = spannableStringBuilder.length
        spannableStringBuilder.append(highlightedText)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.CE60039
                )
            ), highStart, highStart + (highlightedText?.length ?: 0),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(" " + suffixVal)
        setText(spannableStringBuilder)
    }


    /**
     * statusBarColor stays 0, which is transparent and has luminance 0. So dark is always true
     * here, and the light-status-bar flag is always cleared. Contexts that are not an Activity are
     * ignored.
     */
    @JvmStatic
    fun setLightStatusBar(context: Context?) {
        if (context is Activity) {
            var statusBarColor = 0
            val window: Window = context.window
            // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
            // the translucent flags are cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val decorViewFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // Assigning here replaces every previous system UI flag before the light-status-bar
            // bit is adjusted below.
            window.decorView.systemUiVisibility = decorViewFlags
            window.statusBarColor = statusBarColor
            val dark = ColorUtils.calculateLuminance(statusBarColor) < 0.5
            val decorView: View = window.decorView
            val systemUiVisibility: Int = decorView.systemUiVisibility

            if (dark) {
                decorView.systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                decorView.systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    @JvmStatic
    fun setLeftDrawable(textView: TextView, drawableResId: Int?) {
        // A null id clears all four compound drawables, not only the left one.
        if (drawableResId == null) {
            textView.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable: Drawable? =
                ContextCompat.getDrawable(textView.getContext(), drawableResId)
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to the intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                textView.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    @JvmStatic
    fun setRightDrawable(textView: TextView, drawableResId: Int?) {
        // A null id clears all four compound drawables, not only the right one.
        if (drawableResId == null) {
            textView.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable: Drawable? =
                ContextCompat.getDrawable(textView.getContext(), drawableResId)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                textView.setCompoundDrawables(null, null, drawable, null)
            }
        }
    }

    @JvmStatic
    fun setSmallHint(editText: EditText, hintText: String) {
        val spannableString = SpannableString(hintText)
        // 11 is in dip, because the second argument is true. Only the hint is resized; typed text
        // keeps the view's own size.
        spannableString.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        editText.setHint(SpannedString(spannableString))
    }

    @JvmStatic
    fun setMediumHint(textView: TextView, hintText: String) {
        val spannableString = SpannableString(hintText)
        spannableString.setSpan(
            AbsoluteSizeSpan(13, true),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setHint(SpannedString(spannableString))
    }


    @JvmStatic
    fun setIndentedText(context: Context, textView: TextView, text: String) {
        val spannableStringBuilder = SpannableStringBuilder(text)
        // Only the first line is indented by dp_50; following lines get a margin of 0.
        spannableStringBuilder.setSpan(
            LeadingMarginSpan.Standard(
                context.getResources().getDimensionPixelOffset(R.dimen.dp_50),
                0
            ), 0,
            spannableStringBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setText(spannableStringBuilder)
    }

    // Currency symbol in front of the formatted amount; only the symbol part gets the given text size
    @JvmStatic
    fun TextView.setPrefixedText(inputText: String?, amountOverPriceSize: Int) {
        if (!TextUtils.isEmpty(inputText)) {
            val spannableStringBuilder = SpannableStringBuilder(AppConfig.currencySymbol)
                .append(" ")
            val suffixStart = spannableStringBuilder.length
            spannableStringBuilder.append(AppInfoUtils.formatAmountString(inputText))
            // amountOverPriceSize is a dimension resource id, resolved to pixels here, not a pixel
            // size itself. Null or empty input leaves the view unchanged.
            spannableStringBuilder.setSpan(
                AbsoluteSizeSpan(getResources().getDimensionPixelOffset(amountOverPriceSize)),
                0, suffixStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setText(spannableStringBuilder)
        }
    }

    /**
     * Nothing happens when the activity is null or finishing, the URL is empty, or the decor view
     * is not visible. The icon is attached only when parent is non-null.
     */
    @JvmStatic
    fun flyImageAnimation(
        activity: Activity?,
        imgUrl: String?,
        beginView: View?,
        parent: ViewGroup?,
        endLocation: IntArray?
    ) {
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(imgUrl)) {
            return
        }

        val decorView: View = activity.getWindow().getDecorView()
        if (decorView.getVisibility() != View.VISIBLE) {
            return
        }

        // 图标
        val iv = ImageView(activity)
        val size = activity.getResources().getDimensionPixelOffset(R.dimen.dp_36)
        val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(size, size)

        parent?.addView(iv, params)

        val options = RequestOptions()
            .placeholder(R.mipmap.placeholder_circle)
            .error(R.mipmap.placeholder_circle)
            .circleCrop()
        val request = ImageLoader.retrieverFor(activity)
            .get(activity)
            .loadUrl(imgUrl!!)
        request.applyOptions(options)
        request.into(iv)

        val endLoc = IntArray(2)
        // The end point is beginView's screen position. A null beginView leaves it at (0, 0).
        beginView?.getLocationOnScreen(endLoc)

        var startX: Int = AppInfoUtils.getScreenWidth(activity) / 2
        var startY: Int
        val mDefaultDisplay = (activity
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val mDisplaySize = Point()
        mDefaultDisplay.getSize(mDisplaySize)
        startY = mDisplaySize.y / 2


        // A two-element endLocation replaces the screen-center default as the start point.
        if (endLocation != null && endLocation.size == 2) {
            startX = endLocation[0]
            startY = endLocation[1]
        }
        val endX = endLoc[0].toFloat()
        val endY = endLoc[1].toFloat()

        val path = Path()
        path.moveTo(startX.toFloat(), startY.toFloat())
        // The control point sits at the horizontal midpoint and at the start's height, so the icon
        // leaves horizontally and curves toward the end point.
        path.quadTo(((startX + endX) / 2), startY.toFloat(), endX, endY)

        val objectRef = Ref.ObjectRef<PathMeasure>()
        val pathMeasure = PathMeasure(path, false)
        objectRef.element = pathMeasure
        val duration = 700L

        // The animated value runs from 0 to the path length in pixels over 700 ms.
        val valueAnimator = ValueAnimator.ofFloat(0F, pathMeasure.length)
        valueAnimator.setDuration(duration)
        val updateListener: PathUpdateListener = PathUpdateListener(objectRef, iv)
        valueAnimator.addUpdateListener(updateListener)
        valueAnimator.addListener(RemoveViewOnEndListener(parent, iv))
        valueAnimator.start()
    }

    /**
     * Gson consults its factories in list order and uses the first that handles a type. Reversing
     * each list puts the most recently registered adapters ahead of earlier ones. The Double and
     * Int adapters are registered before the lists are copied, so they take part in this order.
     */
    @JvmStatic
    fun buildGson() {
        GsonUtils.initGson()
        this.gson = GsonUtils.gson
    }

    /**
     * The Gson is built on the first call, and later calls return the same instance. The class
     * lock keeps two threads that both see null from building it twice. Calling buildGson directly
     * replaces the instance.
     */
    @JvmStatic
    fun getGson(): Gson? {
        if (gson == null) {
            synchronized(StringUtils::class.java) {
                if (gson == null) {
                    buildGson()
                }
            }
        }
        return gson
    }
}
