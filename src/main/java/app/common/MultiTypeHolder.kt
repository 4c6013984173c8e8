/*
 * Keeps two untyped slots, first and second, whose contents are fixed by the type code chosen at
 * construction. Each method casts the slots back to what its variant stores. The Int constructor
 * fills the slots that findItem and toJson (code 15) and release (the default branch) read.
 * readSetting, get, i and n expect slots passed in through a three-argument constructor. No method
 * checks type before casting, so calling a method on a holder built for another variant makes a
 * cast fail. Of the methods, only g branches on type, treating 6 apart from every other code.
 */
package app.common

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.measurement.internal.h3_2
import com.google.firebase.auth.internal.zzbn
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.transsion.ga.ErrorReporter
import config.ConfigHolder
import config.ConfigItem
import kotlinx.coroutines.b0_2
import logging.LoggerHolder
import n3.k_2
import org.json.JSONObject
import app.click2.u_2
import app.click2.v_2
import unnamed.StringUtils
import app.util.AppInfoUtils
import java.lang.ref.ReferenceQueue
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Holder with two untyped slots whose meaning depends on [type];
 * each constructor sets up one variant.
 */
class MultiTypeHolder : com.google.android.datatransport.runtime.dagger.internal.b_2, p4.b_2, p4.g_2, j_2 {
    /**
     * Set by every constructor; among the methods only g reads it.
     */
    @JvmField
    var type: Int = 0

    /**
     * Holds a ConfigHolder for code 15, the lock map for the default branch, or the m3_2 source
     * that readSetting needs.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    /**
     * Gives the same result as the other three-argument constructor; only the parameter order
     * differs, so the position of the Int decides which overload is picked.
     */
    constructor(second: Any?, first: Any?, type: Int) {
        this.type = type
        this.second = second
        this.first = first
    }

    constructor(callable: u_2) {
        type = 4
        // The latch is created before the task is submitted, because the task receives this holder
        // and may start at once on the executor from v_2.d().
        second = CountDownLatch(1)
        v_2.d().execute(FutureTask(com.airbnb.lottie.h_2(2, this, callable)))
    }

    /**
     * Same as the two-argument form with no prefix, so the same 23-character check applies.
     */
    constructor(tag: String) : this(tag, null)

