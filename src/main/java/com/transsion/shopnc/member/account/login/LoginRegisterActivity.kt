/*
 * Sets up the login and register screen. initData copies the launch intent's jump_type, jump_from
 * and toHomeItem extras into the shared LoginViewModel. initViewModel observes pageType through
 * DispatchObserver. Touching outside a focused EditText hides the soft keyboard. replaceFragment
 * swaps the content of fragmentLayout and adds each swap to the back stack.
 */
package com.transsion.shopnc.member.account.login

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityLoginRegisterBinding
import com.transsion.shopnc.utils.SpUtils
import config.AppConfig
import app.app.observer.DispatchObserver

class LoginRegisterActivity : BaseMVVMActivity<LoginViewModel, ActivityLoginRegisterBinding>() {

    companion object {
        /**
         * Used when the intent has no jump_type extra; initData's else branch then sets pageType
         * to 5.
         */
        const val defaultJumpType = 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The focus is checked only on the first press (ACTION_DOWN), so drags and lifts never
        // close the keyboard.
        if (ev!!.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            var isShouldHideInput = false
            if (v != null && v is EditText) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)
                val left = l[0]
                val top = l[1]
                val bottom = top + v.getHeight()
                val right = left + v.getWidth()
                // The bounds test is strict: an EditText at left 40 with width 200 keeps the
                // keyboard for x from 41 to 239, while a touch at 40 or 240 hides it.
                isShouldHideInput = !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
            }

            if (isShouldHideInput) {
                val token = v!!.windowToken
                // The token is null when the view has no window, and then nothing is hidden.
                if (token != null) {
                    val inputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        token, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        // The event is always passed on, so the touched view still handles it after the keyboard
        // closes.
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_login_register
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun initData(bundle: Bundle?) {
        // 读取设置键，结果未使用
        AppConfig.settingKey
        // Clears the SMS flag on every entry; LoginViewModel.loginWithSms sets it back to true.
        SpUtils.save(false, "user_has_check_sms")

        // A jump_type of 1 or 2 passes through unchanged; any other value, or a missing extra,
        // gives pageType 5.
        when (intent.getIntExtra("jump_type", defaultJumpType)) {
            1 -> mViewModel.pageType.value = 1
            2 -> mViewModel.pageType.value = 2
            else -> mViewModel.pageType.value = 5
        }
        mViewModel.jumpFrom.value = intent.getStringExtra("jump_from") ?: ""
        mViewModel.toHomeItem.value = intent.getIntExtra("toHomeItem", 0)
    }



    /**
     * This runs only for touches no view consumed. When a view has focus, it returns the hide
     * result instead of the superclass result.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val focusView = currentFocus
        if (focusView != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)

        }
        return super.onTouchEvent(event)
    }

    override fun initViewModel() {
        mViewModel.pageType.observe(this, DispatchObserver(this, 12))
    }

    fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.replace(R.id.fragmentLayout, fragment)
        fragmentTransaction.addToBackStack(null) // 将当前事务添加到返回栈
        // Commits even after the state is saved, but the swap can then be lost when the activity
        // is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
