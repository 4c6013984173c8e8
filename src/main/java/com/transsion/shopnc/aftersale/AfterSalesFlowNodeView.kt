/*
 * Draws a horizontal chain of status nodes, one circle and label per entry in nodeTextList, joined
 * by straight connectors, and lets the user drag the chain sideways when it is wider than the
 * view. onSizeChanged fixes the vertical positions (lineY, textTop, textBaseline) that onDraw
 * relies on. onDraw walks the labels left to right and colours each node by comparing its index
 * with currentStatusNode. It marks the current node with a tick, or with a cross when flowStatus
 * is "-2". On the last node it records maxScrollX and canScroll, which onTouchEvent reads to clamp
 * dragging.
 */
package com.transsion.shopnc.aftersale

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.egatee.store.R

class AfterSalesFlowNodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    //节点之间连线长度
    private val nodeLength = resources.getDimension(R.dimen.dp_48)
    /**
     * Labels with more characters than this are wrapped with a StaticLayout instead of being drawn
     * on one line.
     */
    private val maxTextLength = 15
    private val lineGap = resources.getDimension(R.dimen.dp_5)
    private val strokeWidth = resources.getDimension(R.dimen.dp_1)

    //小圈
    private val smallRadius = resources.getDimension(R.dimen.dp_6)
    private val bigRadius = resources.getDimension(R.dimen.dp_12)
    private var textBaseline = 0f
    private var textTop = 0f
    private var lineY = 0f
    /**
     * Set by onDraw once the content passes the view width; onTouchEvent consumes touches only
     * while it is true.
     */
    private var canScroll = false
    private var lastTouchX = 0f
    private var maxScrollX = 0


    init {
        paint.textSize = resources.getDimension(R.dimen.dp_12)
        paint.textAlign = Paint.Align.CENTER
        paint.strokeWidth = strokeWidth
    }

    var nodeTextList: List<String>? = null
        set(value) {
            field = value
            // Resetting the scroll keeps a new, possibly shorter list from opening at an offset
            // past its end.
            scrollTo(0, 0)
            invalidate()
        }

    /**
     * Read only in onDraw; setting this or flowStatus does not call invalidate by itself.
     */
    var currentStatusNode: Int = 0
    var flowStatus: String = ""


    override fun onDraw(canvas: Canvas) {

        nodeTextList?.also {
            if (it.isEmpty()) return
            val blueColor = Color.rgb(7, 186, 137)
            val grayColor = Color.rgb(223, 220, 220)
            // The first centre sits half a label width in, so the centred first label starts at
            // the padding.
            var currentX = paddingStart.toFloat() + paint.measureText(it[0]) / 2
            val size = it.size
            for (i in 0 until size) {
                paint.color =
                    when {
                        i > currentStatusNode -> grayColor
                        i == currentStatusNode && flowStatus == "-2" -> Color.RED
                        else -> blueColor
                    }

                val radius = when (i) {
                    currentStatusNode -> bigRadius
                    else -> smallRadius
                }

                // Centre spacing is the previous radius (added at the end of the last pass), two
                // gaps, one connector and this radius; e.g. a small node then a big one gives 6 +
                // 5 + 5 + 48 + 12 = 76dp between centres.
                if (i > 0) currentX += lineGap * 2 + nodeLength + radius

                //画大点和小点
                canvas.drawCircle(
                    currentX,
                    lineY,
                    radius,
                    paint
                )

                //画文字
                if (it[i].length > maxTextLength) {
                    canvas.save()
                    // The layout's left edge is placed at the node centre, and its width is the
                    // node diameter plus one connector.
                    canvas.translate(currentX, textTop)
                    val staticLayout = StaticLayout(
                        it[i],
                        paint,
                        (radius * 2 + nodeLength).toInt(),
                        Layout.Alignment.ALIGN_NORMAL,
                        0.8f,
                        0f,
                        false
                    )
                    staticLayout.draw(canvas)
                    canvas.restore()
                } else {
                    canvas.drawText(it[i], currentX, textBaseline, paint)
                }

                //画那个勾勾/叉叉
                if (i == currentStatusNode) {
                    // The mark is drawn in white over the filled circle and scales with its
                    // radius; with a 12dp radius the tick runs from (-6, 0) to (-2, 4) to (6, -4)
                    // dp around the centre.
                    paint.color = Color.WHITE
                    if (flowStatus == "-2") {
                        canvas.drawLine(
                            currentX - radius / 3,
                            lineY - radius / 3,
                            currentX + radius / 3,
                            lineY + radius / 3,
                            paint
                        )
                        canvas.drawLine(
                            currentX - radius / 3,
                            lineY + radius / 3,
                            currentX + radius / 3,
                            lineY - radius / 3,
                            paint
                        )
                    } else {
                        canvas.drawLine(
                            currentX - radius / 2,
                            lineY,
                            currentX - radius / 6,
                            lineY + radius / 3,
                            paint
                        )
                        canvas.drawLine(
                            currentX - radius / 6,
                            lineY + radius / 3,
                            currentX + radius / 2,
                            lineY - radius / 3,
                            paint
                        )
                    }
                }


                //画线
                if (i == it.size - 1) {
                    // Adds the right padding and half the last label's width, so the content end
                    // covers that label.
                    currentX += paddingRight + paint.measureText(it[i]) / 2

                    //计算可以滚动的最大值
                    maxScrollX = (currentX + 0.5f).toInt() - width
                    if (currentX > width) {
                        canScroll = true
                    }
                    return
                } else {
                    // Moves to the node's right edge, so the connector starts one lineGap after
                    // it.
                    currentX += radius
                }
                // The connector leaving the current node is grey, like all later ones; earlier
                // connectors keep their node's colour.
                if (i == currentStatusNode) {
                    paint.color = grayColor
                }
                canvas.drawLine(
                    currentX + lineGap,
                    lineY,
                    currentX + lineGap + nodeLength,
                    lineY,
                    paint
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // e.g. h = 210px and bigRadius = 36px give lineY = 100 - 36 = 64px.
        lineY = h / 2.1f - bigRadius
        val textBounds = Rect()
        paint.getTextBounds("0", 0, 1, textBounds)
        textTop = lineY + bigRadius
        // Wrapped labels start at the bottom of a big circle; single-line baselines sit a further
        // small radius plus the height of a "0" glyph lower.
        textBaseline = lineY + bigRadius + smallRadius + textBounds.height()
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScroll) {
            parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    // A finger moving left gives a positive delta and scrolls the content right.
                    var x = (lastTouchX - event.x).toInt()
                    if (scrollX + x < 0) x = -scrollX
                    // Keeps scrollX within 0..maxScrollX; e.g. with scrollX 130, a max of 140 and
                    // a delta of 20, scrollBy gets 10.
                    val scrollBackX = if ((scrollX + x) > maxScrollX) maxScrollX - scrollX else x
                    scrollBy(scrollBackX, 0)
                    lastTouchX = event.x
                }
            }
        }
        // Returning false when not scrollable leaves every touch, ACTION_DOWN included, to the
        // parent, so no MOVE events reach this view.
        return canScroll
    }

}
