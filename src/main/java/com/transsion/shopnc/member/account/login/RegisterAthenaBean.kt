/*
 * Holder of four mutable result strings, where @Keep stops the class and field names from being
 * renamed or stripped.
 */
package com.transsion.shopnc.member.account.login

import androidx.annotation.Keep

@Keep
class RegisterAthenaBean (var result : String,var Regionresult : String,
                          var Addressresult : String,
                          var Varifiationresult : String,)
