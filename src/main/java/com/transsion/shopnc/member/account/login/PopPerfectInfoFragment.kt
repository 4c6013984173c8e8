/*
 * Profile-completion screen that collects an email, one gender, one or more reason sources and one
 * or more identities, then posts them as a PopSaveInformationBody. initView wires the three option
 * lists and a back handler, and starts the profile-options request. onViewReady observes
 * cityResult and regionResult. Item taps keep selectedGender and reasonSource current, while
 * identity is rebuilt only when the save button is tapped. Skip and back both open
 * ChooseRetailerAndCategoryActivity and finish the host activity.
 */
package com.transsion.shopnc.member.account.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.egatee.store.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.transsion.shopnc.R as ShopncR
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentPopPerfectInfoBinding
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryActivity
import com.transsion.shopnc.member.account.choose.ChooseRetailerAndCategoryViewModel

class PopPerfectInfoFragment :
    BaseMVVMFragment<ChooseRetailerAndCategoryViewModel, FragmentPopPerfectInfoBinding>(),
    View.OnClickListener {
    /**
     * Index of the chosen gender option (1, 2 or 0). It stays null until the user taps one, and
     * null blocks saving.
     */
    var selectedGender: Int? = null
    var reasonSourceAdapter: PopReasonSourceListAdapter? = null
    var identityAdapter: PopIdentityListAdapter? = null
    /**
     * Comma-joined values of the selected reason sources, rebuilt on every tap. Empty means none
     * are selected and fails validation.
     */
    var reasonSource = ""
    /**
     * Comma-joined distinct identity values, computed only in onClick for the save button.
     */
    private var identity = ""

    override fun getLayoutId3(): Int = R.layout.fragment_pop_perfect_info

    /**
     * Views looked up by id, kept until onDestroyView clears them so no lookup outlives the view
     * it came from.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private var backPressCallback: OnBackPressedCallback? = null

    override fun initView() {
        // 注册返回按钮回调
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 返回时跳转到选择页面并关闭当前页面
                if (isEnabled) {
                    // Disabling first means this callback runs at most once. Later presses fall
                    // through to the dispatcher's other handlers.
                    isEnabled = false
                    requireActivity().startActivity(android.content.Intent(requireActivity(), ChooseRetailerAndCategoryActivity::class.java))
                    activity?.finish()
                }
            }
        }
        // Tied to viewLifecycleOwner so the dispatcher drops it with the view. onDestroyView also
        // removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)

        (findCachedView(ShopncR.id.tvPopPerfectInfoSkip) as TextView).setOnClickListener(this)
        (findCachedView(ShopncR.id.tvGoToHome) as TextView).setOnClickListener(this)
        viewModel.run {
            val duration = cityResult
            val api = liveDataOwner
            // Starts the profile-options request with cityResult passed to execute, the LiveData
            // that onViewReady observes in mode 0.
            api.execute(ApiClient.getService().getProfileComplete(), duration)
        }
        // Each index is the value sent as gender: male 1, female 2, confidential 0.
        val genderList = arrayListOf(
            OptionItem(getString(R.string.gender_male), 1, R.mipmap.img_male_pop),
            OptionItem(getString(R.string.gender_female), 2, R.mipmap.img_female_pop),
            OptionItem(
                getString(R.string.gender_confidential),
                0,
                R.mipmap.img_confidential_pop
            )
        )
        val genderAdapter = PopGenderListAdapter()
        (findCachedView(ShopncR.id.rvGender) as RecyclerView).apply {
            layoutManager = GridLayoutManager(this@PopPerfectInfoFragment.context, 2)
            adapter = genderAdapter
        }
        genderAdapter.setNewData(genderList as List<Any>)
        genderAdapter.setOnItemClickListener { _, _, position ->
            val item = genderAdapter.data[position] as OptionItem
            // Single choice: the old selection's flag is cleared before the tapped one is marked.
            // return@forEach only skips to the next item, so the loop still visits the whole list.
            selectedGender?.let {
                genderAdapter.data.forEach { item ->
                    if ((item as OptionItem).index == selectedGender) {
                        item.selected = false
                        return@forEach
                    }
                }
            }
            selectedGender = item.index
            item.selected = true
            // Passing the same list back redraws every row, so both the old and the new item show
            // their new state.
            genderAdapter.setNewData(genderAdapter.data)
        }

        // reason source adapter
        (findCachedView(ShopncR.id.rvReasonSource) as RecyclerView).apply {
            layoutManager = GridLayoutManager(this@PopPerfectInfoFragment.context, 2)
            reasonSourceAdapter = PopReasonSourceListAdapter()
            adapter = reasonSourceAdapter
        }
        reasonSourceAdapter?.setOnItemClickListener { _, _, position ->
            val item = reasonSourceAdapter!!.data[position]
            // Toggle, where a null isSelected counts as unselected and becomes true. For example,
            // tapping A then B gives reasonSource "A,B", and tapping A again gives "B".
            item.isSelected = item.isSelected != true
            reasonSource = reasonSourceAdapter!!.data.filter { it.isSelected == true }
                .joinToString(",") { it.value.orEmpty() }
            reasonSourceAdapter?.setNewData(reasonSourceAdapter?.data)
        }

        // identity adapter
        (findCachedView(ShopncR.id.rvIdentity) as RecyclerView).apply {
            val flexBoxManager = FlexboxLayoutManager(this@PopPerfectInfoFragment.context)
            layoutManager = flexBoxManager
            identityAdapter = PopIdentityListAdapter()
            adapter = identityAdapter
        }
        identityAdapter?.setOnItemClickListener { _, _, position ->
            val item = identityAdapter!!.data[position] as PopInformationData
            // Multi-select toggle only. The identity string is built from these flags later, when
            // the save button is tapped.
            item.isSelected = item.isSelected != true
            identityAdapter?.setNewData(identityAdapter?.data)
        }
    }

    /**
     * Returns null when the fragment has no view or the id isn't found. The non-local return
     * inside getOrPut skips caching then, so the lookup is tried again on the next call.
     */
    fun findCachedView(@IdRes id: Int): View? {
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onViewReady() {
        // The profile options (mode 0) and the save reply (mode 1) while the view lives.
        viewModel.cityResult.observe(viewLifecycleOwner, PopPerfectInfoObserver(this, 0))
        viewModel.regionResult.observe(viewLifecycleOwner, PopPerfectInfoObserver(this, 1))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPopPerfectInfoSkip -> {
                requireActivity().startActivity(android.content.Intent(requireActivity(), ChooseRetailerAndCategoryActivity::class.java))
                activity?.finish()
            }
            R.id.tvGoToHome -> {
                val email = (findCachedView(ShopncR.id.etPopPerfectInfoEmail) as EditText).text.toString()
                val identityList = identityAdapter?.data?.filter { (it as PopInformationData).isSelected == true }
            if (identityList != null) {
                // distinct drops repeated values, so selections with values X, X and Y give "X,Y".
                identity = identityList.map { (it as PopInformationData).value }.distinct().joinToString(",")
            }
                // Checks run in a fixed order and stop at the first failure, so one tap updates
                // only the failing label and those above it. Labels further down keep whatever
                // they showed before.
                var canContinue = true
                if (email.isEmpty()) {
                    canContinue = false
                    (findCachedView(ShopncR.id.tvPopPerfectInfoEmailError) as TextView).text =
                        getString(R.string.helping_you_get_updates_on_our_latest_offers)
                    (findCachedView(ShopncR.id.tvPopPerfectInfoEmailError) as TextView).visibility = View.VISIBLE
                } else if (email.matches("""^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_-])+((\.[a-zA-Z0-9_-]+)*\.[a-zA-Z0-9_-]{2,})$""".toRegex())
                        .not()
                ) {
                    canContinue = false
                    (findCachedView(ShopncR.id.tvPopPerfectInfoEmailError) as TextView).text =
                        getString(R.string.personal_info_error_email_format)
                    (findCachedView(ShopncR.id.tvPopPerfectInfoEmailError) as TextView).visibility = View.VISIBLE
                } else if (email.length < 2 || email.length > 50) {
                    canContinue = false
                    (findCachedView(ShopncR.id.tvPopPerfectInfoEmailError) as TextView).text =
                        getString(R.string.personal_info_error_email_count)
                    (findCachedView(ShopncR.id.tvPopPerfectInfoEmailError) as TextView).visibility = View.VISIBLE
                } else {
                    (findCachedView(ShopncR.id.tvPopPerfectInfoEmailError) as TextView).visibility = View.INVISIBLE
                    // Gender is checked only once the email is valid, and each later check
                    // likewise waits for the one before it.
                    if (selectedGender == null) {
                        canContinue = false
                        (findCachedView(ShopncR.id.tvGenderError) as TextView).text = getString(R.string.please_select_your_gender)
                        (findCachedView(ShopncR.id.tvGenderError) as TextView).visibility = View.VISIBLE
                    } else {
                        (findCachedView(ShopncR.id.tvGenderError) as TextView).visibility = View.INVISIBLE
                        if (reasonSource.isEmpty()) {
                            canContinue = false
                            (findCachedView(ShopncR.id.tvReasonSourceError) as TextView).text = getString(R.string.please_select_your_reason_source)
                            (findCachedView(ShopncR.id.tvReasonSourceError) as TextView).visibility = View.VISIBLE
                        } else {
                            (findCachedView(ShopncR.id.tvReasonSourceError) as TextView).visibility = View.INVISIBLE
                            if (identity.isEmpty()) {
                                canContinue = false
                                (findCachedView(ShopncR.id.tvIdentityError) as TextView).text = getString(R.string.please_select_your_identity)
                                (findCachedView(ShopncR.id.tvIdentityError) as TextView).visibility = View.VISIBLE
                            } else {
                                (findCachedView(ShopncR.id.tvIdentityError) as TextView).visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                // The save request goes out only when every check passed. regionResult is passed
                // to execute, the LiveData observed in mode 1.
                if (canContinue)
                viewModel.run {
                    // selectedGender is non-null here because validation passed, so INITIAL_VALUE
                    // only satisfies the type.
                    val body = PopSaveInformationBody(email = email, gender = selectedGender ?: INITIAL_VALUE, profileReasonSourcing = reasonSource, profileIdentity = identity)
                    val durationData = regionResult
                    val api = liveDataOwner
                    api.execute(ApiClient.getService().saveProfileComplete(body), durationData)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The callback is removed and the cache emptied here so neither outlives this view, and a
        // recreated view gets fresh lookups.
        backPressCallback?.remove()
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * Fallback gender value for the save body.
         */
        const val INITIAL_VALUE = 0
    }
}
