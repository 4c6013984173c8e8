package events

import androidx.annotation.Keep
import com.transsion.shopnc.aftersale.select.RefundAddress

/**
 * Posted on the event bus when an address was picked from the list for an after-sales return.
 */
@Keep
class AddressSelectedEvent(@JvmField val address: RefundAddress?)
