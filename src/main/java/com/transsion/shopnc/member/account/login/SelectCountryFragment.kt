/*
 * Shows a pull-to-refresh list of countries, loaded through the activity-scoped LoginViewModel,
 * and lets the user pick one. initView registers the observers and then calls initData, which sets
 * up back handling, refresh and the adapter. Tapping a row makes it the only selected item and, if
 * it has a flag image, copies its number formats, codes and phone length into AppConfig and
 * EnvConfig at once. onNextClick applies the choice again and stores it as a BuyerInfo. It then
 * opens a pending wake-up link, or switches language and restarts login, or requests the country
 * settings; navigateToHome ends the flow.
 */
package com.transsion.shopnc.member.account.login

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import app.api.ApiClient
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.transsion.shopnc.R.id
import com.transsion.shopnc.activity.SplashActivity
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.bean.BuyerInfo
import com.transsion.shopnc.bean.CountryInfo
import com.transsion.shopnc.databinding.FragmentSelectCountryBinding
import com.transsion.shopnc.env.EnvConfig
import com.transsion.shopnc.env.retrofitnet.BaseResponseBean
import com.transsion.shopnc.env.LanguageUtils
import com.transsion.shopnc.home.HomeActivity
import com.transsion.shopnc.home.NewUserCouponDialog
import com.transsion.shopnc.utils.SpUtils
import com.transsion.shopnc.utils.ToastUtils
import com.transsion.shopnc.widget.smartrefresh.MaterialHeader
import config.AppConfig
import org.json.JSONObject
import state.IntentState

/**
 * This Fragment  is to select country.
 */
class SelectCountryFragment : BaseMVVMFragment<LoginViewModel, FragmentSelectCountryBinding>() {

    companion object {
        const val START_INDEX = 0
    }

