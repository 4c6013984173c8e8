/*
 * Shows the store-type choices in a list and hands the user's actions to helper classes. initView
 * observes storeTypeResult with a LiveDataDispatcher. onViewReady reads the arguments, fills the
 * adapter and sets the item, back and next-step listeners, which share one storeType holder.
 */
package com.transsion.shopnc.member.account.choose

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import choose.RetailerStoreTypeClickListener
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentChooseRetailerBinding
import app.aftersale.listener.ClickDispatcher
import kotlinx.android.synthetic.main.fragment_choose_retailer.*
import app.observers.LiveDataDispatcher
import kotlin.jvm.internal.Ref

/**
 *  零售商类型选择
 */
class ChooseRetailerFragment :
    BaseMVVMFragment<ChooseRetailerAndCategoryViewModel, FragmentChooseRetailerBinding>() {

    var selectedIndex = -1
    var showColdStart = 1
    var isProfileComplete: Boolean = false

    override fun initView() {
        // Fetched from the activity's provider, so it is the same instance the hosting activity
        // uses; it goes to the dispatcher, while the observed LiveData comes from this.viewModel.
        val model = ViewModelProvider(requireActivity()).get(ChooseRetailerAndCategoryViewModel::class.java)
        with(this.viewModel) {
            viewModel.storeTypeResult.observe(
                this@ChooseRetailerFragment,
                LiveDataDispatcher(
                    9,
                    this@ChooseRetailerFragment,
                    model
                )
            )
        }
    }

    override fun onViewReady() {
        // The first two rows have multiType 0; the combined retailer-and-wholesaler row uses 1.
        val list = listOf(
            ChooseRetailerBean(
                getString(R.string.retailers),
                R.mipmap.img_retailer, false, 0
            ),
            ChooseRetailerBean(
                getString(R.string.wholesaler),
                R.mipmap.img_wholes, false, 0
            ),
            ChooseRetailerBean(
                getString(R.string.retailers_wholesaler), R.mipmap.img_retailer,
                false, 1
            )
        )
        val buyerId = arguments?.getString("buyer_id")
        // getInt returns 0 for a missing key, so "?: 1" applies only when arguments is null.
        // Example: a bundle without isShowColdStart gives 0, not 1.
        showColdStart = arguments?.getInt("isShowColdStart") ?: 1
        isProfileComplete = arguments?.getBoolean("jump_is_profile_complete", false) ?: false
        rvChooseRetailerType.layoutManager = LinearLayoutManager(context)
        val adapter = ChooseRetailerAdapter()
        rvChooseRetailerType.adapter = adapter
        adapter.setNewData(list)

        adapter.setOnItemClickListener(ClickDispatcher(11, adapter, this))
        // Both click listeners get this same box, so a change through one is seen by the other; -1
        // matches the value the activity sends on back press.
        val storeType = Ref.IntRef()
        storeType.element = -1
        ivBack.setOnClickListener(RetailerStoreTypeClickListener(this,buyerId,storeType))
        // Same listener class as above but with storeType and buyerId swapped, which selects the
        // other constructor.
        tvNextStep.setOnClickListener(RetailerStoreTypeClickListener(this,storeType,buyerId))

    }

    override fun getLayoutId3() = R.layout.fragment_choose_retailer
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
