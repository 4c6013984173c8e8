/*
 * Listens to NSD registration callbacks for one service and drops its NsdRegistry entry when
 * registration fails or completes under a different name.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

public class ServiceRegistrationListener (public val serviceName: String, public val registryKey: String) : NsdManager.RegistrationListener {

  override fun onServiceRegistered(info: NsdServiceInfo) {
    // NsdManager can rename a service on a name conflict, and a renamed registration is
    // unregistered here.
    if (serviceName != info.serviceName) {
      NsdRegistry.unregister(registryKey)
    }
  }

  override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}

  override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}

  override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    NsdRegistry.unregister(registryKey)
  }
}
