/*
 * Binder proxy for the device orientation listener that passes the binder and the interface
 * descriptor to BaseBinderProxy.
 */
package location;

import android.os.IBinder;

import ipc.BaseBinderProxy;

public final class DeviceOrientationListenerProxy extends BaseBinderProxy implements DeviceOrientationListenerBinder {
  public DeviceOrientationListenerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.location.IDeviceOrientationListener", 4);
  }
}
