package com.transsion.shopnc.base.mvvm

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * description : 基于[ViewModel]的基础类
 */
abstract class BaseMVVMFragment<VM : BaseViewModel, VDB : ViewDataBinding> : Fragment() {

    /**
     * 使用此变量时，需要先判断是否已在onViewCreated中初始化（ex: if (::mViewModel.isInitialized)）
     */
    lateinit var mViewModel: BaseViewModel
    lateinit var mBinding: VDB
    val viewModel: VM get() = mViewModel as VM
    val binding: VDB get() = mBinding
    var rootView: View? = null
    private var activity: Activity? = null
    private var progressDialog: ProgressDialog? = null

    abstract fun getLayoutId3(): Int

    /**
     * 绑定布局创建完毕
     */
    open fun onViewReady(){

    }

    abstract fun initView()

    /**
     * Same rule as the activity: the fragment must extend BaseMVVMFragment directly. The result is
     * typed as BaseViewModel, so callers must cast.
     */
    open fun createViewModel(): BaseViewModel{
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.requireActivity().application))
                .get((this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<BaseViewModel>)
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity
    }

    /**
     * The layout is inflated and bound once per fragment instance. Later calls, such as after
     * returning from the back stack, return the same rootView and mBinding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId3(), container, false)
            mBinding.lifecycleOwner = this
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onDestroy() {
        progressDialog?.run {
            dismiss()
            progressDialog = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, but the provider returns the same instance for this
        // fragment. initView comes before onViewReady and can use mViewModel.
        mViewModel = createViewModel()
        initView()
        onViewReady()
    }

    fun runOnUiThreadIfAttached() {
        getActivity()?.run {
            (this).runOnUiThread(Runnable {

            })
        }
    }

    /**
     * Shows the fragment's progress dialog (built once, like ActivityRunnable 2) while a request
     * runs; hideProgressDialog closes it.
     */
    fun showProgressDialog() {
        val host = getActivity() ?: return
        if (progressDialog == null) {
            progressDialog = ProgressDialog(host).apply {
                isIndeterminate = true
                setMessage(getString(com.egatee.store.R.string.please_wait))
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
        progressDialog?.show()
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
    }
}
