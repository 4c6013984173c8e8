/*
 * Passes its LoadingDialog to RequestExecutor and adds no behavior of its own.
 */
package com.transsion.shopnc.goods.detailnew

import app.databinding.LoadingDialog
import app.address.callbacks.RequestExecutor

class LoadingHandler(loading: LoadingDialog) : RequestExecutor(loading) {
}
