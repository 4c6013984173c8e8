/*
 * Binder proxy for the location callback that passes the binder and the interface descriptor to
 * BaseBinderProxy.
 */
package location;

import android.os.IBinder;

import ipc.BaseBinderProxy;

public final class LocationCallbackProxy extends BaseBinderProxy implements LocationCallbackBinder {
  public LocationCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.location.ILocationCallback", 4);
  }
}
