/*
 * Binder proxy for the location listener that passes the binder and the interface descriptor to
 * BaseBinderProxy.
 */
package location;

import android.os.IBinder;

import ipc.BaseBinderProxy;

public final class LocationListenerProxy extends BaseBinderProxy implements LocationListenerBinder {
  public LocationListenerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.location.ILocationListener", 4);
  }
}
