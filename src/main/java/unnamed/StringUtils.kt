/*
 * Stateless static helpers that build strings by concatenation, do small arithmetic, check
 * parameters for null, choose a Glide rounded-corner transform and describe a RecyclerView. The
 * object holds no state, so calls need no order. The append methods mutate the caller's
 * StringBuilder and return its text, while the start methods return the builder itself. Null
 * strings and objects appear as the text "null".
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlin.jvm.internal.Intrinsics

import app.util.AppInfoUtils

object StringUtils {
    // Any non-null value is rejected with a ClassCastException.
    @JvmStatic
    fun failIfNotNull(o: Any?) {
        if (o != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun checkNotNullPairs(value1: String?, name1: String, value2: String?, name2: String, value3: String?, name3: String) {
        // Each check throws NullPointerException naming its paired name; checks run in order, so
        // only the first null is reported.
        Intrinsics.checkNotNullParameter(value1, name1)
        Intrinsics.checkNotNullParameter(value2, name2)
        Intrinsics.checkNotNullParameter(value3, name3)
    }

    /**
     * A null argument becomes "null", so concatTwo(null, "a") gives "nulla".
     */
    @JvmStatic
    fun concatTwo(s: String?, s1: String?): String = s + s1

    @JvmStatic
    fun concatThree(s: String?, s1: String?, s2: String?): String = s + s1 + s2

    /**
     * Example: lerp(5f, 1f, 2f, 3f) = (5 - 1) * 2 + 3 = 11.
     */
    @JvmStatic
    fun lerp(f: Float, f1: Float, f2: Float, f3: Float): Float = (f - f1) * f2 + f3

    /**
     * Integer division truncates: mulAddDiv(3, 4, 1, 5) = 13 / 5 = 2; an i3 of zero throws
     * ArithmeticException, and the product wraps silently on overflow.
     */
    @JvmStatic
    fun mulAddDiv(i: Int, i1: Int, i2: Int, i3: Int): Int = (i * i1 + i2) / i3

    /**
     * Null's toString is "null", so lengthPlus(null, 1) returns 5.
     */
    @JvmStatic
    fun lengthPlus(s: String?, i: Int): Int = s.toString().length + i

    /**
     * Int arithmetic wraps on overflow instead of throwing.
     */
    @JvmStatic
    fun hashMix(s: String, i: Int, i1: Int): Int = (s.hashCode() + i) * i1

    @JvmStatic
    fun doNothing() {}

    @JvmStatic
    fun applyRequestTransform(i: Int, options: RequestOptions, required: Boolean): RequestOptions {
        // RoundedCorners takes i as its corner radius; optionalTransform lets Glide skip resource
        // types the transformation cannot handle, while transform requires it.
        return if (required) options.transform(RoundedCorners(i)) else options.optionalTransform(RoundedCorners(i))
    }

    @JvmStatic
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        // Mutates the caller's builder: a space, then the view, adapter, layout manager and
        // context via toString, any of which may print "null".
        builder.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
        return builder.toString()
    }

    /**
     * These concat methods seed a fresh StringBuilder with s, so no caller-owned builder changes.
     */
    @JvmStatic
    fun concatWithInt(s: String, i: Int): String = StringBuilder(s).append(i).toString()

    @JvmStatic
    fun concatWithIntAndString(s: String, i: Int, s1: String?): String {
        return StringBuilder(s).append(i).append(s1).toString()
    }

    @JvmStatic
    fun concatWithLong(s: String, l: Long): String = StringBuilder(s).append(l).toString()

    @JvmStatic
    fun concatWithFragment(s: String, fragment: Fragment?, s1: String?): String {
        return StringBuilder(s).append(fragment).append(s1).toString()
    }

    @JvmStatic
    fun concatWithObject(s: String, o: Any?): String = StringBuilder(s).append(o).toString()

    @JvmStatic
    fun concatStrings(s: String, s1: String?): String {
        return StringBuilder(s).append(s1).toString()
    }

    @JvmStatic
    fun concatStringsThree(s: String, s1: String?, s2: String?): String {
        return StringBuilder(s).append(s1).append(s2).toString()
    }

    /**
     * These methods mutate the passed builder, so repeated calls accumulate text; each return is a
     * snapshot.
     */
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, i: Int, c: Char): String {
        builder.append(i)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntString(builder: StringBuilder, i: Int, s: String?): String {
        builder.append(i)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun appendObjectString(builder: StringBuilder, o: Any?, s: String?): String {
        builder.append(o)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringChar(builder: StringBuilder, s: String?, c: Char): String {
        builder.append(s)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringCharWrapped(builder: StringBuilder, s: String?, c: Char, s1: String): String {
        builder.append(s)
        builder.append(c)
        // Only s1 is routed through AppInfoUtils.formatAmountString; s and c are appended
        // unchanged first.
        builder.append(AppInfoUtils.formatAmountString(s1))
        return builder.toString()
    }

    @JvmStatic
    fun appendStrings(builder: StringBuilder, s: String?, s1: String?): String {
        builder.append(s)
        builder.append(s1)
        return builder.toString()
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, s: String?, s1: String?, s2: String?): String {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        return builder.toString()
    }

    @JvmStatic
    fun appendListChar(builder: StringBuilder, list: List<*>?, c: Char): String {
        // Standard lists print as their toString, so [1, 2] with ';' appends "[1, 2];".
        builder.append(list)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun startBuilder(s: String?): StringBuilder = StringBuilder().append(s)

    @JvmStatic
    fun startBuilderWithIntString(s: String, i: Int, s1: String?): StringBuilder {
        // Returns the builder rather than a String, so callers can keep appending before toString.
        return StringBuilder(s).append(i).append(s1)
    }

    @JvmStatic
    fun startBuilderWithTwoInts(s: String, i: Int, s1: String?, i1: Int, s2: String?): StringBuilder {
        // Example: ("w=", 3, ",h=", 4, null) yields a builder holding "w=3,h=4null".
        return StringBuilder(s).append(i).append(s1).append(i1).append(s2)
    }

    @JvmStatic
    fun startBuilderWithStrings(s: String, s1: String?, s2: String?): StringBuilder {
        return StringBuilder(s).append(s1).append(s2)
    }
}
