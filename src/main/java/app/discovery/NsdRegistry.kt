/*
 * Holds NSD registration listeners by key and unregisters one on request through the system
 * NsdManager.
 */
package app.discovery

import android.content.Context
import android.net.nsd.NsdManager
import app.click2.AppContext
import logging.ErrorLogger

public object NsdRegistry {

  // Registration listeners by registry key
  public val registrations = HashMap<String, NsdManager.RegistrationListener>()

  public fun unregister(registryKey: String) {
    // An unknown key does nothing. An IllegalArgumentException from unregisterService is only
    // logged, and the map entry is removed either way.
    registrations[registryKey]?.also {
      (AppContext.get().getSystemService(Context.NSD_SERVICE) as NsdManager).apply {
        try {
          unregisterService(it)
        } catch (e: IllegalArgumentException) {
          ErrorLogger.log("d2.b", e)
        }
      }

      registrations.remove(registryKey)
    }
  }
}
