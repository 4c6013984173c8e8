/*
 * Picks one of three loader kinds by an integer type code and builds a matching loader on each
 * create call. The constructors fix the delegate object, and create casts it back by type, so type
 * and delegate must stay paired: 0 holds a j_2 client, 1 a DelegatingAdapter, 2 a LauncherHolder.
 * Changing the public type field alone makes the cast in create fail.
 */
package app.net;

import okhttp3.i0_2;
import okhttp3.j_2;

import app.version.LauncherHolder;

import com.github.renvivia.impl.plugins.bmp.a_2;

import dispatch.DelegatingAdapter;

import holderloader.HolderLoader;

import loader.DelegateLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

public final class ClientProvider implements LoaderFactory {

    public final Object delegate;
    public int type;
    public static volatile i0_2 sharedClient;

    public ClientProvider(j_2 client) {
        this.type = 0;
        this.delegate = client;
    }

    public ClientProvider(int i) {
        this.type = i;
        if (i == 1) {
            this.delegate = new DelegatingAdapter(this, 4);
            return;
        }
        if (i == 2) {
            this.delegate = new LauncherHolder((a_2) null);
        } else {
            // Any code other than 1 or 2 is reset to 0, so create takes the client branch with the
            // shared default client.
            this.type = 0;
            this.delegate = defaultClient();
        }
    }

    public static j_2 defaultClient() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check stops two threads from both assigning it.
        if (sharedClient == null) {
            synchronized (ClientProvider.class) {
                if (sharedClient == null) {
                    sharedClient = UserSession.httpClient;
                }
            }
        }
        return sharedClient;
    }

    @Override // loader.LoaderFactory
    public final Loader create(LoaderRegistry registry) {
        int i = this.type;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return new DelegateLoader((j_2) obj, 3);
            case 1:
                return new DelegateLoader((DelegatingAdapter) obj, 1);
            // Type 2 lands here, as does any other value written to type after construction.
            default:
                return new HolderLoader((LauncherHolder) obj);
        }
    }

    @Override // loader.LoaderFactory
    public final void release() {
    }
}
