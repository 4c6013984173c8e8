/*
 * An event class with no fields, so its type alone carries meaning; @Keep protects it from
 * shrinking.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
class LoginToRefreshEvent
