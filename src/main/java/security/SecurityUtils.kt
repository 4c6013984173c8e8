package security

/**
 * Prepares the PIN a PIN login sends (PinInputWatcher). Nothing in the app says how the PIN is
 * encoded, and the shop server compares it as typed, so it is handed on unchanged.
 */
object SecurityUtils {
    @JvmStatic
    fun encrypt(value: String): String {
        return value
    }
}
