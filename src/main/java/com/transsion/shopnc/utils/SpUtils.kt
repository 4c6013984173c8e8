/*
 * Wraps one SharedPreferences file, named "egatee", in static helpers. The file is opened lazily
 * from the context in contextRef and cached together with a single shared editor. Until contextRef
 * holds a live context, the getters ending in 2 return their defaults, put and remove2 do nothing,
 * and helpers that use !! throw. put only stages values, while applyEditor and save persist them
 * asynchronously. putVersionCode, putObject and clear commit synchronously. Objects and lists are
 * stored as Gson JSON strings. The class also serves resource lookups through ShopApplicationLike
 * and acts as a SingleObserver that only logs.
 */
package com.transsion.shopnc.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import androidx.annotation.DimenRes
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.transsion.shopnc.env.ShopApplicationLike
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.lang.reflect.Type

class SpUtils : SingleObserver<String> {
  companion object {
    @JvmField
    var instance: SpUtils? = SpUtils()
    @JvmField
    var editor: SharedPreferences.Editor? = null
    @JvmField
    var prefs: SharedPreferences? = null
    @JvmField
    var contextRef: WeakReference<Context>? = null


    @JvmStatic
    fun getObject(cls: Class<*>, key: String): Any? {
      // A missing key reads as empty text, which Gson turns into null.
      val json: String? = getPrefs()!!.getString(key, "")
      return Gson().fromJson(json, cls)
    }

    @JvmStatic
    fun getBoolean2(key: String, defaultValue: Boolean): Boolean {
      return if (getPrefs() == null) defaultValue else getPrefs()!!.getBoolean(key, defaultValue)
    }


    @JvmStatic
    fun getInt2(defaultValue: Int, key: String): Int {
      return if (getPrefs() == null) defaultValue else getPrefs()!!.getInt(key, defaultValue)
    }

    @JvmStatic
    fun getLong2(key: String, defaultValue: Long): Long {
      return if (getPrefs() == null) defaultValue else getPrefs()!!.getLong(key, defaultValue)
    }

    @JvmStatic
    fun getString2(key: String): String {
      return getString2(key, "") ?: ""
    }

    @JvmStatic
    fun <T> getList(cls: Class<T>, keyName: String): ArrayList<T>? {
      val json: String? = getPrefs()!!.getString(keyName, "")
      // The JSON array is read as raw JsonElements, because T is erased at runtime; each element
      // is then mapped with cls.
      val type: Type = object : TypeToken<MutableList<JsonElement?>?>() {}.type
      // A missing key gives empty text, so Gson returns null and the method returns null rather
      // than an empty list.
      val jsonElements: MutableList<JsonElement?> = Gson().fromJson<MutableList<JsonElement?>>(json, type)
          ?: return null
      val mutableList: ArrayList<T> = ArrayList()
      // each stored element is converted on its own into the requested class
      for (jsonElement in jsonElements) {
        mutableList.add(Gson().fromJson(jsonElement, cls))
      }
      return mutableList
    }

    @JvmStatic
    fun applyEditor() {
      if (getEditor() != null) {
        getEditor()!!.apply()
      }
    }


    @JvmStatic
    fun put(value: Any?, key: String): SpUtils {
      if (getEditor() != null) {
        // Types not matched here, and null, are stored as text: 3.5 as a Double becomes "3.5", and
        // null becomes "". Nothing is written until applyEditor or a commit runs.
        when (value) {
          is String -> getEditor()!!.putString(key, value)
          is Int -> getEditor()!!.putInt(key, value)
          is Boolean -> getEditor()!!.putBoolean(key, value)
          is Long -> getEditor()!!.putLong(key, value)
          is Float -> getEditor()!!.putFloat(key, value)
          else -> getEditor()!!.putString(key, value?.toString() ?: "")
        }
      }
      return getInstance()
    }

    @JvmStatic
    fun getInstance(): SpUtils {
      // The singleton is rebuilt if instance was set to null.
      if (instance == null) {
        instance = SpUtils()
      }
      return instance!!
    }

    @JvmStatic
    fun getDimension2(@DimenRes id: Int): Float {
      return ShopApplicationLike.instance.applicationContext.resources.getDimension(id)
    }

    @JvmStatic
    fun getDimensionPixelSize2(@DimenRes id: Int): Int {
      // The size is converted to pixels and rounded, and any non-zero size becomes at least one
      // pixel.
      return ShopApplicationLike.instance.applicationContext.resources.getDimensionPixelSize(
          id)
    }

    @JvmStatic
    fun getEditor(): SharedPreferences.Editor? {
      // One editor is created and reused, so values staged by put build up until the next apply or
      // commit.
      if (editor == null && getPrefs() != null) {
        editor = getPrefs()!!.edit()
      }
      return editor
    }


    @JvmStatic
    fun putVersionCode(id: Int) {
      getEditor()!!.putInt("version_code", id).commit()
    }

    @JvmStatic
    fun getPrefs(): SharedPreferences? {
      // prefs stays null while the weak reference is unset or cleared. Once opened, it stays
      // cached.
      if (prefs == null && contextRef != null && contextRef!!.get() != null) {
        prefs = contextRef!!.get()!!.getSharedPreferences("egatee", Context.MODE_PRIVATE)
      }
      return prefs
    }

    @JvmStatic
    fun getResString(id: Int): String {
      return ShopApplicationLike.instance.applicationContext.resources.getString(id)
    }

    @JvmStatic
    fun getString2(
        key: String,
        defaultValue: String?,
    ): String? {
      return if (getPrefs() != null) getPrefs()!!.getString(key, defaultValue) else defaultValue
    }


    @JvmStatic
    fun save(value: Any?, key: String) {
      getInstance()
      // applyEditor persists everything staged on the shared editor, including values from earlier
      // put calls.
      put(value, key)
      applyEditor()
    }

    @JvmStatic
    fun remove2(key: String?) {
      // A null or empty key is ignored.
      if (getEditor() != null && !TextUtils.isEmpty(key)) getEditor()!!.remove(key).apply();
    }

    @JvmStatic
    fun putObject(value: Any?, key: String) {
      // Pairs with getObject and getList, which parse this JSON back.
      getEditor()!!.putString(key, Gson().toJson(value)).commit()
    }

    /** Removes every stored preference (the login page does this after switching accounts). */
    @JvmStatic
    fun clear() {
      // SharedPreferences runs clear before any staged puts on the same editor, so values staged
      // by put but not yet applied survive this call.
      getEditor()?.clear()?.commit()
    }

  }

  override fun onSubscribe(d: Disposable) {}

  /**
   * Logs under the tag "tag"; onSubscribe keeps no Disposable.
   */
  override fun onSuccess(t: String) {
    Log.d("tag", "initGoogleAdsId success: $t")
  }

  override fun onError(e: Throwable) {
    Log.e("tag", "initGoogleAdsId fail")
  }
}
