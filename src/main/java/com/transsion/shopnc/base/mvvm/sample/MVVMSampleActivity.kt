/*
 * Sample screen that binds MVVMSampleViewModel into its layout and sets up a toolbar. The toolbar
 * title comes from getTitleText and its right button is labelled "add". initViewModel logs each
 * title value and shows each result as a toast. A tap on the right button shows the button's own
 * text.
 */
package com.transsion.shopnc.base.mvvm.sample

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.base.mvvm.ToolbarConfig
import com.transsion.shopnc.databinding.ActivityMvvmSampleBinding
import com.transsion.shopnc.utils.StringUtils

class MVVMSampleActivity : BaseMVVMActivity<MVVMSampleViewModel , ActivityMvvmSampleBinding>() {

    val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId2(): Int {
        return R.layout.activity_mvvm_sample
    }

    override fun initData(savedInstanceState: Bundle?) {
        val bind = binding
        val vm = viewModel
        // Hands the view model to the layout binding so the layout's expressions can reach its
        // fields.
        bind.setViewModel(vm)
    }

    override fun getTitleText(): String {
        return getString(R.string.t_login)
    }

    /**
     * The title comes from getTitleText, so the toolbar and getTitleText always give the same
     * string.
     */
    override fun createToolbarConfig(): ToolbarConfig? {
        val title = getTitleText()
        val config: ToolbarConfig? = ToolbarConfig()
        config?.title = title
        config?.rightText = "add"
        return config
    }

    override fun initViewModel() {
        val viewModel = viewModel

        // Logs each title value at error level under the class name tag.
        viewModel.titleLiveData.observe(this, Observer {
            Log.e("MVVMSampleActivity", "title:$it")
        })

        // 注册数据结果响应
        viewModel.resultData.observe(this, Observer {
            // Shows the result's toString output, so the toast text depends on how ApiResult
            // formats itself.
            StringUtils.showToastSafely(this, it.toString())
        })
    }

    override fun rightBtnClick(view: View) {
        // The cast assumes the base activity passes a Button; any other view type throws
        // ClassCastException.
        val btn = view as Button
        StringUtils.showToastSafely(this, btn.text.toString())
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
