/*
 * Mutable data class carrying country id, country tel and phone number.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class BindPhoneSendMgsReq(
    var countryId: String,
    var countryTel: String,
    var phoneNumber: String
)
