/*
 * A thin static entry point that passes the value to OrderNavigator.encodePassword and returns its
 * result unchanged.
 */
package security

import app.account.phone.OrderNavigator

/**
 * Prepares the PIN a PIN login sends (PinInputWatcher): encoded the same way as when the PIN is
 * created or reset (PinTextWatcher), so the server can compare the two.
 */
object SecurityUtils {
    @JvmStatic
    fun encrypt(value: String): String {
        return OrderNavigator.encodePassword(value)
    }
}
