/*
 * Holds the settings of one API method, filled in by one of three constructors. notifyListener
 * works only on the form built from another config: it casts holder to ApiFeatureConfig, casts
 * that config's holder to a RemoteOperation, and invokes it with the client and task source.
 */
package api.call;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import java.io.Serializable;

import apiclient.ApiClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Describes an API method: the operation to run, its required features and whether
 * missing features should be resolved automatically.
 */
public final class ApiFeatureConfig {

    public boolean autoResolve;
    public Object holder;
    public Serializable features;
    public int featureVersion;

    public ApiFeatureConfig() {
        this.autoResolve = true;
        this.featureVersion = 0;
    }

    public final void notifyListener(ApiClient client, TaskCompletionSource listener) throws RemoteException {
        ApiFeatureConfig holder = (ApiFeatureConfig) this.holder;
        ((RemoteOperation) holder.holder).invoke(client, listener);
    }

    public ApiFeatureConfig(String name, boolean adapter) {
        this.features = "com.google.android.gms";
        this.holder = name;
        this.featureVersion = 4225;
        this.autoResolve = adapter;
    }

    public ApiFeatureConfig(ApiFeatureConfig checker, Feature[] features, boolean callback, int install) {
        this.holder = checker;
        this.features = features;
        // Auto-resolve needs both a feature array and the flag, so null features with callback
        // true still yield false.
        this.autoResolve = features != null && callback;
        this.featureVersion = install;
    }
}
