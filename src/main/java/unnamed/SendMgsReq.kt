/*
 * Mutable data class of six fields; appPlatform defaults to 2, others required.
 */
package unnamed

import androidx.annotation.Keep

@Keep
data class SendMgsReq(
    var appPlatform: Int = 2,
    var deviceName: String,
    var googleId: String,
    var phoneNumber: String,
    var randomCode: String,
    var smsCode: String
)
