/*
 * Draws one node of a vertical progress line: a ring near the top, coloured by whether the node
 * has been reached, and, unless it is the last node, a dashed line from below the ring down to the
 * bottom edge. The colours and ring size come from styled attributes that init reads once.
 * setFirst and setLast set the flags that onDraw reads. onMeasure falls back to 50 pixels for any
 * side measured AT_MOST.
 */
package com.transsion.shopnc.env.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.egatee.store.R

class ProcessNodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    //节点是否已走过，如果走过则为true，如果还未走过，则为false
    private var first = true
    //是否为最后一个节点，最后一个节点不绘制连接线
    private var last = false

    private var activeColor = Color.RED
    private var inactiveColor = Color.GRAY
    /**
     * Ring diameter in pixels, read from styled attribute index 1; the ring's centre sits at y
     * nodeSize/2 and the dashed line starts at y nodeSize.
     */
    private var nodeSize = 30f
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Ring stroke width. onDraw subtracts it from the radius, so with nodeSize 30 the radius is 15
     * - 6 = 9, and the stroke's outer edge reaches 12.
     */
    private val strokeWidth = 6f
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ProcessNodeView).apply {

            //初始化数据
            activeColor = getColor(0, Color.RED)
            inactiveColor = getColor(2, Color.GRAY)

            // The dashed line always uses the inactive colour, fixed here at inflation.
            val lineColor = inactiveColor

            nodeSize = getDimension(1, 30f)
            circlePaint.style = Paint.Style.STROKE
            circlePaint.strokeWidth = strokeWidth
            linePaint.color = lineColor
            linePaint.style = Paint.Style.STROKE
            linePaint.strokeWidth = 2f
            // Dashes are 5 px long with 5 px gaps.
            linePaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)

            recycle()
        }
    }

    /**
     * Reused by every onDraw and reset before each use, so no path is allocated per frame.
     */
    private val linePath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //如果走到了当前节点，则此节点使用红色边，否则使用灰色边
        circlePaint.color = if (first) activeColor else inactiveColor
        canvas.drawCircle(
            width / 2f, nodeSize / 2f,
            nodeSize / 2f - strokeWidth, circlePaint
        )
        if (last) return

        //绘制虚线
        linePath.reset()
        linePath.moveTo(width / 2f, nodeSize)
        linePath.lineTo(width / 2f, height.toFloat())
        canvas.drawPath(linePath, linePaint)
    }


    /**
     * super sets a default size first. Only AT_MOST sides are replaced with 50; when neither side
     * is AT_MOST, the size from super stands.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Measure Width
        val width: Int
        val height: Int
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // Measure Height
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            width = 50
            height = 50
            setMeasuredDimension(width, height)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = 50
            height = heightSize
            setMeasuredDimension(width, height)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            width = widthSize
            height = 50
            setMeasuredDimension(width, height)
        }
    }

    fun setFirst(first: Boolean) {
        this.first = first
    }

    fun setLast(last: Boolean) {
        this.last = last
    }
}
