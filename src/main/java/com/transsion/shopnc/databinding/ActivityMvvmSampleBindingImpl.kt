/*
 * Binds an MVVMSampleViewModel to a two-field form and a button in both directions. Changes are
 * kept as bits in mDirtyFlags: 0x1 when textLiveData changes, 0x2 when titleLiveData changes, 0x4
 * when the view model is replaced, and 0x8 after invalidateAll. executeBindings takes and clears
 * those bits and refreshes only the views they cover. The first field shows and writes
 * textLiveData and the second shows and writes titleLiveData, through the inverse listeners at the
 * end. A button click ends in onLoginClick, which checks both values and starts the request whose
 * result goes to resultData.
 */
package com.transsion.shopnc.databinding

import android.app.Application
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickListener
import callback.LoginBindings
import com.transsion.shopnc.base.mvvm.ApiResult
import com.transsion.shopnc.base.mvvm.livedata.StringLiveData
import com.transsion.shopnc.base.mvvm.sample.MVVMSampleViewModel
import com.transsion.shopnc.member.account.GXEncryptionUtils
import app.account.phone.OrderNavigator
import app.api.ApiClient
import com.transsion.shopnc.member.account.login.LoginRequestBody
import config.AppConfig

public class ActivityMvvmSampleBindingImpl private constructor(
    root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>
) : ActivityMvvmSampleBinding(
    bindingComponent, root, bindings[3] as Button, bindings[2] as EditText, bindings[1] as EditText
), LoginBindings {

    // dirty flag
    private var mDirtyFlags = -1L
    /**
     * Created with this object as its target; it is attached to the button only during a pass that
     * carries the 0x8 bit.
     */
    private val mCallback12: ClickListener

    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        this.button.tag = null
        this.firstEditText.tag = null
        this.secondEditText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
        mCallback12 = ClickListener(this)
        // Starting from 0x8 makes the first executeBindings attach the listeners and set both
        // texts.
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 12 is accepted, and it is taken as the view model; any other id leaves
        // the binding untouched and returns false.
        if (12 == variableId) {
            setViewModel(variable as MVVMSampleViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setViewModel(ViewModel: MVVMSampleViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            // Bit 0x4 falls inside both text masks, so a new view model causes both LiveData
            // objects to be read and registered again.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than OR-ing, so other bits are dropped; 0x8 alone is enough
            // because every mask in executeBindings covers it.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        // Local field ids match the first argument given to updateLiveDataRegistration, 0 for
        // textLiveData and 1 for titleLiveData; an unknown id reports no change.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelTextLiveData(localFieldObj as StringLiveData?, fieldId)
            }
            1 -> {
                return onChangeViewModelTitleLiveData(localFieldObj as StringLiveData?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelTextLiveData(ViewModelTextLiveData: StringLiveData?, fieldId: Int): Boolean {
        when (fieldId) {
            // Only field id 0 marks the text as dirty and returns true to report the change; other
            // ids are ignored.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTitleLiveData(ViewModelTitleLiveData: StringLiveData?, fieldId: Int): Boolean {
        when (fieldId) {
            // Same as the text handler, but the title uses bit 0x2.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    protected override fun executeBindings() {
        var contentText: String? = null
        var ViewModelTextLiveData: StringLiveData? = null
        var ViewModelTitleLiveData: StringLiveData? = null
        var androidTextFirstEditText: String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel

        if ((dirtyFlags and 0xfL) != 0L) {

            // 0xd is 0x1|0x4|0x8, so the text path runs for a text change, a new view model or a
            // full rebind; a title-only change (0x2) skips it.
            if ((dirtyFlags and 0xdL) != 0L) {

                if (viewModel != null) {
                    // read ViewModel.textLiveData
                    ViewModelTextLiveData = viewModel.textLiveData
                }
                // Registers null when there is no view model, so local field 0 follows whatever
                // textLiveData the current view model has.
                updateLiveDataRegistration(0, ViewModelTextLiveData)

                if (ViewModelTextLiveData != null) {
                    // read ViewModel.textLiveData.value
                    contentText = ViewModelTextLiveData.value
                }
            }
            // 0xe is 0x2|0x4|0x8; a title change alone gives 0x2, and 0x2 & 0xe = 2, so only the
            // second field is refreshed.
            if ((dirtyFlags and 0xeL) != 0L) {

                if (viewModel != null) {
                    // read ViewModel.titleLiveData
                    ViewModelTitleLiveData = viewModel.titleLiveData
                }
                updateLiveDataRegistration(1, ViewModelTitleLiveData)

                if (ViewModelTitleLiveData != null) {
                    // read ViewModel.titleLiveData.value
                    androidTextFirstEditText = ViewModelTitleLiveData.value
                }
            }
        }
        // Only invalidateAll sets 0x8, so the click listener and the text watchers are attached
        // once per full rebind and not on every value change.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.button.setOnClickListener(mCallback12)
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, mTextEditandroidTextAttrChangedFirstEditandroidText)
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, mTextEditandroidTextAttrChangedSecondEditandroidText)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.firstEditText, contentText)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            // The second field gets the title value, which matches its inverse listener writing
            // back to titleLiveData.
            TextViewBindingAdapter.setText(this.secondEditText, androidTextFirstEditText)
        }
    }

    // callback impls
    override fun onLoginClick() {
        val viewModel = mViewModel
        if (viewModel != null) {
            val empty = viewModel.titleLiveData
            val empty1 = viewModel.textLiveData
            // Both values must be non-blank; otherwise a short toast is shown and neither a
            // loading state nor a request is produced.
            if (empty.value.isNullOrBlank() || empty1.value.isNullOrBlank()) {
                Toast.makeText(viewModel.getApplication<Application>(), "not null", Toast.LENGTH_SHORT).show()
                return
            }
            val ViewModelResultData = viewModel.resultData
            // The loading state is posted before the request starts, and the same LiveData is then
            // passed to dataSource.execute along with the request.
            ViewModelResultData.setValue(ApiResult<Any?>(isLoading = true))

            val ViewModelTitleLiveDataGetValue = empty.value
            val ViewModelTextLiveDataGetValue = empty1.value
            // the password is sent AES-encrypted
            val pwd: String = OrderNavigator.encodePassword(ViewModelTextLiveDataGetValue)
            // The title value goes in the second position and the encoded text value in the last;
            // a missing country id or title becomes an empty string.
            viewModel.dataSource.execute(ApiClient.getService().loginWithEgatee(
                LoginRequestBody(AppConfig.countryId ?: "", ViewModelTitleLiveDataGetValue ?: "", 2, pwd)), ViewModelResultData)
        }
    }

    // Inverse Binding Event Handlers
    private val mTextEditandroidTextAttrChangedFirstEditandroidText = InverseBindingListener {
        // Runs when the first field's text changes and copies that text into textLiveData; with no
        // view model the edit is dropped.
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.textLiveData.setValue(TextViewBindingAdapter.getTextString(firstEditText))
        }
    }

    /**
     * Does the same as the first listener, for the second field and titleLiveData.
     */
    private val mTextEditandroidTextAttrChangedSecondEditandroidText = InverseBindingListener {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.titleLiveData.setValue(TextViewBindingAdapter.getTextString(secondEditText))
        }
    }
}
