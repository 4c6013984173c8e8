/*
 * Runs one of three deferred actions selected by kind. Kind 0 fails a SignInClient's sign-in with
 * ConnectionResult code 4, kind 1 runs a FilterPopupHolder's queued work, and any other kind
 * disconnects the client held in a ClientHolder. target must have the type its kind expects, or
 * run throws ClassCastException.
 */
package api.call;

import com.google.android.gms.common.ConnectionResult;

import apiclient.BaseClient;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SignInClient client = (SignInClient) target;
                client.resultDispatcher.signInFailed(new ConnectionResult(4));
                break;

            case 1:
                FilterPopupHolder holder = (FilterPopupHolder) target;
                holder.runQueued();
                break;

            default: {
                ClientHolder clientHolder = (ClientHolder) target;
                BaseClient base = clientHolder.connection.client;
                base.disconnect(base.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }
        }
    }
}