    constructor(tag: String, prefix: String?) {
        type = 7
        // A 24-character tag throws before first or second is set, while exactly 23 characters
        // passes.
        if (tag.length > 23) {
            throw IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23))
        }
        first = tag
        // An empty prefix is stored as null, the same as no prefix, so second is either null or
        // non-empty.
        second = if (prefix != null && prefix.length > 0) prefix else null
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            8 -> {
                // Initial capacity 16, load factor 0.75 and concurrency level 10, with a
                // ReferenceQueue kept alongside in second.
                first = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
                second = ReferenceQueue<Any>()
            }
            // Code 13 leaves both slots null.
            13 -> {
            }
            15 -> {
                // findItem and toJson read these two slots, so they only work on this variant.
                first = ConfigHolder()
                second = CopyOnWriteArrayList<Any?>()
            }
            else -> {
                // release casts first to a mutable map and second to x5.c_2, which matches only
                // this branch.
                first = HashMap<Any?, Any?>()
                second = x5.c_2(5)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun findItem(id: Int): ConfigItem? {
        // A null or empty list returns null without scanning.
        val items = second as List<ConfigItem>?
        if (items != null && items.size > 0) {
            for (item in items) {
                // The scan is linear, and with duplicate ids the earliest entry in the list wins.
                if (item.id == id) {
                    return item
                }
            }
        }
        return null
    }

    fun toJson(): String {
        return try {
            val json = JSONObject()
            // Nests the ConfigHolder JSON under one key. Any exception, including a failed cast,
            // is logged and reported, and an empty string is returned instead.
            json.put("global_config", (first as ConfigHolder).toJson())
            json.toString()
        } catch (e: Exception) {
            LoggerHolder.logger.error(Log.getStackTraceString(e))
            ErrorReporter.report("toJSON", e)
            ""
        }
    }

    /** Takes a byte array from the pool in [second], or allocates one when there is no pool. */
    fun obtainBytes(size: Int): ByteArray {
        val pool = second as com.bumptech.glide.load.engine.bitmap_recycle.g_2?
        if (pool == null) {
            return ByteArray(size)
        }
        return pool.d(size, ByteArray::class.java) as ByteArray
    }

    @Suppress("UNCHECKED_CAST")
    fun release(key: String) {
        // Count bookkeeping runs under this holder's monitor. The returned lock's a is unlocked
        // only after the block exits, so the monitor is not held during unlock.
        val writeLock = synchronized(this) {
            val found = (first as MutableMap<Any?, Any?>)[key]
            b0_2.i(found)
            val lock = found as w0.b_2
            val held = lock.b
            // b counts the threads interested in this key's lock, and releasing at zero or below
            // throws.
            if (held < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + key
                        + ", interestedThreads: " + lock.b)
            }
            // A count of 2 becomes 1 and the entry stays in the map; a count of 1 becomes 0 and
            // the entry is removed.
            lock.b = held - 1
            if (lock.b == 0) {
                val removed = (first as MutableMap<Any?, Any?>).remove(key) as w0.b_2
                // The object removed under the key must be the very one just decremented. It is
                // then handed to n on the x5.c_2 in second.
                if (removed != lock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + key)
                }
                (second as x5.c_2).n(removed)
            }
            lock
        }
        writeLock.a.unlock()
    }

    /** Reads one setting by key, using the shared cache and falling back to the content provider. */
    fun readSetting(): Any? {
        // first must be an m3_2 whose b is a Context, and second must be the key string.
        val source = first as m3_2
        val key = second as String
        val contentResolver = (source.b as Context).contentResolver
        var version: Any? = null
        var value: String? = null
        // All cache state is static on g3_2, so the lock is taken on that class rather than on
        // this holder.
        synchronized(g3_2::class.java) {
            // The first call creates the map and a fresh version token, and registers f3_2(0) on
            // g3_2.a, including descendant URIs.
            if (g3_2.e == null) {
                g3_2.d.set(false)
                g3_2.e = HashMap()
                g3_2.j = Any()
                contentResolver.registerContentObserver(g3_2.a, true, f3_2(0))
            } else if (g3_2.d.getAndSet(false)) {
                g3_2.e.clear()
                g3_2.f.clear()
                g3_2.g.clear()
                g3_2.h.clear()
                g3_2.i.clear()
                g3_2.j = Any()
            }
            // The token is captured inside the lock and later passed to g3_2.a along with the
            // query result.
            version = g3_2.j
            // A key already in the map is answered from it even when its value is null, so a
            // cached miss skips the query.
            if (g3_2.e.containsKey(key)) {
                val cached = g3_2.e[key] as String?
                if (cached != null) {
                    value = cached
                }
                return value
            }
        }
        // The query runs after the lock is released, with the key as the only selection argument;
        // column 1 of the first row is read.
        val cursor: Cursor? = contentResolver.query(g3_2.a, null, null, arrayOf(key), null)
        if (cursor != null) {
            try {
                // With no row, null is stored for the key; with a row, its string is stored.
                if (!cursor.moveToFirst()) {
                    g3_2.a(version, key, null)
                } else {
                    var setting: String? = cursor.getString(1)
                    if (setting != null && setting.equals(null)) {
                        setting = null
                    }
                    g3_2.a(version, key, setting)
                    if (setting != null) {
                        value = setting
                    }
                }
            } finally {
                // The cursor is closed on every path, including when getString or the store
                // throws.
                cursor.close()
            }
        }
        // Returns null when the cursor is null, has no row or holds no value.
        return value
    }

    override fun g(task: p4.h_2): Any? {
        // Only code 6 takes the first branch, and every other code follows the second.
        when (type) {
            6 -> {
                val client = first as n3.a_2
                val data = second as Bundle
                var result = task
                // The original task is returned unless n() is true and its j() result is a Bundle
                // containing google.messenger. In that case client.a(data) is chained with
                // o(k_2.a, retrofit2.a_2.g).
                if (task.n()) {
                    val bundle = task.j() as Bundle?
                    if (bundle != null && bundle.containsKey("google.messenger")) {
                        result = client.a(data).o(k_2.a, retrofit2.a_2.g)
                    }
                }
                return result
            }
            else -> {
                // When n() is true this branch ends in StringUtils.fail and a
                // NullPointerException. Otherwise the message of the exception from i() becomes a
                // failed task wrapping zzbn.
                if (task.n()) {
                    StringUtils.fail(task.j())
                    throw NullPointerException()
                }
                val exception = task.i()
                b0_2.k(exception)
                val message = exception.message
                b0_2.k(message)
                return AppInfoUtils.failedTask(zzbn(message))
            }
        }
    }

    override fun get(): Any {
        // Both slots are resolved with get() on every call, and their results build a new y2.f_2.
        val context = (first as c9.a_2).get() as Context
        val options = (second as c9.a_2).get()
        return y2.f_2(context, options as y2.d_2)
    }

    override fun i(settings: Any?): p4.h_2 {
        val result: p4.h_2
        // Both branches return a completed task holding null; only the non-null branch works on
        // the controller first.
        if ((settings as com.google.firebase.crashlytics.internal.settings.a_2?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            result = AppInfoUtils.completedTask(null)
        } else {
            // Reaches the controller through second's c and then its c. first must be the Executor
            // passed to controller.k.d.
            val controller = ((second as h3_2).c as k.a_2).c as com.google.firebase.crashlytics.internal.common.h_2
            com.google.firebase.crashlytics.internal.common.h_2.b(controller)
            controller.k.d(null, first as Executor)
            controller.o.d(null)
            result = AppInfoUtils.completedTask(null)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun n(): Any {
        // first holds the declared map type, so EnumMap<Color, String> yields a new empty EnumMap
        // keyed by the Color class.
        val mapType = first
        // A raw type, or a key argument that is not a Class such as a wildcard, throws
        // JsonIOException.
        if (mapType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + (first as Type).toString())
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + (first as Type).toString())
        }
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }
}
