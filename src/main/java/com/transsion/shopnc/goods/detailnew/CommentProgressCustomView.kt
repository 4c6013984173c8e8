/*
 * Draws a fixed-size bar: a filled rounded rectangle in color cebebeb covering the view, then a
 * second rounded rectangle in CFF9E1F, inset by the stroke width, whose right edge scales with a
 * 0–100 progress value. The size comes only from the width and height styleable attributes read in
 * the constructor. One Paint and two RectF fields are reused and reset on every draw.
 */
package com.transsion.shopnc.goods.detailnew

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.egatee.store.R

import kotlin.math.roundToInt

class CommentProgressCustomView : View {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        objectAnimator = ValueAnimator()

        // 读取自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, com.egatee.store.R.styleable.CommentProgressCustomView)
        // getDimension returns pixels, so when the attribute is missing the 200 and 20 defaults
        // are used as raw pixels, not dp.
        width = typedArray.getDimension(com.egatee.store.R.styleable.CommentProgressCustomView_width, 200F).roundToInt()
        height = typedArray.getDimension(com.egatee.store.R.styleable.CommentProgressCustomView_height, 20F).roundToInt()
        typedArray.recycle()
    }

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 线条的大小
    private val strokeWidth = 2f // 线里的粗细
    private val width : Int
    private val height : Int
    
    // 进度块矩形
    private val progressRect = RectF()
    // 边框矩形
    private val backgroundRect = RectF()

    private var objectAnimator : ValueAnimator

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制进度内部的非选择区域背景
        paint.color = ContextCompat.getColor(context, R.color.cebebeb)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        // Inset by half the stroke so the edges stay inside the view: with the defaults and
        // strokeWidth 2 this spans 1..199 by 1..19.
        backgroundRect.set(
            strokeWidth /2,
            strokeWidth /2,
            width - strokeWidth /2,
            height - strokeWidth /2
        )
        canvas.drawRoundRect(backgroundRect,10f,10f,paint)
        paint.pathEffect = null

        // 绘制已经选择的进度的区域背景
        paint.color = ContextCompat.getColor(context, R.color.CFF9E1F)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        var progress = 0
        val strokeWidthInPixel = strokeWidth
        // The fill width is the inner width scaled by progress/100, e.g. width 200 and progress 50
        // give a right edge of 2 + 196 * 0.5 = 100.
        progressRect.set(
            (0f + strokeWidthInPixel),
            (0f + strokeWidthInPixel),
            0f + strokeWidthInPixel + ((width - 2 * strokeWidthInPixel) * (progress/100f)),
            height - strokeWidthInPixel - 0f
        )
        canvas.drawRoundRect(progressRect,10f,10f,paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored, so wrap_content or match_parent in a layout does not
        // change the size.
        setMeasuredDimension(width, height)
    }
}
