/*
 * The builder collects its settings in mutable fields, and build hands the builder to the private
 * constructor. The constructor reads those settings once: width, height and focus go to the
 * PopupWindow constructor, then init applies outside touch and the background and calls the
 * listener. Changing the builder afterwards does not affect a window it has already built.
 */
package com.transsion.shopnc.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A PopupWindow built from a content view: the builder sets whether it wraps its content or fills
 * the width, whether a touch outside closes it, whether it takes focus, and its background; the
 * listener gets the content view once, to wire up its children (the register page's region picker).
 */
class CustomPopupWindow private constructor(builder: Builder) : PopupWindow(
    builder.contentView,
    if (builder.isWrap) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    builder.isFocus
) {

    interface CustomPopupWindowListener {
        fun initPopupView(view: View)
    }

    /**
     * Init runs after the PopupWindow constructor has taken the content view. The listener is
     * called only when both a content view and a listener are set.
     */
    init {
        isOutsideTouchable = builder.isOutsideTouch
        setBackgroundDrawable(builder.backgroundDrawable)
        builder.contentView?.let { builder.listener?.initPopupView(it) }
    }

    class Builder {
        var contentView: View? = null
        var listener: CustomPopupWindowListener? = null
        /**
         * The defaults are wrap width, outside touchable and focusable, while the height is always
         * wrap content.
         */
        var isWrap = true
        var isOutsideTouch = true
        var isFocus = true
        var backgroundDrawable: Drawable? = null

        fun contentView(view: View?): Builder = apply { contentView = view }

        fun customListener(listener: CustomPopupWindowListener?): Builder = apply { this.listener = listener }

        fun isWrap(wrap: Boolean): Builder = apply { isWrap = wrap }

        fun isOutsideTouch(outsideTouch: Boolean): Builder = apply { isOutsideTouch = outsideTouch }

        fun isFocus(focus: Boolean): Builder = apply { isFocus = focus }

        fun backgroundDrawable(drawable: Drawable?): Builder = apply { backgroundDrawable = drawable }

        /**
         * Every call makes a new window, so one builder can produce several windows with the same
         * settings, and each of them calls the listener again.
         */
        fun build(): CustomPopupWindow = CustomPopupWindow(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
