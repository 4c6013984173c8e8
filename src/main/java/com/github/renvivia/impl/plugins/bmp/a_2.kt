/*
 * Provides independent static helpers with no shared state: integer arithmetic, string building
 * and formatting, image request options, single-entry and read-only map copies, loading an image
 * into a view, an EditText emptiness check, and checks that throw ClassCastException. @JvmStatic
 * makes each one callable from Java as a static method.
 */
package com.github.renvivia.impl.plugins.bmp

import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView

import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

import kotlin.coroutines.CoroutineContext

import imageloader.ImageLoader

abstract class a_2 {
    companion object {
        /**
         * Adds i and i2, subtracts i3, then divides by i4 with truncating integer division, so
         * a(10, 5, 3, 4) = 12 / 4 = 3; an i4 of zero throws ArithmeticException.
         */
        @JvmStatic
        fun a(i: Int, i2: Int, i3: Int, i4: Int): Int {
            return ((i + i2) - i3) / i4
        }

        /**
         * Uses i as the placeholder shown while loading and i2 as the image shown when the load
         * fails.
         */
        @JvmStatic
        fun b(i: Int, i2: Int): RequestOptions {
            return RequestOptions().placeholder(i).error(i2)
        }

        @JvmStatic
        fun d(str: String, i: Int, str2: String, i2: Int): String {
            return str + i + str2 + i2
        }

        /**
         * Passes only the first size arguments to the format: copyOf truncates, or pads with
         * nulls, so args ["a", "b"] with size 1 format only "a".
         */
        @JvmStatic
        fun e(args: Array<Any?>, size: Int, string: String, replacement: String): String {
            val format = String.format(string, *args.copyOf(size))
            return format
        }

        /**
         * A null obj appends the text "null", so f(null, "x") builds "nullx".
         */
        @JvmStatic
        fun f(obj: String?, str: String): StringBuilder {
            return StringBuilder().append(obj.toString()).append(str)
        }

        @JvmStatic
        fun g(cls: Class<*>?, httpSnifferWrapper: Any?): HashMap<*, *> {
            val singletonMap = HashMap<Any?, Any?>()
            singletonMap.put(cls, httpSnifferWrapper)
            return singletonMap
        }

        /**
         * Copies map before wrapping it, so later changes to the argument do not show in the
         * result.
         */
        @JvmStatic
        fun i(map: HashMap<Any?, Any?>): Map<Any?, Any?> {
            return Collections.unmodifiableMap(HashMap<Any?, Any?>(map))
        }

        @JvmStatic
        fun j() {
        }

        /**
         * The request is built from the first view, but the image goes into imageView2, which must
         * be non-null or !! throws.
         */
        @JvmStatic
        fun k(imageView: ImageView?, str: String?, requestOptions: BaseRequestOptions<*>, imageView2: ImageView?) {
            val request = ImageLoader.forView(imageView).load(str)
            request.applyOptions(requestOptions)
            request.into(imageView2!!)
        }

        // The following checks fail the cast for any non-null value.
        @JvmStatic
        fun l(obj: Any?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun m(job: Any?) {
            if (job != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun n(obj: Any?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun o(obj: Any?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun p(obj: Any?) {
            if (obj != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun q(obj: Any?) {
            throw ClassCastException()
        }

        @JvmStatic
        fun r(obj: Any?) {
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
    }
}
