package events

import androidx.annotation.Keep

/**
 * Posted on the event bus when the address list was updated, so forms showing an address refetch it.
 */
@Keep
class AddressUpdateEvent
