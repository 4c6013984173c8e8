/*
 * Carries both steps of a Google sign-in flow for a LoginFragment. onSuccess wraps the received
 * PendingIntent in an IntentSenderRequest and launches it through the fragment's signInLauncher.
 * onActivityResult reads the Google ID token from the returned credential. It posts an
 * ActivityRunnable to the UI thread and passes AppConfig.countryId and the token to the login
 * ViewModel. Failures are logged, not rethrown.
 */
package com.transsion.shopnc.member.account.login

import android.app.PendingIntent
import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnSuccessListener
import config.AppConfig
import app.address.callbacks.ActivityRunnable

class GoogleSignInCallback(val fragment: LoginFragment) : ActivityResultCallback<ActivityResult>, OnSuccessListener<PendingIntent> {

    override fun onActivityResult(result: ActivityResult) {
        try {
            // getSignInCredentialFromIntent throws ApiException when the result holds no usable
            // credential, and that lands in the catch below.
            val idToken = fragment.signInClient.getSignInCredentialFromIntent(result.data).googleIdToken
            if (idToken != null) {
                val hostActivity = fragment.activity
                if (hostActivity != null && !hostActivity.isFinishing) {
                    // The runnable is posted only while the host activity exists and is not
                    // finishing.
                    fragment.activity?.runOnUiThread(ActivityRunnable(2, fragment, hostActivity))
                }
                // This call runs even when the activity check above fails.
                fragment.loginViewModel?.googleSignIn(AppConfig.countryId, idToken)
            } else Log.d("GoogleFragmentKt", "No ID token!")
        } catch (e: ApiException) {
            Log.w("GoogleFragmentKt", "Google sign in failed", e)
        }
    }

    override fun onSuccess(pendingIntent: PendingIntent) {
        try {
            val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent).build()
            fragment.signInLauncher.launch(intentSenderRequest)
        } catch (e: IntentSender.SendIntentException) {
            Log.e("GoogleFragmentKt", "Couldn't start Sign In: " + e.localizedMessage)
        }
    }
}
