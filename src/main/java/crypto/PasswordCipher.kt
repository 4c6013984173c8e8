/*
 * A single static pass-through; @JvmStatic lets Java call PasswordCipher.encrypt without going
 * through INSTANCE.
 */
package crypto

/**
 * Prepares the old and new password that a password change sends (ChangePasswordActivity).
 * Nothing in the app says how they are encoded, and the shop server compares them as typed, so
 * they are handed on unchanged.
 */
object PasswordCipher {
    @JvmStatic
    fun encrypt(password: String?): String? {
        return password
    }
}
