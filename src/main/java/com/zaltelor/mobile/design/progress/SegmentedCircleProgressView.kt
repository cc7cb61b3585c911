package com.zaltelor.mobile.design.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.design.R

class SegmentedCircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Track paint.
     * This one paints the full background circle behind the progress segments.
     */
    private val trackPaint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.midnight_tint_16)
    }

    /**
     * Main paint.
     * This one paints the main drawing of this view.
     * The internals that are colored with this paint, represent the most interesting.
     */
    private val mainPaint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.blue_chill)
    }

    /**
     * Secondary paint.
     * This one paints the secondary progress.
     */
    private val secondaryPaint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.chill_shade_64)
    }

    /**
     * Tertiary paint.
     * This one paints the tertiary progress.
     */
    private val tertiaryPaint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.midnight_tint_32)
    }

    /**
     * Stroke padding.
     * Value is getting accounted at measurement stage.
     */
    private val strokePadding = 10

    /**
     * Arc shape.
     * This one is going to be used for drawing arcs with any of the paints.
     */
    private val arcBounds: RectF = RectF()

    /**
     * Drawing starts at 276 degrees, measured clockwise from three o'clock.
     */
    private val startAngle = 276f
    private val segmentCount = 3
    private val segmentFillRatio = 0.90f
    private val segmentStep = 360f / segmentCount
    /**
     * With 3 segments each step is 120 degrees and each arc is 108 degrees, leaving a 12 degree
     * gap.
     */
    private val segmentSweep = segmentStep * segmentFillRatio

    private var secondProgressBarVisible: Boolean = true

    private var max: Int = 100
    private var mainProgress: Int = 0
    private var secondaryProgress: Int = 0
    private var tertiaryProgress: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SegmentedCircleProgressView).apply {
            try {
                // The stroke width falls back to 20 when the attribute is absent. recycle runs
                // even if reading the attribute throws.
                setStrokeWidth(getFloat(R.styleable.SegmentedCircleProgressView_stroke_width, 20f))
            } finally {
                recycle()
            }
        }
    }

    /**
     * Secondary progress bar is visible by default
     * @param visible - default - true
     */
    fun setSecondProgressBarVisible(visible: Boolean) {
        // This does not call invalidate, so the change appears on the next redraw.
        secondProgressBarVisible = visible
    }

    /**
     * @param viewData - fills the data of progress bar from [ProgressData]
     *
     * Main progress value is mandatory.
     * Secondary progress value is optional. Leaving it 0 - will erase drawing value.
     */
    fun setViewData(viewData: ProgressData) {
        this.max = viewData.max
        this.mainProgress = viewData.mainProgressValue
        this.secondaryProgress = viewData.secondaryProgressValue
        this.tertiaryProgress = viewData.tertiaryProgressValue
        // The values are not checked against max, so a progress above max gives more than 360
        // degrees and draws past the three segments.
        invalidate()
    }

    /**
     * A helping function to draw progress track with the stroke width and disabled color.
     * @param canvas - [Canvas] param that is passed by [onDraw] method.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun drawTrack(canvas: Canvas) {
        val progressValue = 360f
        drawSegments(canvas, arcBounds, progressValue, trackPaint)
    }

    /**
     * A helping function to draw progress.
     * @param canvas - [Canvas] param that is passed by [onDraw] method.
     *
     * (360f / [max]) * [mainProgress] => gets the sweep in degrees to draw.
     * [max] is set from [ProgressData.max] in [setViewData].
     * [mainProgress] value [ProgressData.mainProgressValue]
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun drawMainProgress(canvas: Canvas) {
        if (mainProgress == 0) return
        // For example, max 100 and mainProgress 50 give a sweep of 180 degrees. A max of 0 gives
        // an infinite or NaN sweep.
        val progressValue = (360f / max) * mainProgress
        drawSegments(canvas, arcBounds, progressValue, mainPaint)
    }

    /**
     * A helping function to draw secondary progress. Equal to main function.
     * @param canvas - [Canvas] param that is passed by [onDraw] method.
     *
     * (360f / [max]) * [secondaryProgress] => gets the sweep in degrees to draw.
     * [max] is set from [ProgressData.max] in [setViewData].
     * [secondaryProgress] value [ProgressData.secondaryProgressValue]
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun drawSecondaryProgress(canvas: Canvas) {
        // Secondary progress is skipped when its value is 0 or when it has been hidden with
        // setSecondProgressBarVisible.
        if (secondaryProgress == 0 || !secondProgressBarVisible) return
        val progressValue = (360f / max) * secondaryProgress
        drawSegments(canvas, arcBounds, progressValue, secondaryPaint)
    }

    /**
     * The sweep is split across the segments, and the last arc is cut short by what remains. For
     * example, 180 degrees draws 108 at step 0 and 60 at step 120.
     */
    private fun drawSegments(canvas: Canvas, bounds: RectF, progressValue: Float, paint: Paint) {
        var drawn = 0f
        // The loop only ends if drawn passes progressValue, so a NaN or infinite sweep never ends
        // it. A negative sweep draws nothing.
        while (drawn < progressValue) {
            val remaining = progressValue - drawn
            val segmentProgress = if (segmentSweep < remaining) segmentSweep else remaining
            canvas.drawArc(bounds, startAngle + drawn, segmentProgress, false, paint)
            drawn += segmentStep
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun drawTertiaryProgress(canvas: Canvas) {
        if (tertiaryProgress == 0) return
        val progressValue = (360f / max) * tertiaryProgress
        drawSegments(canvas, arcBounds, progressValue, tertiaryPaint)
    }

    /**
     * Changes the stroke width of all paints!
     * @param width the value that will be set as a view's paint stroke value;
     */
    private fun setStrokeWidth(width: Float) {
        trackPaint.strokeWidth = width
        mainPaint.strokeWidth = width
        secondaryPaint.strokeWidth = width
        tertiaryPaint.strokeWidth = width
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawTrack(canvas)
        // Paint order decides what sits on top: track first, then tertiary, then secondary, and
        // main last so it stays visible.
        drawTertiaryProgress(canvas)
        drawSecondaryProgress(canvas)
        drawMainProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height: Int = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width: Int = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Inset by 10 px on every side to leave room for the stroke. The default stroke width is
        // 20, which reaches 10 px out from the arc line.
        arcBounds.set(
            0f.plus(strokePadding),
            0f.plus(strokePadding),
            width - strokePadding.toFloat(),
            height - strokePadding.toFloat()
        )
        setMeasuredDimension(width, height)
    }
}
