/*
 * Keeps one Toast for the process, built lazily from an application context that is cached on
 * first use or found by reflection. Every toast method ends in showText and differs only by
 * gravity. The text helpers format amounts with AppConfig's separators and currency symbol, parse
 * dates in fixed patterns and build spans. The image helpers hand Glide RequestOptions to
 * ImageLoader. Many public methods only delegate to another one with the same arguments. Only the
 * toast state and the Gson instance live between calls.
 */
package com.transsion.shopnc.utils

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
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
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.egatee.store.R
import com.google.gson.Gson
import config.AppConfig
import imageloader.ImageLoader
import kotlin.jvm.internal.Ref
import java.math.BigDecimal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's toasts, and the small text, image, phone and animation helpers that screens share.
 * One toast is reused for the whole process, made from the application context.
 */
object ToastUtils {
    @JvmField
    var toast: Toast? = null

    /**
     * The text last put into the toast, compared as a String so the same words in another
     * CharSequence type do not trigger setText.
     */
    private var lastToastMessage: CharSequence? = null
    /**
     * Cached so that later calls without a context can still show toasts.
     */
    private var appContext: Context? = null
    /**
     * Created on the first getGson call, under the class lock.
     */
    private var gson: Gson? = null

    /** The application context: from the last context given, else the running application. */
    private fun context(context: Context?): Context? {
        if (context != null) {
            // Keeping the application context rather than an activity means the cached context and
            // toast do not hold a screen alive. A context whose applicationContext is null is kept
            // as it is.
            appContext = context.applicationContext ?: context
        } else if (appContext == null) {
            appContext = try {
                // Reflection on ActivityThread.currentApplication. Any exception leaves appContext
                // null, so the lookup is tried again on the next call.
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
            } catch (e: Exception) {
                null
            }
        }
        return appContext
    }

    /** Places [toast] near the vertical center, where the app's toasts sit; the caller shows it. */
    @JvmStatic
    fun configure(toast: Toast?) {
        // Zero offsets put the toast exactly at the vertical center; a null toast is ignored.
        toast?.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
    }

    /**
     * Null or empty messages and a missing context show nothing. The same text shown again only
     * re-shows the toast; other text is swapped into it.
     */
    private fun showText(context: Context?, msg: CharSequence?, gravity: Int) {
        if (TextUtils.isEmpty(msg)) return
        val ctx = context(context) ?: return
        val current = toast
        if (current == null) {
            // The first toast fixes the short duration; later calls change only its text and
            // gravity.
            val created = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
            toast = created
            lastToastMessage = msg
            created.setGravity(gravity, 0, 0)
            created.show()
        } else {
            // setText is skipped for unchanged text, but show is still called so the toast appears
            // again.
            if (msg.toString() != lastToastMessage?.toString()) {
                lastToastMessage = msg
                current.setText(msg)
            }
            // Gravity is set on every show because callers ask for different positions: center
            // vertical, center or bottom.
            current.setGravity(gravity, 0, 0)
            current.show()
        }
    }

    @JvmStatic
    fun show(msg: CharSequence?) = showText(null, msg, Gravity.CENTER_VERTICAL)

