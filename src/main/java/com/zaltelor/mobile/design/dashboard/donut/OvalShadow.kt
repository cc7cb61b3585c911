/*
 * Paints a soft shadow that fills the view's oval, using a radial gradient rebuilt on every size
 * change. onSizeChanged puts the gradient on the paint, and onDraw only fills the oval with that
 * paint.
 */
package com.zaltelor.mobile.design.dashboard.donut

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The soft oval shadow drawn under the compound donut: a radial gradient from a translucent black
 * centre to transparent at the view's edge. CompoundDonut fades it with the donut through alpha.
 */
class OvalShadow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // RadialGradient rejects a radius of zero, so a view with no width or height keeps its old
        // shader. For example, a 200×100 view gives centre (100, 50) and radius 100, so the top
        // and bottom edges sit only halfway out along the gradient.
        if (w > 0 && h > 0) {
            paint.shader = RadialGradient(
                w / 2f, h / 2f, maxOf(w, h) / 2f,
                intArrayOf(SHADOW_COLOR, Color.TRANSPARENT), null, Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawOval(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    private companion object {
        /**
         * An alpha of 64 out of 255 gives about a quarter opacity at the centre.
         */
        val SHADOW_COLOR = Color.argb(64, 0, 0, 0)
    }
}
