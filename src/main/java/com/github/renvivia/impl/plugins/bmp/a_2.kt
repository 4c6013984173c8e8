package com.github.renvivia.impl.plugins.bmp

import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView

import com.bumptech.glide.request.b_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.internal.firebase_auth_api.n1_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.zzbl
import com.google.common.collect.k5_2

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.ServiceConfigurationError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.internal.r_2
import kotlinx.coroutines.v_2

import params.AthenaParams
import imageloader.ImageLoader

abstract class a_2 {
    companion object {
        @JvmStatic
        fun a(i: Int, i2: Int, i3: Int, i4: Int): Int {
            // Integer division truncates toward zero, e.g. a(7, 5, 2, 3) = (12 - 2) / 3 = 3; an i4
            // of zero throws ArithmeticException.
            return ((i + i2) - i3) / i4
        }

        @JvmStatic
        fun b(i: Int, i2: Int): b_2 {
            return b_2().i(i).m(i2)
        }

        @JvmStatic
        fun c(value: zzbl, i: Int, list: ArrayList<Any?>, i2: Int): Any? {
            // z runs first for its effect on list, then index i2 is read; an i2 outside the list
            // throws IndexOutOfBoundsException.
            n3_2.z(i, value.name, list)
            return list[i2]
        }

        @JvmStatic
        fun d(str: String, i: Int, str2: String, i2: Int): String {
            // Plain concatenation, e.g. d("a", 1, "b", 2) gives "a1b2".
            return str + i + str2 + i2
        }

        @JvmStatic
        fun e(args: Array<Any?>, size: Int, string: String, replacement: String): String {
            // Only the first size args are used; a size larger than args pads with nulls, which
            // format prints as "null".
            val format = String.format(string, *args.copyOf(size))
            return format
        }

        @JvmStatic
        fun f(obj: String?, str: String): StringBuilder {
            // A null obj is appended as the text "null".
            return StringBuilder().append(obj.toString()).append(str)
        }

        @JvmStatic
        fun g(cls: Class<*>?, httpSnifferWrapper: AthenaParams?): HashMap<*, *> {
            val singletonMap = HashMap<Any?, Any?>()
            singletonMap.put(cls, httpSnifferWrapper)
            return singletonMap
        }

        @JvmStatic
        fun h(): Iterator<v_2> {
            // Any failure while building the instance is rethrown as ServiceConfigurationError.
            try {
                return Arrays.asList(*arrayOf<v_2>(kotlinx.coroutines.android.b_2())).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun i(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
            // The map is copied before wrapping, so later changes to the argument do not show
            // through the returned view.
            return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }

        @JvmStatic
        fun j() {
        }

        @JvmStatic
        fun k(imageView: ImageView?, str: String?, requestOptions: b_2?, imageView2: ImageView?) {
            val request = ImageLoader.forView(imageView).load(str)
            request.applyOptions(requestOptions)
            request.into(imageView2)
        }

        // The following checks fail the cast for any non-null value.
        @JvmStatic
        fun l(obj: com.google.android.gms.common.api.a_2?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun m(job: j_2?) {
            if (job != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun n(obj: com.google.android.gms.internal.firebase_auth_api.j_2?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun o(obj: n1_2?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun p(obj: u4_2?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun q(obj: k5_2?) {
            // This throws even when obj is null.
            throw ClassCastException()
        }

        @JvmStatic
        fun r(obj: Any?) {
            // This throws even when obj is null.
            throw ClassCastException()
        }

        @JvmStatic
        fun s(str: String?) {
            if (str != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun t(element: CoroutineContext.Element?) {
            if (element != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun u(editText: EditText): Boolean {
            return TextUtils.isEmpty(editText.text.toString())
        }

        @JvmStatic
        fun v(): Iterator<r_2> {
            return try {
                Arrays.asList(*arrayOf<r_2>(kotlinx.coroutines.android.a_2())).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }
    }
}
