package com.google.common.util.concurrent

/**
 * Per-class cache: kind 0 validates exception classes, any other kind
 * stores the value built by the coroutines helper for the class.
 */
class v_2(@JvmField val kind: Int) : ClassValue<Any?>() {

    public override fun computeValue(type: Class<*>): Any? {
        if (kind == 0) {
            // asSubclass throws ClassCastException for non-Exception classes, so only passing
            // classes cache true.
            w_2.a(type.asSubclass(Exception::class.java))
            return true
        } else {
            @Suppress("UNCHECKED_CAST")
            return kotlinx.coroutines.internal.f_2.a(type as Class<out Throwable>)
        }
    }
}
