/*
 * Receives the outcome the Facebook SDK delivers for LoginFragment and acts only on a success.
 */
package com.transsion.shopnc.member.account.login

import android.util.Log
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import config.AppConfig

/**
 * The Facebook login result of LoginFragment: a granted access token signs in with the shop
 * (loginWithFacebook); cancel and errors are only logged.
 */
class FacebookLoginCallback(val fragment: LoginFragment) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        // Only the token text is sent, with the configured country (or an empty string) and two
        // empty fields. Without a view model the login stops here.
        fragment.loginViewModel?.loginWithFacebook(
            LoginWithOtherRequestBody(result.accessToken.token, AppConfig.countryId ?: "", "", "")
        )
    }

    override fun onCancel() {
        Log.d("FacebookLogin", "Facebook login cancelled")
    }

    override fun onError(error: FacebookException) {
        Log.w("FacebookLogin", "Facebook login failed", error)
    }
}
