/*
 * Shows a four-digit PIN entry screen. initView sets the activity-scoped model as mViewModel and
 * creates a fragment-scoped viewModel3 with three indexed observers. It then calls initData, which
 * wires back handling, underlines the forgot-PIN label, focuses the first digit with the keyboard
 * shown, and gives each digit input its own indexed watcher and backspace key listener.
 * onDestroyView removes the watchers by position 0 to 3, so textWatchers must stay in the same
 * order as digitInputs.
 */
package com.transsion.shopnc.member.account.login

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMFragment
import com.transsion.shopnc.databinding.FragmentLoginPinBinding

class LoginPinFragment : BaseMVVMFragment<LoginViewModel, FragmentLoginPinBinding>() {
    var backPressCallback: OnBackPressedCallback? = null
    /**
     * Kept parallel to digitInputs: the watcher at index i belongs to input i.
     */
    val textWatchers = ArrayList<TextWatcher>()
    val digitInputs = ArrayList<EditText>()
    /**
     * Fragment-scoped model whose notice, config and terms results this screen observes.
     */
    var viewModel3: LoginViewModel? = null
    companion object {
        const val defaultMode = 0
    }

    // 3. 在视图准备好时初始化
    fun initData() {
        binding.setFragment(this)

        // The callback disables itself before popping, so later back presses go to other handlers.
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isEnabled) {
                    // 执行默认返回操作
                    isEnabled = false // 禁用当前回调
                    requireActivity().supportFragmentManager.popBackStackImmediate()
                }
            }
        }
        // 添加到 viewLifecycleOwner 的生命周期中
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback!!)

        val text = getString(R.string.forgot_pin)
        // Create a SpannableString and apply the UnderlineSpan
        val spannableString = SpannableString(text)
        val underlineSpan = UnderlineSpan()
        // The span covers the whole label, from 0 to text.length.
        spannableString.setSpan(underlineSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Set the SpannableString to the TextView
        requireView().findViewById<TextView>(R.id.tvJumForgotPin).text = spannableString

        // 自动聚焦到第一个EditText
        requireView().findViewById<EditText>(R.id.firstDigit).requestFocus()

        // Also asks the input method to show the keyboard for the first digit.
        if (requireView().findViewById<EditText>(R.id.firstDigit) != null) {
            val imm = requireView().findViewById<EditText>(R.id.firstDigit).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(requireView().findViewById<EditText>(R.id.firstDigit), 0)
        }
        // 收集所有EditText
        digitInputs.apply {
            // The order first to fourth sets the indexes that the watchers and key listeners
            // receive.
            add(requireView().findViewById(R.id.firstDigit))
            add(requireView().findViewById(R.id.secondDigit))
            add(requireView().findViewById(R.id.thirdDigit))
            add(requireView().findViewById(R.id.fourthDigit))
        }

        // 为每个输入框设置独立的TextWatcher
        digitInputs.forEachIndexed { index, editText ->
            val watcher = PinInputWatcher(this@LoginPinFragment, index)
            editText.addTextChangedListener(watcher)
            textWatchers.add(watcher)
            // 添加退格键监听
            editText.setOnKeyListener(PinBackspaceKeyListener(index, 2, this@LoginPinFragment))
        }
    }

    // 4. 初始化视图和观察者
    override fun initView() {
        mViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        viewModel3 = ViewModelProvider(this@LoginPinFragment)[LoginViewModel::class.java]
        viewModel3?.let { model ->
            model.noticeResult.observe(viewLifecycleOwner, PinLoginObserver(this@LoginPinFragment, 0)) // 注册刷新回调
            model.configResult.observe(viewLifecycleOwner, PinLoginObserver(this@LoginPinFragment, 1)) // 注册刷新回调
            model.termsResult.observe(viewLifecycleOwner, PinLoginObserver(this@LoginPinFragment, 2)) // 注册刷新回调
        }
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 移除回调以防止内存泄漏
        backPressCallback?.remove()
        // Removal by fixed position needs initData to have added exactly four watchers in input
        // order.
        requireView().findViewById<EditText>(R.id.firstDigit).removeTextChangedListener(textWatchers[0])
        requireView().findViewById<EditText>(R.id.secondDigit).removeTextChangedListener(textWatchers[1])
        requireView().findViewById<EditText>(R.id.thirdDigit).removeTextChangedListener(textWatchers[2])
        requireView().findViewById<EditText>(R.id.fourthDigit).removeTextChangedListener(textWatchers[3])
        // Without these clears, add appends, so a recreated view's watchers would sit at 4–7 while
        // removal still uses 0–3.
        textWatchers.clear()
        digitInputs.clear()
    }

    // 5. 返回布局资源 ID
    override fun getLayoutId3(): Int {
        // Layout inflated by the base fragment for this screen.
        return R.layout.fragment_login_pin
    }
}
