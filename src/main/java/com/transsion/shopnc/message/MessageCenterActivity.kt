/*
 * Shows the message center: the view model is set as a binding variable, message types are
 * requested into resultLiveData, and that LiveData is observed for the activity's lifetime.
 */
package com.transsion.shopnc.message

import android.os.Bundle
import app.api.ApiClient
import app.app.observer.DispatchObserver
import com.egatee.store.R
import com.transsion.shopnc.base.mvvm.BaseMVVMActivity
import com.transsion.shopnc.databinding.ActivityMessageCenterBinding

class MessageCenterActivity : BaseMVVMActivity<MessageCenterModel, ActivityMessageCenterBinding>() {

	override fun getLayoutId2(): Int = R.layout.activity_message_center

	override fun initData(savedInstanceState: Bundle?) {
		mBinding.setVariable(14, mViewModel)
	}

	override fun getTitleText(): String = getString(R.string.message)

	override fun onResume() {
		super.onResume()
		// Because this runs in onResume, the message types are fetched again each time the screen
		// comes back to the foreground.
		mViewModel.messageRequest.execute(ApiClient.getService().listMessageTypes(), mViewModel.resultLiveData)
	}

	override fun initViewModel() {
		mViewModel.resultLiveData.observe(this, DispatchObserver(this, 15))
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
