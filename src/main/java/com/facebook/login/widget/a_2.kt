package com.facebook.login.widget

import com.facebook.login.LoginBehavior
import com.facebook.login.v_2

class a_2(@JvmField val b: DeviceLoginButton) :
    c_2(b) {

    override fun a(): v_2 {
        val manager: v_2 = com.facebook.login.g_2.n.value as com.facebook.login.g_2
        // The manager gets the button's audience, device-auth behavior and redirect address before being returned.
        manager.b = b.defaultAudience
        manager.a_5 = LoginBehavior.DEVICE_AUTH
        (manager as com.facebook.login.g_2).deviceRedirectUri = b.deviceRedirectUri

        return manager
    }
}
