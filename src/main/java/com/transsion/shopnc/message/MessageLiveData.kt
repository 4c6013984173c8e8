package com.transsion.shopnc.message

import androidx.lifecycle.MutableLiveData
import uistate.MessageUiState

/**
 * instance is a shared static holder that starts null; callers must check for null.
 */
class MessageLiveData : MutableLiveData<MessageUiState>() {

    companion object {
        @JvmField
        var instance: MessageLiveData? = null
    }
}
