/*
 * Draws a blurred copy of whatever the root view draws behind this view's area, underneath this
 * view's own children. On each draw the root is rendered into a bitmap one eighth of the view's
 * size. The render is shifted so the bitmap's origin lines up with this view's top-left corner on
 * screen. The bitmap goes to the algorithm with the radius divided by the same factor, and the
 * result is stretched over the view. The drawingSnapshot flag stops the recursion when the root's
 * drawing reaches this view again, and every setter only invalidates, so the next draw applies the
 * change.
 */
package com.zaltelor.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import kotlin.math.ceil

/**
 * A FrameLayout that draws a blurred copy of the root view's content behind its children, then an
 * optional overlay colour. The content is drawn downscaled into a bitmap, blurred by the
 * [BlurAlgorithm] and drawn back scaled up. Nothing is blurred until [setupWith] and
 * [setBlurAlgorithm] are called.
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRoot: View? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius = DEFAULT_RADIUS
    private var blurEnabled = true
    @ColorInt
    private var overlayColor = 0
    /**
     * Reused between draws while the downscaled size stays the same. It is recycled and dropped on
     * detach, so the next draw after that creates a new one.
     */
    private var snapshot: Bitmap? = null
    private var drawingSnapshot = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val rootLocation = IntArray(2)
    private val ownLocation = IntArray(2)

    init {
        // A ViewGroup is marked to skip its own drawing by default, and then draw() is not called.
        // Without this line the blur and the overlay would never appear.
        setWillNotDraw(false)
    }

    /** Sets the view whose content is blurred; usually an ancestor of this view. */
    fun setupWith(rootView: View) {
        blurRoot = rootView
        invalidate()
    }

    fun setBlurRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

    fun setBlurAlgorithm(algorithm: BlurAlgorithm) {
        // The old algorithm is destroyed only when a different instance is set; setting the same
        // instance again keeps it alive.
        this.algorithm?.takeIf { it !== algorithm }?.destroy()
        this.algorithm = algorithm
        invalidate()
    }

    fun setBlurEnabled(enabled: Boolean) {
        blurEnabled = enabled
        invalidate()
    }

    fun setOverlayColor(@ColorInt color: Int) {
        overlayColor = color
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The root's content includes this view: while the snapshot is drawn it draws nothing.
        if (drawingSnapshot) return
        if (blurEnabled) drawBlur(canvas)
        // A colour of 0 (fully transparent) means no overlay is drawn.
        if (overlayColor != 0) canvas.drawColor(overlayColor)
        super.draw(canvas)
    }

    private fun drawBlur(canvas: Canvas) {
        val root = blurRoot ?: return
        val blur = algorithm ?: return
        if (width == 0 || height == 0) return
        // For example, a 100x50 view gives a 13x7 bitmap, from ceil(12.5) and ceil(6.25); neither
        // side goes below 1 pixel.
        val w = ceil(width / SCALE).toInt().coerceAtLeast(1)
        val h = ceil(height / SCALE).toInt().coerceAtLeast(1)
        val bitmap = snapshot?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { snapshot = it }
        // A reused bitmap still holds the last frame, so it is cleared; otherwise transparent
        // parts of the root would show stale pixels.
        bitmap.eraseColor(0)
        root.getLocationOnScreen(rootLocation)
        getLocationOnScreen(ownLocation)
        val snapshotCanvas = Canvas(bitmap)
        snapshotCanvas.scale(1 / SCALE, 1 / SCALE)
        // The translate comes after the scale, so the offset is in full-size pixels. With the root
        // at (0,0) and this view at (40,200), the root is drawn at (-40,-200), which puts this
        // view's corner at the bitmap origin.
        snapshotCanvas.translate(
            (rootLocation[0] - ownLocation[0]).toFloat(),
            (rootLocation[1] - ownLocation[1]).toFloat()
        )
        drawingSnapshot = true
        // The finally block resets the flag even when the root's drawing throws, so this view is
        // not left drawing nothing.
        try {
            root.draw(snapshotCanvas)
        } finally {
            drawingSnapshot = false
        }
        // The radius applies to the downscaled bitmap, so it is divided by the scale: the default
        // 16 becomes 2 pixels there.
        val blurred = blur.blur(bitmap, radius / SCALE)
        // A null source rect takes the whole bitmap, and the paint's bitmap filtering smooths the
        // upscale.
        canvas.drawBitmap(blurred, null, Rect(0, 0, width, height), paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        snapshot?.recycle()
        snapshot = null
    }

    private companion object {
        const val DEFAULT_RADIUS = 16f
        const val SCALE = 8f
    }
}