    /**
     * Assigned in initData, which initView calls only after registering the registerResult
     * observer that fills this adapter.
     */
    lateinit var mAdapter: SelectCountryAdapter
    /**
     * Kept in a field so onDestroy can remove it.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutId3() = R.layout.fragment_select_country

    fun initData() {
        binding.setFragment(this)

        // Created enabled, so Back finishes the whole activity instead of going back through its
        // stack.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }
        // Bound to viewLifecycleOwner, so the dispatcher also drops it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)

        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).run {
            setEnableLoadMore(false)
            setEnableLoadMore(false)
            refreshHeader = MaterialHeader(context)
            // Starts a refresh that runs the listener set below, so the first country list is
            // loaded here.
            autoRefresh()
            setOnRefreshListener {
                viewModel.getCountryList()
            }
        }

        mAdapter = SelectCountryAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_select_country).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv_select_country).adapter = mAdapter
        // Single selection: every row is cleared, the tapped one is set, and notifyDataSetChanged
        // redraws all rows.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEach {
                it.isSelect = false
            }
            val data = mAdapter.data[position]
            data.isSelect = true
            mAdapter.notifyDataSetChanged()
            // Rows with an empty flagImage are marked selected but leave AppConfig unchanged. Null
            // or empty separators fall back to a comma, so "" becomes ",".
            if (data.flagImage.length > 0) {
                val decimalPointCharacter =
                    if (data.decimalPointCharacter.isNullOrEmpty()) "," else data.decimalPointCharacter
                val digitGroupingSymbol =
                    if (data.digitGroupingSymbol.isNullOrEmpty()) "," else data.digitGroupingSymbol
                AppConfig.decimalPointCharacter = decimalPointCharacter
                AppConfig.digitGroupingSymbol = digitGroupingSymbol
                AppConfig.countryCode = data.countryCode
                AppConfig.countryId = data.countryId.toString()
                AppConfig.currencySymbol = data.currencySymbol
                AppConfig.country_area = data.telCode
                EnvConfig.phoneLength = data.telLength
                AppConfig.roundFlagImage = data.roundFlagImage ?: ""
            }
        }

    }

    override fun initView() {
        // Obtained from the activity, so every fragment of that activity shares this ViewModel
        // instance and its LiveData.
        mViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        viewModel.apply {
            unbindResult.observe(viewLifecycleOwner, SelectCountryObserver(this@SelectCountryFragment, 1))
            // Results with clear set are skipped, so the reset posted in onNextClick does not
            // empty the list. Otherwise the response's data is cast to a list of CountryInfoBean.
            registerResult.observe(viewLifecycleOwner) { result ->
                if (!(result as ApiResult<*>).clear) mAdapter.setNewData((result.data as BaseResponseBean<*>?)?.data as List<CountryInfoBean>?)
            }

        }
        // Runs after the observers are registered and needs the created view, because it calls
        // requireView.
        initData()
    }


    /**
     * Marks the SMS check as done and opens the home screen.
     */
    fun navigateToHome() {
        // Clears the account before Home opens with NEW_TASK and CLEAR_TASK, which makes Home the
        // only activity in a new task.
        viewModel.isSmsChecked.value = true
        viewModel.account.value = ""
        activity?.startActivity(Intent(activity, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        activity?.finish()
        NewUserCouponDialog.pendingLogin = false
        IntentState.homeEntryState = 1
    }

    /**
     * Saves the selected country when "next" is clicked.
     */
    fun onNextClick(view: View) {
        if (view.id == R.id.tv_title_next) {
            // Collects the selected rows only to check that at least one exists; an empty list
            // shows a toast and stops.
            var array: List<CountryInfoBean> = ArrayList()

            for (i in mAdapter.data.indices) {
                if (mAdapter.data[i].isSelect) {
                    (array as ArrayList<CountryInfoBean>).add(mAdapter.data[i])
                }
            }
            array = array.toList()
            if (array.isEmpty()) {
                ToastUtils.showToastCenter(getString(R.string.select_country_title))
                return
            }
            // Drops the stored phone and account names before the new country is applied.
            SpUtils.remove2("phone_name")
            SpUtils.remove2("account_name")
            for (i in mAdapter.data.indices) {
                if (mAdapter.data[i].isSelect) {
                    // Only null falls back to a comma here, so an empty separator is stored as "",
                    // unlike in the row-click handler.
                    val decimalPointCharacter =
                        mAdapter.data[i].decimalPointCharacter ?: ","
                    val digitGroupingSymbol =
                        mAdapter.data[i].digitGroupingSymbol ?: ","
                    AppConfig.decimalPointCharacter = decimalPointCharacter
                    AppConfig.digitGroupingSymbol = digitGroupingSymbol
                    AppConfig.countryCode = mAdapter.data[i].countryCode
                    AppConfig.countryId = mAdapter.data[i].countryId.toString()
                    AppConfig.currencySymbol = mAdapter.data[i].currencySymbol
                    AppConfig.country_area = mAdapter.data[i].telCode
                    EnvConfig.phoneLength = mAdapter.data[i].telLength
                    AppConfig.roundFlagImage = mAdapter.data[i].roundFlagImage ?: ""

                    LoginAthenaHelper.selectCountryNextClick(mAdapter.data[i].countryName)


                }
            }

            // Built from the AppConfig values just set, with a null id or telCode stored as "",
            // and saved under "user_country_info".
            val countryInfo = BuyerInfo()
            val info = CountryInfo()
            info.countryCode = AppConfig.countryCode
            info.id = AppConfig.countryId ?: ""
            info.currencySymbol = AppConfig.currencySymbol
            info.telCode = AppConfig.country_area ?: ""
            info.roundFlagImage = AppConfig.roundFlagImage

            countryInfo.countryId = AppConfig.countryId ?: ""
            countryInfo.countryInfo = info
            SpUtils.putObject(countryInfo, "user_country_info")


            // When a pending wake-up JSON names the same countryCode, its link is opened and the
            // method returns, skipping the language and settings steps.
            val topicData = IntentState.wakeUpAppJson
            if (topicData.isNotEmpty()) {
                val json = JSONObject(topicData)
                val countryCode = json.optString("countryCode")
                if (AppConfig.countryCode == countryCode) {
                    SplashActivity.openLink(view.context, topicData)
                    activity?.finish()
                    return
                }
            }
            // "TZ" forces Swahili, and leaving "TZ" while on "sw" switches to "en-US". Either
            // change restarts LoginRegisterActivity with jump_type 2; if the language already
            // matches, nothing restarts.
            val SavedLanguage: String? = SpUtils.getString2("egt-lang")
            if (AppConfig.countryCode == "TZ") {
                if (SavedLanguage != "sw") {
                    SpUtils.save("sw", "egt-lang")
                    LanguageUtils.setLocale(context, LanguageUtils.swahili)
                    startActivity(Intent(context, LoginRegisterActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("jump_type", 2)
                    })
                }
            } else {
                if (SavedLanguage == "sw") {
                    SpUtils.save("en-US", "egt-lang")
                    LanguageUtils.setLocale(context, LanguageUtils.english)
                    startActivity(Intent(context, LoginRegisterActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("jump_type", 2)
                    })
                }
            }

            //跳转后clear
            viewModel.apply {
                // Posts a clear result so the list observer ignores it.
                registerResult.apply {
                    value = ApiResult(false, null, null, clear = true)
                }
                // Unless the language changed (the login page was restarted above): the chosen country's settings, then Home.
                if (SpUtils.getString2("egt-lang") == SavedLanguage) repository.execute(ApiClient.getService().getAppCountrySetting(), unbindResult)
            }
        }
    }

    /**
     * Removes the back callback when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback?.remove()
    }


}
