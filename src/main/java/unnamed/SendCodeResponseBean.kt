/*
 * Holds one nullable randomCode, which defaults to null when omitted.
 */
package unnamed

import androidx.annotation.Keep

@Keep
class SendCodeResponseBean(
    val randomCode: String? = null
)
