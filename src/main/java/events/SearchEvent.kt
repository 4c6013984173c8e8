/*
 * Two public mutable fields, keyword null and reload true by default, set after the no-argument
 * constructor.
 */
package events

import androidx.annotation.Keep

/**
 * Posted on the event bus by the order search bar: the [keyword] to search orders with, and
 * whether the lists [reload] from the first page.
 */
@Keep
class SearchEvent {
    @JvmField
    var keyword: String? = null

    @JvmField
    var reload: Boolean = true
}
