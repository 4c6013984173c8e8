/*
 * Collapses the float view when one scroll callback moves the list down by at least touchSlop, and
 * expands it after an equal upward scroll.
 */
package com.transsion.shopnc

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FloatViewController

/**
 *  封装简化添加到列表中的滚动隐藏悬浮窗的监听
 */
internal class CarlcareFloatViewHandlerScrollListener(private val handler:FloatViewController) : RecyclerView.OnScrollListener()  {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val isHide = handler.collapsed
        if (!isHide && dy >= handler.touchSlop) {
            handler.collapse()
        } else if(isHide && dy <= -handler.touchSlop) {
            handler.expand()
        }
    }
}
