/*
 * Lets a debug screen view, edit and switch the server addresses the app talks to. On start,
 * initData loads the saved EnvironmentConfigBean, or builds one from string resources.
 * showEnvironment then fills the API field and a four-row list of page addresses. Button clicks
 * change the shared environment field. Save copies the typed values back into it, and
 * applyEnvironment stores the bean and pushes its addresses into ApiConfig and ApiClient.
 */
package com.transsion.shopnc.aftersale.setenv

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiClient
import com.egatee.store.R
import com.transsion.shopnc.aftersale.info.AfterSalesDetailVm
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivitySettingEnvironmentBinding
import com.transsion.shopnc.utils.SpUtils
import config.ApiConfig
import kotlinx.android.synthetic.main.activity_setting_environment.*

/**
 * 测试环境切换调试页面
 */
class TestEnvironmentDebugActivity:BaseMVVMActivity<AfterSalesDetailVm, ActivitySettingEnvironmentBinding>(){

    // The config being edited. initData sets it before any click can read it, and reset replaces
    // it.
    private lateinit var environment: EnvironmentConfigBean

    // Adapter for the address list. showEnvironment replaces it on each call, so save always reads
    // rows from the list currently on screen.
    private var adapter: SettingEnvironmentAdapter? = null

    override fun initData(b: Bundle?) {
        // Reads the bean under the same key that applyEnvironment writes. A missing bean falls
        // back to resource defaults, which are shown but not stored until reset or save.
        var config = SpUtils.getObject(EnvironmentConfigBean::class.java, "key_environment_bean") as EnvironmentConfigBean?
        if (config == null){
            config = createDefaultConfig()
        }
        environment = config
        showEnvironment(config)
    }

    fun onEnvironmentClick(view: View) {
        when (view.id) {
            R.id.btnApiJdeTest -> {
                // After this, save reads the API address from etApiJdeTest instead of
                // etApiSimbdaTest.
                environment.apiType = 1
                btnApiJdeTest.setText("已选")
            }
            R.id.btnTestReset -> {
                val bean = createDefaultConfig()
                environment = bean
                applyEnvironment(bean)
                showEnvironment(bean)
            }
            R.id.btnTestSave -> {
                environment.type = 0
                if (environment.apiType == 0){
                    environment.apiUrl = etApiSimbdaTest.text.toString()
                } else {
                    environment.apiUrl = etApiJdeTest.text.toString()
                }
                // Rows 0 to 3 follow the order in which showEnvironment builds the list: html,
                // pay, matata, seller.
                val htmlUrlEt = adapter?.getViewByPosition(0, R.id.tvSettingEnvEdit) as EditText
                environment.htmlUrl = htmlUrlEt.text.toString()
                val payUrlEt = adapter?.getViewByPosition(1, R.id.tvSettingEnvEdit) as EditText
                environment.payUrl = payUrlEt.text.toString()
                val mataUrlEt = adapter?.getViewByPosition(2, R.id.tvSettingEnvEdit) as EditText
                environment.matataUrl = mataUrlEt.text.toString()
                val sellerUrlEt = adapter?.getViewByPosition(3, R.id.tvSettingEnvEdit) as EditText
                environment.sellerUrl = sellerUrlEt.text.toString()
                applyEnvironment(environment)
            }
            else -> {
            }
        }
    }

    override fun initViewModel() {
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_setting_environment
    }
    // The API address comes from the activity's resources and the page addresses from the
    // application's resources. Both trailing numeric fields start at 0.
    private fun createDefaultConfig(): EnvironmentConfigBean {
        val apiUrl = resources.getString(R.string.docurl)
        val htmlUrl = application.resources.getString(R.string.htmlUrl)
        val payUrl = application.resources.getString(R.string.payUrl)
        var matataUrl = application.resources.getString(R.string.matataUrl)
        var sellerUrl = application.resources.getString(R.string.sellerUrl)
        return EnvironmentConfigBean(apiUrl, htmlUrl, payUrl, matataUrl, sellerUrl, 0, 0)
    }

    private fun showEnvironment(config: EnvironmentConfigBean) {
        environment = config
        etApiSimbdaTest.setText(config.apiUrl)
        val list = mutableListOf(
                SettingEnvironmentBean("egatee-h5", config.htmlUrl), // htmlUrl
                SettingEnvironmentBean("pay-h5", config.payUrl), // payUrl
                SettingEnvironmentBean("matata-h5", config.matataUrl), // matataUrl
                SettingEnvironmentBean("seller-h5", config.sellerUrl) // sellerUrl
        )
        rvTestEnvList.layoutManager = LinearLayoutManager(this)
        adapter = SettingEnvironmentAdapter()
        adapter?.bindToRecyclerView(rvTestEnvList)
        adapter?.setNewData(list.toMutableList<Any>())
    }



    companion object {
        // 保存环境配置并切换各接口地址
        fun applyEnvironment(bean: EnvironmentConfigBean) {
            // Stored under the key initData reads, so the next visit to this screen shows these
            // values.
            SpUtils.putObject(bean, "key_environment_bean")
            ApiConfig.baseUrl = bean.apiUrl
            // Must follow the docUrl assignment, since it passes ApiConfig.baseUrl.
            ApiClient.setBaseUrl(ApiConfig.baseUrl)
            ApiConfig.htmlUrl = bean.htmlUrl
            ApiConfig.payUrl = bean.payUrl
            ApiConfig.matataUrl = bean.matataUrl
            ApiConfig.sellerUrl = bean.sellerUrl
        }

    }
}
