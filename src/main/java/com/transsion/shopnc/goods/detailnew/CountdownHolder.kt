/*
 * Keeps the detail activity and a mutable end-time box for a TimerListener.
 */
package com.transsion.shopnc.goods.detailnew

import kotlin.jvm.internal.Ref

class CountdownHolder(private val activity: GoodsDetailNewActivity,
                      private val endTime: Ref.LongRef) : TimerListener
