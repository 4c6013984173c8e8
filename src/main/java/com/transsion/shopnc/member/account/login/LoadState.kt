/*
 * Integer steps a login-page reply can carry. Senders and observers compare against these values,
 * so the values must stay distinct and SUCCESS must stay 0.
 */
package com.transsion.shopnc.member.account.login

/**
 * The step a login-page reply stands for, carried in [com.transsion.shopnc.base.mvvm.ApiResult.code]:
 * a request starting (show the progress dialog), done (hide it), its reply, or its failure.
 * A reply posted without a step keeps ApiResult's default code 0, so 0 is SUCCESS.
 */
object LoadState {
    const val SUCCESS = 0
    const val LOADING = 1
    const val DONE = 2
    const val FAILURE = 3
}
