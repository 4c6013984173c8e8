/*
 * f builds an h_2 around call, hands call.Q a g_2 holding this object and that same h_2, and
 * returns the h_2 at once. target is public and can be changed, and e reads it again on every
 * call.
 */
package com.transsion.shopnc.goods.detail

import retrofit2.e_2
import retrofit2.g_2
import retrofit2.h_2
import retrofit2.w_2
import java.lang.reflect.Type

/**
 * Holds the part un-merged from ProductFocusLostListener that belongs to the copied Retrofit
 * internals: the call adapter that turns a call into a future; target holds the response type.
 */
class ProductFocusLostListenerLibraryKinds(@JvmField var target: Any) : e_2 {

    override fun f(call: w_2): Any {
        val future = h_2(call)
        call.Q(g_2(1, this, future))
        return future
    }

    /**
     * This is valid only when target holds a Type. Any other target fails the cast.
     */
    override fun e(): Type {
        return target  as Type
    }
}
