/*
 * Base screen that pairs a ViewModel with a data-binding layout for each subclass. onCreate fixes
 * orientation on Android 8.0, styles the status bar and applies the saved locale. It then creates
 * the ViewModel from the class's first type argument and inflates the subclass layout, inside a
 * shared toolbar layout unless isToolbarEnabled says no. Finally it hands the intent extras to
 * initData. Outgoing intents are tagged with the sending class, and one progress dialog serves
 * loading states until destroy.
 */
package com.transsion.shopnc.base.mvvm

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.databinding.ActivityBaseMvvmBinding
import com.transsion.shopnc.env.LanguageUtils
import com.transsion.shopnc.goods.dbr.DbrProductListActivity
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.utils.UiUtils
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * description : 基于[ViewModel]的基础类
 */
abstract class BaseMVVMActivity<VM : BaseViewModel, VDB : ViewDataBinding> : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    /*
        Android 8.0 上透明或者悬浮样式的activity，要先修复下orientation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // These steps run before super.onCreate. On API 26, a translucent or floating window has
        // its orientation fixed first.
        if (Build.VERSION.SDK_INT == 26) {
            if (UiUtils.isTranslucentOrFloating(this)) {
                UiUtils.fixOrientation(this)
            }
        }
        //Sets the status bar color
        window.statusBarColor = Color.WHITE;
        //set Status bar can change text color
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

        super.onCreate(savedInstanceState)

        LanguageUtils.setLocale(this, LanguageUtils.getSavedLocale())

        mContext = this
        // Takes the first type argument of the direct superclass. A subclass must therefore extend
        // this class directly with concrete types; one level further down, the superclass is not
        // parameterized and this cast fails.
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application))
                .get((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)

        // Runs before any layout is set, so initViewModel cannot use mBinding yet.
        initViewModel()

        // 数字为 BR 中的变量id
        if (isToolbarEnabled()) {
            // DataBindingUtil.setContentView calls the overridden setContentView below, which also
            // assigns toolbar. The subclass layout is then inflated and attached inside
            // R.id.container.
            toolbarBind = DataBindingUtil.setContentView(this, R.layout.activity_base_mvvm)
            toolbarBind.setVariable(3, this)
            toolbarBind.setVariable(13, createToolbarConfig())
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutId2(),
                    findViewById(R.id.container), true)
        } else {
            // Without the toolbar, the subclass layout is the whole content view, and toolbar and
            // toolbarBind stay unassigned.
            mBinding = DataBindingUtil.setContentView(this, getLayoutId2())
        }
        mBinding.lifecycleOwner = this
        mBinding.setVariable(3, this)

        // initData never receives null. A launch without extras gets an empty Bundle.
        val bundle = intent?.extras ?: Bundle()
        initData(bundle)
    }
    fun unlockScreenOrientation() {
        try {
            // Reaches Activity's private mActivityInfo by reflection and sets its orientation to
            // unspecified. Any failure is printed and otherwise ignored.
            val f: Field = Activity::class.java.getDeclaredField("mActivityInfo")
            f.isAccessible = true
            val ai = f.get(this) as ActivityInfo
            ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            f.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检测 是否为 透明的 或者 悬浮的 样式（仅 Android 8.0）
     */
    fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        // Only on API 26, it reads the hidden Window styleable array and passes the styled
        // attributes to ActivityInfo's static isTranslucentOrFloating. Other versions, or any
        // reflection error, give false.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                val styleableClass = ActivityInfo::class.java
                val styleable = Class.forName("com.android.internal.R\$styleable")
                val windowField = styleable.getField("Window")
                val styleables = windowField[null] as IntArray
                val ta = obtainStyledAttributes(styleables)
                val m: Method = styleableClass.getMethod("isTranslucentOrFloating", TypedArray::class.java)
                m.isAccessible = true
                isTranslucentOrFloating = m.invoke(null, ta) as Boolean
                m.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return isTranslucentOrFloating
    }
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API 26, orientation requests from translucent or floating screens are dropped rather
        // than passed on.
        if (Build.VERSION.SDK_INT == 26 && UiUtils.isTranslucentOrFloating(this)) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    /**
     * 跳转可携带来源
     * @param intent Intent
     */
    override fun startActivity(intent: Intent?) {
        // The extra holds this screen's class name, or null when the sender is HomeActivity.
        intent?.putExtra("GXNewBaseActivity_From", getExtraFrom(intent))
        super.startActivity(intent)
    }

    /**
     * 跳转可携带来源
     * @param intent Intent
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        intent?.putExtra("GXNewBaseActivity_From", getExtraFrom(intent))
        super.startActivityForResult(intent, requestCode)
    }

    private fun getExtraFrom(intent: Intent?): String? {
        return if (HomeActivity::class.java.name == javaClass.name) {
            null
        } else {
            javaClass.name
        }
    }
    override fun onDestroy() {
        // Dismissed while the window still exists, and the field is cleared so the dialog is not
        // shown again.
        progressDialog?.run {
            dismiss()
            progressDialog = null
        }
        super.onDestroy()
    }

    protected abstract fun getLayoutId2(): Int

    protected abstract fun initData(bundle: Bundle?)

    protected abstract fun initViewModel()

    open fun onReturnClick(view: View) {
        onBackPressed()
    }

    open fun rightBtnClick(view: View) = Unit

    open fun isToolbarEnabled(): Boolean {
        // Every screen except DbrProductListActivity gets the shared toolbar. Both onCreate and
        // setContentView check this.
        return this !is DbrProductListActivity
    }

    /**
     * @return toolbar上需要显示的title
     */
    open fun getTitleText(): String {
        return this.title.toString()
    }

    /**
     * 各个Activity需要使用不同的toolbar配置时，可以复写此方法返回不同的配置，
     * 默认用[getTitleText]来设置toolbar的title
     */
    protected open fun createToolbarConfig(): ToolbarConfig? {
        val titleText = getTitleText()
        val config: ToolbarConfig? = ToolbarConfig()
        config?.title = titleText
        return config
    }

    lateinit var mContext: Context
    lateinit var mViewModel: VM
    lateinit var mBinding: VDB
    val viewModel: VM get() = mViewModel
    val binding: VDB get() = mBinding
    lateinit var toolbarBind: ActivityBaseMvvmBinding
    lateinit var toolbar: Toolbar

    fun runOnUiThreadIfNotFinishing() {
        if (!isFinishing) {
            runOnUiThread(Runnable {

            })
        }
    }

    override fun setContentView(layoutResId: Int) {
        if (isToolbarEnabled()) {
            // With the toolbar enabled, the given layout id is ignored and the shared toolbar
            // layout is set instead.
            super.setContentView(R.layout.activity_base_mvvm)
            toolbar = findViewById(R.id.toolbar)
        } else {
            super.setContentView(layoutResId)
        }
    }


    /** Shows the screen's loading dialog (one at a time); [hideLoading] takes it away. */
    fun showLoading() {
        if (isFinishing) return
        // The dialog is built once and reused, and the user cannot cancel it. A screen that is
        // finishing shows nothing.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this).apply { setCancelable(false) }
        }
        progressDialog?.show()
    }

    fun hideLoading() {
        // Only dismisses, so the same dialog can be shown again later.
        progressDialog?.dismiss()
    }

}
