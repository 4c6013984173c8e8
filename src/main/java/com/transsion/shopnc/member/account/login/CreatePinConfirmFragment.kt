package com.transsion.shopnc.member.account.login

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.activity.LoginObserver
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentCreatePinConfirmBinding
import kotlinx.android.synthetic.main.fragment_create_pin_confirm.*
import app.app.observer.DispatchObserver

class CreatePinConfirmFragment : BaseMVVMFragment<LoginViewModel, FragmentCreatePinConfirmBinding>() {

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutId3(): Int = R.layout.fragment_create_pin_confirm

    fun initData() {

        binding.fragment = this
        // Disabled on first press so a repeated back press cannot pop twice; later presses fall
        // through to other callbacks.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    isEnabled = false
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }
        }
        // Tied to viewLifecycleOwner, so it goes when the view is destroyed; onDestroyView also
        // removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
        // 创建输入框数组，并监听Delete按键事件
        val randomCode = viewModel.randomCode.value
        // List order sets the index each watcher and key listener receives.
        val etDigits = listOf<EditText>(
            firstDigit,
            secondDigit,
            thirdDigit,
            fourthDigit
        )
        // 光标切换到第一个输入框
        firstDigit.requestFocus()
        if (firstDigit != null) {
            val imm = firstDigit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(firstDigit, 0)
        }
        // 为输入框设置TextWatcher
        for ((i, etDigit) in etDigits.withIndex()) {
            val digitTextWatcher = PinTextWatcher(i, etDigits, this@CreatePinConfirmFragment, randomCode ?: "")
            etDigit.addTextChangedListener(digitTextWatcher)
            // 检测第一个edittext删除键
            val digitBackspaceKeyListener = PinBackspaceKeyListener(i, 0, etDigits)
            etDigit.setOnKeyListener(digitBackspaceKeyListener)
        }
    }

    override fun initView() {
        // Activity scope shares this LoginViewModel, and its randomCode, with the other PIN
        // fragments.
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        viewModel.run {
            // profileResult and configResult use the same observer type and differ only in the
            // last argument.
            profileResult.observe(viewLifecycleOwner, CreatePinConfirmObserver(
                this@CreatePinConfirmFragment,
                this, 0))
            inviteResult.observe(viewLifecycleOwner, LoginObserver(this,1))
            configResult.observe(viewLifecycleOwner, CreatePinConfirmObserver(
                this@CreatePinConfirmFragment,
                this, 1))
            termsResult.observe(viewLifecycleOwner, DispatchObserver(
                this@CreatePinConfirmFragment,
                10))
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
