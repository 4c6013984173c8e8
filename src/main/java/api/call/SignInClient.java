/*
 * Bridges connection events to a sign-in service. Once connected, it asks the service to sign in
 * with itself as the callback. On suspension it disconnects the service, and on connection failure
 * it forwards the result to the dispatcher. The constructor does not set signInClient and
 * resultDispatcher, so both must be assigned before these callbacks run.
 */
package api.call;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

import apiclient.ClientConfig;
import app.features.CropMessageHandler;
import factory.ClientFactory;
import signin.SignInDefaults;
import signin.SignInService;
import signinbase.SignInCallbacks;

public final class SignInClient extends SignInCallbacks implements com.google.android.gms.common.api.e_2, com.google.android.gms.common.api.f_2 {

    public static final ClientFactory CLIENT_BUILDER = SignInDefaults.factory;
    public final Context context;
    public final Handler handler;
    public final ClientFactory clientBuilder;

    public final ClientConfig clientSettings;
    public final Set scopes;
    public SignInService signInClient;
    public ResultDispatcher resultDispatcher;

    public SignInClient(Context context, CropMessageHandler handler,
                        ClientConfig clientSettings) {
        this.context = context;
        this.handler = handler;
        this.clientSettings = clientSettings;
        // Scopes are read from the settings once, at construction.
        this.scopes = clientSettings.scopes;
        this.clientBuilder = CLIENT_BUILDER;
    }

    @Override
    public final void onConnected() {
        this.signInClient.signIn(this);
    }

    @Override
    public final void c(int i) {
        this.signInClient.disconnect();
    }

    @Override
    public final void a(ConnectionResult connectionResult) {
        this.resultDispatcher.signInFailed(connectionResult);
    }
}
