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
import com.transsion.shopnc.address.AddressListFragment
import com.transsion.shopnc.databinding.ActivityMvvmSampleBindingImpl
import com.transsion.shopnc.guide.lifecycle.V4ListenerFragment
import com.transsion.shopnc.member.account.ChangePasswordActivity
import com.transsion.shopnc.member.account.ResetPasswordActivity
import com.transsion.shopnc.utils.ToastUtils
import consumers.ValueConsumer
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import guide.GuideStepListener
import app.home.guide.NewbieGuideController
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
 * Shared implementation of several callbacks; [kind] selects the behaviour
 * where one method serves more than one use.
 */
class v_2(@JvmField val target: Any?, @JvmField var kind: Int) : TaskCallback, ValueConsumer, OnRefreshListener,
    InverseBindingListener, GuideStepListener, com.transsion.shopnc.member.account.FocusCallback,
    ActionConsumer, com.transsion.shopnc.member.account.AccountContactClickListener, retrofit2.e_2 {

    override fun advance() {
        val controller = target as NewbieGuideController
        // With an empty step list the bound is -1, so the else branch finishes the guide at once.
        if (controller.currentIndex < controller.steps.size - 1) {
            controller.currentIndex++
            controller.showCurrent()
        } else {
            // On the last step the callback runs before the listener fragment is removed and
            // isShowing cleared.
            controller.callback?.apply()
            val fragment = controller.fragment
            if (fragment != null) {
                val fm = fragment.childFragmentManager
                //region 移除监听器
                val tag = fm.findFragmentByTag("listener_fragment") as V4ListenerFragment?
                if (tag != null) {
                    // Allowing state loss lets the removal go ahead even after the fragment's
                    // state has been saved.
                    fm.beginTransaction().remove(tag).commitAllowingStateLoss()
                }
                //endregion
            }
            // Cleared on every finishing path, including when no fragment is attached.
            controller.isShowing = false

        }
    }

    override fun accept(o: Any?) {
        // Only kind 10 reads the argument, as a toast message; other kinds ignore it.
        if (kind == 10) {
            val msg = o as String
            ToastUtils.showToastSafely(target as ResetPasswordActivity, msg)
        } else
            (target as PendingAction).run()
    }

    override fun onFocusLost() {
        val passwordActivity = target as ChangePasswordActivity
        // Validation is skipped for an empty old-password field and while adding an account.
        if (!TextUtils.isEmpty(passwordActivity.oldPasswordItem.editText) && !passwordActivity.isAddAccount) {
            passwordActivity.validatePassword(passwordActivity.oldPasswordItem)
        }
    }

    override fun onFocusGained() {


    }

    override fun e(): Type {
        return target as Type
    }

    override fun handleResult(taskResult: Task<*>): Any? {
        if (taskResult.isSuccessful()) {
            ((target as TaskHolder)._task as TaskCompletionSource<Any?>).setResult(taskResult.getResult())
        } else {
            ((target as TaskHolder)._task as TaskCompletionSource<Any?>).setException(taskResult.getException())
        }
        // Result and exception are forwarded to the held task; the return value is always null.
        return null as Void?
    }

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        AddressListFragment.loadAddresses(target as AddressListFragment)
    }

    override fun f(dispatcher: retrofit2.w_2): Any? {
        val canceller = retrofit2.h_2(dispatcher)

        // The same canceller is handed to the queued g_2 and returned to the caller.
        dispatcher.Q(retrofit2.g_2(0, this, canceller))

        return canceller
    }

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
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {

                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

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

    fun setHeaderBackgroundColor(primaryColor: Int): v_2 {
        val b = target as SmartRefreshLayout
        // Paint is created lazily, only for a non-zero colour; zero leaves z0 null.
        if (b.z0 == null && primaryColor != 0) {
            b.z0 = Paint()
        }
        app.crashreport.I0 = primaryColor
        return this
    }

    fun setFooterBackgroundColor(primaryColor: Int): v_2 {
        val b = target as SmartRefreshLayout
        if (b.z0 == null && primaryColor != 0) {
            b.z0 = Paint()
        }
        app.crashreport.H0 = primaryColor
        return this
    }

    fun resetDimensionStatus(): v_2 {
        val b = target as SmartRefreshLayout
        if (b.n0.notifyed) {
            b.n0 = b.n0.unNotify()
        }
        return this
    }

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
