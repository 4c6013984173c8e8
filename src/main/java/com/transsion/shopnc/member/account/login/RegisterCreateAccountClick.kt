/*
 * Fills a bundle with the phone number and the bean serialized to JSON by fastjson under the
 * result key.
 */
package com.transsion.shopnc.member.account.login

import android.os.Bundle
import com.alibaba.fastjson.JSON

class RegisterCreateAccountClick(
    private val phoneNumber: String,
    private val bean: RegisterAthenaBean
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("phone_number", phoneNumber)
        bundle.putString("result", JSON.toJSON(bean).toString())
    }
}
