package com.alledex.base.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import guide.dialog.GuideClickListener

/**
 * Round check box with an animated tick. A click toggles it through GuideClickListener, which
 * runs the fill and scale animations (CheckBoxAnimatorListener writes [floorScale] and the view's
 * scale) and, once checked, sets [tickDrawn] so the tick is drawn over [drawProgress].
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    @JvmField
    var checked = false

    @JvmField
    var tickDrawn = false

    /** Drawn part of the tick, 0 to 1. */
    @JvmField
    var drawProgress = 0f

    @JvmField
    var animDuration = 300

    /** Size of the unchecked ring's white centre, 1 = whole, 0 = gone (filled). */
    @JvmField
    var floorScale = 1f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()
    private val tickPart = Path()

    init {
        setOnClickListener(GuideClickListener(this, 1))
    }

    fun toggle() {
        checked = !checked
        floorScale = if (checked) 0f else 1f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(cx, cy)
        paint.style = Paint.Style.FILL
        paint.color = if (checked || floorScale < 1f) Color.rgb(0x2E, 0x7D, 0x32) else Color.GRAY
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, (radius - 2f) * floorScale, paint)
        if (checked && tickDrawn) {
            tick.reset()
            tick.moveTo(width * 0.27f, height * 0.5f)
            tick.lineTo(width * 0.44f, height * 0.66f)
            tick.lineTo(width * 0.74f, height * 0.36f)
            val measure = PathMeasure(tick, false)
            tickPart.reset()
            measure.getSegment(0f, measure.length * drawProgress.coerceIn(0f, 1f), tickPart, true)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = radius / 6f
            canvas.drawPath(tickPart, paint)
            if (drawProgress < 1f) {
                drawProgress += 0.1f
                postInvalidateOnAnimation()
            }
        }
    }
}
