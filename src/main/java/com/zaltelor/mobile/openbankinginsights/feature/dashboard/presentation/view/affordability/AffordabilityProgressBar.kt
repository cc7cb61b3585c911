/*
 * A ProgressBar that shows money out as its progress and draws a horizontal marker line for money
 * in. updateProgress stores the line position as a fraction of the view height and swaps the
 * drawable and line colour by active state. It then sets max and progress, and onDraw paints the
 * line over the bar.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.affordability

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zaltelor.mobile.R.color as ColorIds
import com.zaltelor.mobile.drawable2.DrawableIds
import kotlin.math.abs

class AffordabilityProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var moneyWidth = 0f

    // Fraction of the bar height at which the money-in line is drawn
    private fun calculateWidth(inputProgress: Int, max: Int) = if (max == 0) {
        1f
    } else {
        val p = 1f - (inputProgress.toFloat() / max)
        abs(p)
    }

    private fun setActive(active: Boolean) {
        if (active) {
            progressDrawable = androidx.core.content.ContextCompat.getDrawable(
                context,
                DrawableIds.progress_bar_insights
            )
            paint.color = androidx.core.content.ContextCompat.getColor(
                context,
                ColorIds.rose_tint_32
            )
        } else {
            progressDrawable = androidx.core.content.ContextCompat.getDrawable(
                context,
                DrawableIds.progress_bar_insights_inactive
            )
            paint.color = androidx.core.content.ContextCompat.getColor(
                context,
                ColorIds.midnight_tint_32
            )
        }
    }

    fun updateProgress(
        inputProgress: Int,
        max: Int,
        moneyInInt: Int,
        active: Boolean
    ) {
        moneyWidth = calculateWidth(
            inputProgress = moneyInInt,
            max = max
        )

        setActive(active)
        
        // max is set before progress because ProgressBar clamps progress to the current max; the
        // reverse order would cut a new value down to an older, smaller max.
        this.max = max
        progress = inputProgress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super.onDraw so that the 5-pixel line lies on top of the bar.
        paint.strokeWidth = 5f
        canvas.drawLine(
            0f,
            height * moneyWidth,
            width.toFloat(),
            height * moneyWidth,
            paint
        )
    }
}
