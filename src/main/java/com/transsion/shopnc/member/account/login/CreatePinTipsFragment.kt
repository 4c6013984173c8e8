package com.transsion.shopnc.member.account.login

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentCreatePinTipsBinding
import event.LoginSuccessEvent
import app.app.observer.DispatchObserver
import app.observers.LiveDataDispatcher

class CreatePinTipsFragment : BaseMVVMFragment<LoginViewModel, FragmentCreatePinTipsBinding>() {

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutId3(): Int = R.layout.fragment_create_pin_tips

    fun initData() {
        binding.fragment = this
        // Back never pops here; it posts LoginSuccessEvent and starts the config and referrer
        // calls, once per view since the callback disables itself.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    isEnabled = false
                    EventBus.getDefault().post(LoginSuccessEvent())
                    viewModel.loadRegisterConfig()
                    viewModel.submitInstallReferrer()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
    }

    override fun initView() {
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        viewModel.run {
            // Bound to viewLifecycleOwner, so results are not delivered here once the view is
            // destroyed.
            configResult.observe(viewLifecycleOwner, LiveDataDispatcher(
                10, this@CreatePinTipsFragment, this))
            termsResult.observe(viewLifecycleOwner, DispatchObserver(
                this@CreatePinTipsFragment,
                11))
        }
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.remove()
    }

    companion object {
        const val DEFAULT_INDEX = 0x0
    }
}
