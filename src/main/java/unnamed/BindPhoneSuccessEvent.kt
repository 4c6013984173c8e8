/*
 * Stateless marker class with no fields, kept from shrinking by @Keep.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class BindPhoneSuccessEvent
