/*
 * Fades one line of localized text in near the bottom of the board while shifting it by up to the
 * configured end offset. start() runs a 500 ms ValueAnimator whose update listener copies the
 * animated alpha and offset into fields. draw() only reads those fields, so the caller must keep
 * redrawing while the animation runs. Before start() the alpha is 0 and the text is invisible.
 * onFinished is called when the animator ends.
 */
package com.zaltelor.mobile.game.render

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.StringRes
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.dimen as DimensionKeys
import com.zaltelor.mobile.game.snake.BoardMetrics
import com.zaltelor.mobile.game.snake.GameTypefaces

class HintView(
    resourceProvider: ResourceProvider,
    fontProvider: GameTypefaces,
    @StringRes textId: Int
) {
    private var alpha = 0
    private var offset = 0

    private val text = resourceProvider.getString(textId)
    private val textFill = Paint().apply {
        isAntiAlias = true
        typeface = fontProvider.mediumTypeface
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
        textSize = resourceProvider.getFloat(DimensionKeys.hint_text_size)
    }
    private val textStroke = Paint().apply {
        isAntiAlias = true
        typeface = fontProvider.mediumTypeface
        style = Paint.Style.STROKE
        strokeWidth = resourceProvider.getFloat(DimensionKeys.hint_stroke_width)
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
        textSize = resourceProvider.getFloat(DimensionKeys.hint_text_size)
    }
    /**
     * Alpha tops out at 200 of the 255 maximum, so the hint never becomes fully opaque.
     */
    private val alphaValues = PropertyValuesHolder.ofInt("alpha", 0, 200)
    /**
     * The names "alpha" and "transform" are the keys read back in the update listener and must
     * stay in step with it; the end offset is truncated to an Int.
     */
    private val offsetValues =
        PropertyValuesHolder.ofInt(
            "transform",
            0,
            resourceProvider.getFloat(DimensionKeys.hint_end_position_offset).toInt()
        )
    private val animator = ValueAnimator()

    var onFinished: (() -> Unit)? = null

    fun cancel() {
        animator.cancel()
    }

    fun draw(canvas: Canvas) {
        val x = (BoardMetrics.width / 2).toFloat()
        // y is the text baseline: one text size above the board's bottom edge, plus the current
        // animated offset.
        val y = (BoardMetrics.height - textStroke.textSize + offset).toFloat()
        textFill.alpha = alpha
        textStroke.alpha = alpha
        // The stroke is drawn first and the fill second, so the black fill covers the inner half
        // of the white outline and the outline reads as a halo.
        canvas.drawText(text, x, y, textStroke)
        canvas.drawText(text, x, y, textFill)
    }

    fun start() {
        animator.start()
    }

    init {
        animator.apply {
            setValues(alphaValues, offsetValues)
            duration = 500
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    alpha = animator.getAnimatedValue("alpha") as Int
                    offset = animator.getAnimatedValue("transform") as Int
                }
            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd when cancel() stops a running animator, so
                    // onFinished fires for a cancelled hint too.
                    onFinished?.invoke()
                    super.onAnimationEnd(animation)
                }
            })
        }
    }
}
