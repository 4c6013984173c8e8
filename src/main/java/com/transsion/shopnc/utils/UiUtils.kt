/*
 * Both methods reach hidden framework members through reflection and keep no state. The first
 * reads the internal Window attribute set through the activity's theme and passes the resulting
 * TypedArray to ActivityInfo's hidden check. The second rewrites the orientation held in the
 * activity's private ActivityInfo field. Any exception is printed and turned into a false result.
 */
package com.transsion.shopnc.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import java.lang.reflect.Method

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity; the base
 * activities ask isTranslucentOrFloating first and then clear the orientation with fixOrientation.
 */
object UiUtils {

    /** Whether the activity's window style is translucent or floating; false on any reflection failure. */
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleable = Class.forName("com.android.internal.R\$styleable")
            // The static field is read with a null receiver and holds the attribute ids of the
            // Window styleable.
            val styleables = styleable.getField("Window")[null] as IntArray
            val ta = activity.obtainStyledAttributes(styleables)
            val m: Method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            // The hidden method is static, so it is invoked with a null receiver; a non-Boolean
            // result fails the cast and lands in the catch.
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    /** Clears the activity's requested orientation; true when it was cleared. */
    @JvmStatic
    fun fixOrientation(activity: Activity): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val info = field[activity] as ActivityInfo
            // The object read from the field is changed in place, and nothing is written back to
            // the field.
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
