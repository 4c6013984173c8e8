/*
 * Handler that passes every delivered message to the callback's handlerMessage first, then to
 * Handler's default handling.
 */
package com.transsion.shopnc.utils

import android.os.Handler
import android.os.Message

class CallbackHandler(@JvmField val callback: MessageCallback) :
    Handler() {
    override fun handleMessage(msg: Message) {
        callback.handlerMessage(msg)
        super.handleMessage(msg)
    }
}
