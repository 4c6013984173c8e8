package com.transsion.shopnc.goods.detailnew

import com.transsion.shopnc.base.mvvm.LoadingDialog
import app.address.callbacks.RequestExecutor

/**
 * Only forwards the loading dialog to RequestExecutor and adds nothing.
 */
class LoadingHandler(loading: LoadingDialog) : RequestExecutor(loading) {
}
