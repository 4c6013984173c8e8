package com.transsion.shopnc.member.account.login

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentCreatePinBinding
import kotlinx.android.synthetic.main.fragment_create_pin.*

class CreatePinFragment : BaseMVVMFragment<LoginViewModel, FragmentCreatePinBinding>() {

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun getLayoutId3(): Int = R.layout.fragment_create_pin

    fun initData() {
        binding.fragment = this
        // Disabled on the first press so a quick second press cannot pop the back stack twice.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    isEnabled = false
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }
        }
        // Bound to viewLifecycleOwner; onDestroyView also removes it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
        // 创建输入框数组，并监听Delete按键事件
        val etDigits =  listOf<EditText>(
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
            // Unlike CreatePinConfirmFragment, no random code is passed here.
            val digitTextWatcher = DigitTextWatcher(i, etDigits, this@CreatePinFragment)
            etDigit.addTextChangedListener(digitTextWatcher)
            // 检测第一个edittext删除键
            val digitBackspaceKeyListener = PinBackspaceKeyListener(i, 1, etDigits)
            etDigit.setOnKeyListener(digitBackspaceKeyListener)
        }
    }

    override fun initView() {
        // Activity scope gives this fragment the same LoginViewModel instance as
        // CreatePinConfirmFragment.
        mViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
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
