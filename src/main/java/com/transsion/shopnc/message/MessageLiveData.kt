package com.transsion.shopnc.message

import androidx.lifecycle.MutableLiveData
import uistate.MessageUiState

/**
 * instance is the one shared holder of the message badge state.
 */
class MessageLiveData : MutableLiveData<MessageUiState>() {

    companion object {
        @JvmField
        val instance = MessageLiveData()
    }
}
