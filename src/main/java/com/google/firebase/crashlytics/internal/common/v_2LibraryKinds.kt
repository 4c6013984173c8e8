/*
 * Holds one untyped target and an int kind, and each method casts target to the type it needs, so
 * calling a method that does not match the target throws ClassCastException. The constructors pick
 * the pairing: a Context wraps the app-id shared preferences as kind 2 and runs the restore check
 * at once; TimeUnit, or no argument, builds a k_2 as kind 13; p_2 is kind 3. The other methods
 * forward task outcomes, queue work on a retrofit2 dispatcher, encode JSON, set refresh-layout
 * colours, and push edited text into a view model. clearStateOnRestore and clearPreferences share
 * the instance monitor.
 */
package com.google.firebase.crashlytics.internal.common

import actions.ActionConsumer
import actions.PendingAction
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.databinding.ActivityMvvmSampleBindingImpl
import json.JsonEncoderConfig
import json.JsonEncoderContext
import scheduler.TaskScheduler
import com.google.android.gms.tasks.TaskCompletionSource
import tasks.TaskCallback
import com.google.android.gms.tasks.Task
import v4.TaskHolder
import java.io.File
import java.io.IOException
import java.io.Writer
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * The kinds un-merged from v_2 that nothing in the app constructs: the Play services task
 * forwarder, the retrofit call adapter, the Firebase Messaging restore check, the JSON data
 * encoder, the SmartRefresh header/footer colours, the MVVM sample two-way binding and the
 * action kinds of accept.
 */
class v_2LibraryKinds(@JvmField val target: Any?, @JvmField var kind: Int) : TaskCallback,
    InverseBindingListener,
    ActionConsumer, retrofit2.e_2 {

    /**
     * The argument o is ignored; the only action is running target as a PendingAction.
     */
    override fun accept(o: Any?) {
            (target as PendingAction).run()
    }

    /**
     * Returns target itself, so for this use target must already be a Type.
     */
    override fun e(): Type {
        return target as Type
    }

    /**
     * Any task that is not successful takes the exception branch.
     */
    override fun handleResult(taskResult: Task<*>): Any? {
        if (taskResult.isSuccessful()) {
            ((target as TaskHolder)._task as TaskCompletionSource<Any?>).setResult(taskResult.getResult())
        } else {
            ((target as TaskHolder)._task as TaskCompletionSource<Any?>).setException(taskResult.getException())
        }
        // Result and exception are forwarded to the held task; the return value is always null.
        return null as Void?
    }


    override fun f(dispatcher: retrofit2.w_2): Any? {
        val canceller = retrofit2.h_2(dispatcher)

        // The same canceller is handed to the queued g_2 and returned to the caller.
        dispatcher.Q(retrofit2.g_2(0, this, canceller))

        return canceller
    }

    /**
     * Runs from the Context constructor after target holds the preferences. Only IOException is
     * caught, so other failures reach the caller.
     */
    fun clearStateOnRestore(context: Context) {
        // The no-backup directory is excluded from backup, so a missing marker beside non-empty
        // preferences means restored data.
        val file = File(
            ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup"
        )

        try {
            if (file.exists()) {
                // Marker present: the restore check already ran, so preferences are left
                // untouched.
                return
            }

            // createNewFile returns false if the file appeared meanwhile; only the call that
            // creates it clears state.
            if (file.createNewFile()) {
                val prefs = target as SharedPreferences

                val isEmpty: Boolean
                // Same monitor as clearPreferences, so the emptiness check never overlaps a clear.
                synchronized(this) {
                    isEmpty = prefs.all.isEmpty()
                }

                if (!isEmpty) {

                    Log.i("FirebaseMessaging", "App restored, clearing state")

                    clearPreferences()
                }
            }
        } catch (e: IOException) {
            // When creating the marker fails, the preferences stay as they are and the failure is
            // only logged, and only if debug logging is on; if no marker got created, a later
            // construction runs the check again.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {

                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    /**
     * Locks the same monitor as the emptiness check. commit writes synchronously, and its boolean
     * result is not used.
     */
    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    /**
     * Builds a new JsonEncoderContext on each call from the config's encoders and its
     * null-skipping flag, then encodes, closes, and flushes the underlying jsonWriter so the
     * output reaches out.
     */
    @Throws(IOException::class)
    fun writeJson(out: Writer, value: Any?) {
        val d = target as JsonEncoderConfig
        val newWriter = JsonEncoderContext(
            out,
            d.objectEncoders,
            d.valueEncoders,
            d.fallbackEncoder,
            d.ignoreNullValues
        )
        newWriter.encode(value)
        newWriter.close()
        newWriter.jsonWriter.flush()
    }

    /**
     * The header and footer setters share one lazily created Paint in z0 but store their colours
     * in separate fields, I0 and H0. For example, setHeaderBackgroundColor(0) with z0 null leaves
     * z0 null but still sets I0 to 0. Both return this for chaining.
     */
    fun setHeaderBackgroundColor(primaryColor: Int): v_2LibraryKinds {
        val b = target as SmartRefreshLayout
        // Paint is created lazily, only for a non-zero colour; zero leaves z0 null.
        if (b.z0 == null && primaryColor != 0) {
            b.z0 = Paint()
        }
        b.I0 = primaryColor
        return this
    }

    fun setFooterBackgroundColor(primaryColor: Int): v_2LibraryKinds {
        val b = target as SmartRefreshLayout
        if (b.z0 == null && primaryColor != 0) {
            b.z0 = Paint()
        }
        b.H0 = primaryColor
        return this
    }

    /**
     * n0 is replaced by its unNotify result only when it is marked notifyed; otherwise it stays
     * the same.
     */
    fun resetDimensionStatus(): v_2LibraryKinds {
        val b = target as SmartRefreshLayout
        if (b.n0.notifyed) {
            b.n0 = b.n0.unNotify()
        }
        return this
    }

    /**
     * Copies the first edit text's current text into viewModel.textLiveData, so the edited text
     * flows from the view back into the model.
     */
    override fun onChange() {
        val binding = target as ActivityMvvmSampleBindingImpl
        val textString = TextViewBindingAdapter.getTextString(binding.firstEditText)
        val viewModel = binding.viewModel
        // With no view model or live data, the edited text is dropped.
        if (viewModel != null) {
            val textLiveData = viewModel.textLiveData
            if (textLiveData != null) {
                textLiveData.value = textString
            }
        }

    }

    /**
     * The chain () → MINUTES → k_2(TaskScheduler.DEFAULT, unit) → kind 13 means each of these
     * constructors ends with a k_2 target.
     */
    constructor(timeUnit: TimeUnit) : this(okhttp3.internal.connection.k_2(TaskScheduler.DEFAULT, timeUnit))

    /**
     * Kind 13 marks the k_2 delegate; the no-argument form uses minutes.
     */
    constructor(delegate: okhttp3.internal.connection.k_2) : this(delegate, 13)

    constructor() : this(TimeUnit.MINUTES)

    /**
     * Kind 2 marks the preferences target; the restore check runs once target is set.
     */
    constructor(context: Context) : this(context.getSharedPreferences("com.google.android.gms.appid", 0), 2) {
        clearStateOnRestore(context)
    }

    constructor(value: com.google.gson.internal.bind.p_2) : this(value, 3)

}