    @JvmStatic
    fun show(resId: Int) {
        // The string is resolved from the application context; an unknown id throws from
        // getString.
        val ctx = context(null) ?: return
        showText(ctx, ctx.getString(resId), Gravity.CENTER_VERTICAL)
    }

    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) = showText(context, msg, Gravity.CENTER_VERTICAL)

    /**
     * This and the following overloads all go through show, so the rules for empty text, a missing
     * context and toast reuse apply to each of them.
     */
    @JvmStatic
    fun shortShow(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showMessage(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showMessage(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showError(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showSuccessToast(context: Context?, msg: CharSequence?) = show(context, msg)

    /** Nothing is shown for a missing or finishing activity. */
    @JvmStatic
    fun showToastOnActivity(activity: Activity?, msg: CharSequence?) {
        // A finishing activity's context would still work, but the toast is skipped so nothing
        // appears over a closing screen.
        if (activity == null || activity.isFinishing) return
        show(activity, msg)
    }

    /** Shown only when called on the main thread; failures are printed, not thrown. */
    @JvmStatic
    fun showToastSafely(context: Context?, msg: CharSequence?) {
        try {
            // Calls from other threads are dropped, not posted to the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                show(context, msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gravity.CENTER centers both ways, unlike the vertical-only centering used by show.
     */
    @JvmStatic
    fun showToastCenter(msg: CharSequence?) = showText(null, msg, Gravity.CENTER)

    @JvmStatic
    fun showToastCenter(context: Context?, msg: CharSequence?) = showText(context, msg, Gravity.CENTER)

    @JvmStatic
    fun showToastBottom(msg: CharSequence?) = showText(null, msg, Gravity.BOTTOM)

    /** Null, or only spaces and control characters. */
    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s == null || s.toString().trim { it <= ' ' }.isEmpty()

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = TextUtils.isEmpty(s)

    @JvmStatic
    fun isNotEmpty(s: CharSequence?): Boolean = !TextUtils.isEmpty(s)

    /** Blank values and the text "null" count as empty. */
    @JvmStatic
    fun isEmptyValue(s: CharSequence?): Boolean = isBlank(s) || "null" == s.toString().trim()

    /**
     * A null editable becomes empty text. Like every isBlank check here, tabs and newlines count
     * as blank, but a no-break space does not, because the trim only drops characters up to the
     * space character.
     */
    @JvmStatic
    fun isEmptyEditable(editable: Editable?): Boolean = isBlank(editable?.toString() ?: "")

    /** yyyy-MM-dd... to MM/dd/yyyy; blank or unparseable input gives "". */
    @JvmStatic
    fun formatDateMonthDayYear(time: String?): String {
        if (isBlank(time)) return ""
        return try {
            // parse reads only the leading day and ignores any trailing time. Input is parsed in
            // the default locale; output is written with Locale.ENGLISH.
            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(SimpleDateFormat("yyyy-MM-dd").parse(time!!)!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /** yyyy-MM-dd HH:mm:ss to MM/dd/yyyy; an unparseable time is returned as it is. */
    @JvmStatic
    fun formatTime(time: String?): String {
        if (time == null) return ""
        return try {
            // Input must reach the seconds. Text that stops earlier fails, and the original string
            // comes back untouched.
            SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)!!)
        } catch (e: ParseException) {
            time
        }
    }

    /**
     * How long ago [created] (yyyy-MM-dd HH:mm:ss) was: just now, minutes, hours, days, and from
     * a week on the date. An unparseable time is returned as it is.
     */
    @JvmStatic
    fun formatTime(context: Context, created: String?): String {
        if (created == null) return ""
        val date = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created)!!
        } catch (e: ParseException) {
            return created
        }
        // A time in the future gives a negative difference, which falls into the first branch and
        // reads as just now.
        val diff = System.currentTimeMillis() - date.time
        val res = context.resources
        return when {
            diff < 60 * 1000L -> res.getString(R.string.goods_detail_review_time_just_now)
            // Integer division floors: 150000 ms reads as 2 minutes, and in the next branch
            // 7199999 ms still reads as 1 hour.
            diff < 3600 * 1000L -> res.getString(R.string.goods_detail_review_time_min_ago, (diff / (60 * 1000L)).toString())
            diff < 24 * 3600 * 1000L -> res.getString(R.string.goods_detail_review_time_hour_ago, (diff / (3600 * 1000L)).toString())
            // From 604800000 ms (7 days) on, the date is shown as yyyy-MM-dd in the default
            // locale.
            diff < 7 * 24 * 3600 * 1000L -> res.getString(R.string.goods_detail_review_time_day_ago, (diff / (24 * 3600 * 1000L)).toString())
            else -> SimpleDateFormat("yyyy-MM-dd").format(date)
        }
    }

    /** Whole calendar days from the day of [timeA] to the day of [timeB] (milliseconds). */
    @JvmStatic
    fun daysBetween(timeA: Long?, timeB: Long?): Long {
        // Both times are cut to their local day by formatting and parsing again, so 23:00 and
        // 01:00 the next day are 1 day apart. A later timeA gives a negative count, and a null
        // time throws.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val dayA = format.parse(format.format(Date(timeA!!)))!!
        val dayB = format.parse(format.format(Date(timeB!!)))!!
        return (dayB.time - dayA.time) / (1000L * 60 * 60 * 24)
    }

    /**
     * An amount as the country writes it: trailing zeros dropped, the country's decimal separator,
     * and its grouping separator every three digits ("1234567.50" gives "1,234,567.5"). Any zero
     * is "0"; blank input gives ""; text that is not a number is returned as it is.
     */
    @JvmStatic
    fun formatAmount(amount: String?): String {
        // The null test is there for the smart cast to a non-null String; isBlank alone would
        // already return true for null.
        if (amount == null || isBlank(amount)) return ""
        val money = try {
            BigDecimal(amount.trim())
        } catch (e: NumberFormatException) {
            // Text that is not a number is returned untrimmed, as given.
            return amount
        }
        // Any zero, such as "0.00" or "-0", is caught here, before the sign handling below.
        if (money.signum() == 0) return "0"
        // toPlainString keeps numbers out of exponent form: "1000" strips to 1E+3 but prints as
        // "1000".
        val plain = money.stripTrailingZeros().toPlainString()
        // The sign is taken off first so it is not counted among the digits being grouped; it is
        // put back at the end.
        val negative = plain.startsWith("-")
        val digits = if (negative) plain.substring(1) else plain
        val point = digits.indexOf('.')
        val whole = if (point < 0) digits else digits.substring(0, point)
        val fraction = if (point < 0) "" else digits.substring(point + 1)
        val grouped = StringBuilder()
        for (i in whole.indices) {
            // A separator goes before each digit that has a multiple of three digits after it. For
            // "1234567" that is before index 1 and index 4, giving 1,234,567.
            if (i > 0 && (whole.length - i) % 3 == 0) grouped.append(AppConfig.groupingSeparator ?: ",")
            grouped.append(whole[i])
        }
        // The fraction is never grouped. A missing AppConfig separator falls back to the dot here,
        // and to the comma for grouping above.
        if (fraction.isNotEmpty()) grouped.append(AppConfig.decimalSeparator ?: ".").append(fraction)
        return (if (negative) "-" else "") + grouped
    }

    /** The currency symbol, a space and the formatted amount; blank input gives "". */
    @JvmStatic
    fun prependCurrencySymbol(amount: String?): String =
        if (amount == null || isBlank(amount)) "" else AppConfig.currencySymbol + " " + formatAmount(amount)

    @JvmStatic
    fun formatPrice(amount: String?): String = prependCurrencySymbol(amount)

    /**
     * Shows the price with its currency symbol, the symbol in the text size [symbolSizeRes] (a
     * dimension resource); blank input leaves the view as it is.
     */
    @JvmStatic
    fun setPriceText(textView: TextView, price: String?, symbolSizeRes: Int) {
        if (price == null || isBlank(price)) return
        // symbolEnd falls after the space, so the sized span covers the symbol and the space; the
        // amount keeps the view's own size.
        val builder = SpannableStringBuilder(AppConfig.currencySymbol).append(" ")
        val symbolEnd = builder.length
        builder.append(formatAmount(price))
        // getDimensionPixelOffset gives pixels, and AbsoluteSizeSpan without its dip flag reads
        // the size as pixels.
        builder.setSpan(
            AbsoluteSizeSpan(textView.resources.getDimensionPixelOffset(symbolSizeRes)),
            0, symbolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
    }

    @JvmStatic
    fun setPrefixedText(textView: TextView, price: String?, symbolSizeRes: Int) = setPriceText(textView, price, symbolSizeRes)

    /** An old price, struck through. */
    @JvmStatic
    fun setOriginalPriceText(textView: TextView, text: String?) = setStrikeThroughText(textView, text)

    /** One Gson for the app. */
    @JvmStatic
    fun getGson(): Gson {
        synchronized(ToastUtils::class.java) {
            // The lock makes concurrent first calls share one instance instead of each building
            // its own.
            return gson ?: Gson().also { gson = it }
        }
    }

    /**
     * toInt truncates: 36 dp at density 1.5 is 54 px, and 8 dp at density 1.33 is 10.64, giving
     * 10.
     */
    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    /** [text] behind the icon [iconRes], drawn at its own size and centered on the line. */
    @JvmStatic
    fun createIconPrefixText(context: Context, iconRes: Int, text: String?): SpannableString {
        // A missing drawable throws on the !!. Bounds must be set before the span can draw the
        // drawable.
        val drawable = ContextCompat.getDrawable(context, iconRes)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // The first space is drawn as the icon; the second leaves a gap before the text.
        val spannableString = SpannableString("  " + text)
        spannableString.setSpan(VerticalCenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /** The name of a package offer, behind the package icon. */
    @JvmStatic
    fun setPackageTitle(context: Context, textView: TextView, name: String?) {
        textView.text = createIconPrefixText(context, R.mipmap.package_offer, name)
    }

    @JvmStatic
    fun setPackageProductName(context: Context, textView: TextView, name: String?) =
        setPackageTitle(context, textView, name)

    @JvmStatic
    fun setProductName(context: Context, textView: TextView, name: String?) =
        setPackageTitle(context, textView, name)

    /** [title] in black, followed by [content]. */
    @JvmStatic
    fun setStyledText(title: String, content: String, textView: TextView) {
        val builder = SpannableStringBuilder(title)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.black)),
            0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the title is colored; the appended content keeps the view's text color.
        builder.append(content)
        textView.text = builder
    }

    private fun setDrawable(textView: TextView, drawableResId: Int?, index: Int) {
        // A null id clears all four compound drawables.
        if (drawableResId == null) {
            textView.setCompoundDrawables(null, null, null, null)
            return
        }
        val drawable: Drawable = ContextCompat.getDrawable(textView.context, drawableResId) ?: return
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // Only the requested side gets a drawable (0 left, 2 right); the other sides are cleared,
        // so setting the right icon removes a left one.
        val drawables = arrayOfNulls<Drawable>(4)
        drawables[index] = drawable
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

    @JvmStatic
    fun setLeftDrawable(textView: TextView, drawableResId: Int?) = setDrawable(textView, drawableResId, 0)

    @JvmStatic
    fun setStartDrawable(textView: TextView, drawableResId: Int?) = setDrawable(textView, drawableResId, 0)

    @JvmStatic
    fun setStartIcon(textView: TextView, drawableResId: Int?) = setDrawable(textView, drawableResId, 0)

    @JvmStatic
    fun setRightDrawable(textView: TextView, drawableResId: Int?) = setDrawable(textView, drawableResId, 2)

    /** The text struck through, as an old price. */
    @JvmStatic
    fun setStrikeThroughText(textView: TextView, text: String?) {
        // The flags are assigned rather than added, so other paint flags on the view are replaced.
        // The strike stays on for later text set on the same view.
        textView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        textView.text = text
    }

    @JvmStatic
    fun setStrikeText(textView: TextView, text: String?) = setStrikeThroughText(textView, text)

    @JvmStatic
    fun setUnderlineText(textView: TextView, text: String?) = setStrikeThroughText(textView, text)

    private fun sizedHint(hintText: String, sizeDip: Int): SpannedString {
        val spannableString = SpannableString(hintText)
        // The true flag reads the size as dip, so the hint's size does not follow the text size.
        spannableString.setSpan(AbsoluteSizeSpan(sizeDip, true), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SpannedString makes an immutable copy for the hint.
        return SpannedString(spannableString)
    }

    /** A hint in 11dip, whatever the size of the typed text. */
    @JvmStatic
    fun setSmallHint(editText: EditText, hintText: String) {
        editText.hint = sizedHint(hintText, 11)
    }

    /** A hint in 13dip. */
    @JvmStatic
    fun setLabelText(textView: TextView, hintText: String) {
        textView.hint = sizedHint(hintText, 13)
    }

    /** The first line indented by 50dp. */
    @JvmStatic
    fun setIndentedText(context: Context, textView: TextView, text: String) {
        val builder = SpannableStringBuilder(text)
        // LeadingMarginSpan.Standard(first, rest) indents the first line by 50 dp and the rest by
        // 0.
        builder.setSpan(LeadingMarginSpan.Standard(dp(context, 50f), 0), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = builder
    }

    /** Draws behind a transparent status bar, with light (white) status bar icons. */
    @JvmStatic
    fun setLightStatusBar(context: Context?) {
        // Only an Activity has a window here; any other context, and null, are ignored.
        if (context !is Activity) return
        val window = context.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // These layout flags let content draw under the status bar; the light-bar flag is worked
        // out below.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val statusBarColor = 0
        window.statusBarColor = statusBarColor
        val decorView = window.decorView
        // Color 0 is fully transparent black with luminance 0, below 0.5, so this branch always
        // clears the light-status-bar flag.
        decorView.systemUiVisibility = if (ColorUtils.calculateLuminance(statusBarColor) < 0.5) {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @JvmStatic
    fun setupActivity(activity: Activity) = setLightStatusBar(activity)

    private fun load(imageView: ImageView, url: Any?, options: RequestOptions) {
        val request = ImageLoader.with(imageView).load(url)
        request.applyOptions(options)
        request.into(imageView)
    }

    /**
     * The same drawable is shown while loading and when loading fails.
     */
    private fun placeholder(res: Int): RequestOptions = RequestOptions().placeholder(res).error(res)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) = load(imageView, url, placeholder(R.mipmap.placeholder))

    /** Rounded by [corners] pixels; 0 or less loads it square. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, corners: Int) = loadImageWithCorners(imageView, url, corners)

    @JvmStatic
    fun loadImageWithCorners(imageView: ImageView, url: String?, corners: Int) {
        var options = placeholder(R.mipmap.placeholder)
        // Corners of 12 round the picture by 12 px; 0 or a negative count skips the transform.
        if (corners > 0) options = options.transform(RoundedCorners(corners))
        load(imageView, url, options)
    }

    /**
     * The 8 dp radius is converted to pixels for the current screen.
     */
    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?) =
        loadImageWithCorners(imageView, url, dp(imageView.context, 8f))

    /**
     * Transforms apply in order: the picture is center-cropped to the view first and then rounded,
     * so the rounding lands on the visible edges.
     */
    @JvmStatic
    fun loadCroppedImage(imageView: ImageView, url: String?) =
        load(imageView, url, placeholder(R.mipmap.placeholder).transform(CenterCrop(), RoundedCorners(dp(imageView.context, 8f))))

    @JvmStatic
    fun loadProductImage(imageView: ImageView, url: String?) =
        load(imageView, url, placeholder(R.mipmap.product_background_flow))

    /**
     * circleCrop crops the loaded picture to a circle.
     */
    @JvmStatic
    fun loadHeadImage(imageView: ImageView, url: String?) =
        load(imageView, url, placeholder(R.mipmap.placeholder_circle).circleCrop())

    @JvmStatic
    fun loadImageResource(imageView: ImageView, resourceId: Int) {
        ImageLoader.with(imageView).loadResource(resourceId).into(imageView)
    }

    @JvmStatic
    fun loadImageRes(imageView: ImageView, resourceId: Int) = loadImageResource(imageView, resourceId)

    @JvmStatic
    fun loadImageUrl(imageView: ImageView, url: String?) {
        ImageLoader.with(imageView).loadUrl(url).into(imageView)
    }

    /** Opens the dialer with [phone] filled in; the number is not called. */
    @JvmStatic
    fun call(activity: Activity, phone: String?) {
        if (TextUtils.isEmpty(phone)) return
        try {
            // Uri.encode escapes characters such as '#' and spaces so the whole number stays
            // inside the tel: URI. ACTION_DIAL only fills in the dialer and needs no call
            // permission.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed start, such as no dialer app, prints the error and shows a generic toast.
            show(activity, activity.getString(R.string.something_error))
        }
    }

    @JvmStatic
    fun callPhone(activity: Activity, phone: String) = call(activity, phone)

    /** Opens [link] in the browser. */
    @JvmStatic
    fun openLink(activity: Activity, link: String?) {
        if (TextUtils.isEmpty(link)) return
        try {
            // With no app able to open the link, the error is only printed; unlike call, no toast
            // is shown.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * [phone] holds entries split by '/', each "label:number". A list of them is shown, with the
     * matching entry of [areaList] under each when given; tapping one opens the dialer with it.
     */
    @JvmStatic
    fun showPhoneListDialog(activity: Activity, phone: String, areaList: List<String?>?) {
        // Empty pieces are dropped, so "A:1//B:2" gives two entries.
        val entries = phone.split("/").filter { it.isNotEmpty() }
        if (entries.isEmpty()) return
        // The number is the text after the last colon, trimmed; an entry with no colon is used
        // whole.
        val numbers = entries.map { it.substringAfterLast(':').trim() }
        // Items and numbers are built from the same entries in the same order, so the tapped index
        // picks the matching number.
        val items = entries.mapIndexed { i, entry ->
            val area = areaList?.getOrNull(i)
            if (area.isNullOrEmpty()) entry else entry + "\n" + area
        }.toTypedArray<CharSequence>()
        // Cancel has no listener and only closes the list.
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                call(activity, numbers[which])
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * This and the overloads below all open the same phone list.
     */
    @JvmStatic
    fun showToast(activity: Activity, phone: String, areaList: List<String?>?) = showPhoneListDialog(activity, phone, areaList)

    @JvmStatic
    fun callPhone(activity: Activity, phone: String, areaList: List<String?>?) = showPhoneListDialog(activity, phone, areaList)

    @JvmStatic
    fun dial(activity: Activity, phone: String, areaList: List<String?>?) = showPhoneListDialog(activity, phone, areaList)

    @JvmStatic
    fun showTip(activity: Activity, phone: String, areaList: List<String?>?) = showPhoneListDialog(activity, phone, areaList)

    /**
     * The context is cast to Activity; any other context throws ClassCastException.
     */
    @JvmStatic
    fun showCallDialog(context: Context, phone: String, areaList: List<String?>?) =
        showPhoneListDialog(context as Activity, phone, areaList)

    @JvmStatic
    fun showContactDialog(activity: Activity, phone: String, areaList: List<String?>?) = showPhoneListDialog(activity, phone, areaList)

    /**
     * The picture [imgUrl] flies in a curve from [endLocation] (or the screen center) to
     * [beginView], the cart, in 700 ms, inside [parent], and is removed there. Nothing happens
     * for a missing or finishing activity or an empty url.
     */
    @JvmStatic
    fun flyImageAnimation(activity: Activity?, imgUrl: String?, beginView: View?, parent: ViewGroup?, endLocation: IntArray?) {
        if (activity == null || activity.isFinishing || TextUtils.isEmpty(imgUrl)) return
        // A screen whose window is not visible skips the animation as well.
        if (activity.window.decorView.visibility != View.VISIBLE) return
        val iv = ImageView(activity)
        val size = dp(activity, 36f)
        // A null parent leaves the picture unattached, though the animation still runs.
        parent?.addView(iv, ViewGroup.LayoutParams(size, size))
        load(iv, imgUrl, placeholder(R.mipmap.placeholder_circle).circleCrop())

        val endLoc = IntArray(2)
        // A null beginView leaves the end point at 0, 0, the screen's top-left corner.
        beginView?.getLocationOnScreen(endLoc)
        val metrics = activity.resources.displayMetrics
        var startX = metrics.widthPixels / 2
        var startY = metrics.heightPixels / 2
        // endLocation is used only with exactly two values; otherwise the flight starts at the
        // screen center.
        if (endLocation != null && endLocation.size == 2) {
            startX = endLocation[0]
            startY = endLocation[1]
        }
        val endX = endLoc[0].toFloat()
        val endY = endLoc[1].toFloat()
        val path = Path()
        path.moveTo(startX.toFloat(), startY.toFloat())
        // The control point sits halfway across at the start height, so the path curves. From
        // (540, 1170) to (100, 80), it bends through a control point at (320, 1170).
        path.quadTo((startX + endX) / 2, startY.toFloat(), endX, endY)
        val pathMeasure = PathMeasure(path, false)
        // The update listener receives the PathMeasure through this ObjectRef holder.
        val objectRef = Ref.ObjectRef<PathMeasure>()
        objectRef.element = pathMeasure
        // The animated value is a distance along the path, from 0 to its full length.
        val valueAnimator = ValueAnimator.ofFloat(0f, pathMeasure.length)
        valueAnimator.duration = 700L
        valueAnimator.addUpdateListener(PathUpdateListener(objectRef, iv))
        valueAnimator.addListener(RemoveViewOnEndListener(parent, iv))
        valueAnimator.start()
    }

    @JvmStatic
    fun addCartAnim(activity: Activity?, imgUrl: String?, beginView: View?, parent: ViewGroup?, endLocation: IntArray?) =
        flyImageAnimation(activity, imgUrl, beginView, parent, endLocation)

    @JvmStatic
    fun showAddCartAnim(activity: Activity?, imgUrl: String?, beginView: View?, parent: ViewGroup?, endLocation: IntArray?) =
        flyImageAnimation(activity, imgUrl, beginView, parent, endLocation)

    @JvmStatic
    fun showAddCartAnimation(activity: Activity?, imgUrl: String?, beginView: View?, parent: ViewGroup?, endLocation: IntArray?) =
        flyImageAnimation(activity, imgUrl, beginView, parent, endLocation)
}
