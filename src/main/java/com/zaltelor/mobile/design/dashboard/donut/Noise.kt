/*
 * Draws a grey random-noise texture over the whole view, as a rectangle or an oval, then an oval
 * overlay in a color resource on top. XML attributes read once in init set the opacity, the grey
 * range, the shape and the tile size as a percentage of width. Each size change sets the tile side
 * and calls generateNoise. generateNoise fills a square bitmap with random grey pixels, wraps it
 * in a repeating BitmapShader paint and stores the view bounds. onDraw only uses this stored
 * state, so nothing is drawn until the first size change has produced it.
 */
package com.zaltelor.mobile.design.dashboard.donut

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.utils.FeatureFlags
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.styleable as DesignStyleables
import java.util.NoSuchElementException
import java.util.Random

class Noise @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class NoiseShape(val value: Int) {
        RECTANGLE(0),
        OVAL(1);

        companion object {
            /**
             * Any value other than 0 or 1 throws, and since this runs from init, a bad noiseShape
             * attribute makes construction fail.
             */
            fun fromValue(value: Int): NoiseShape =
                values().firstOrNull { it.value == value } ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        }
    }

    private val random = Random()

    /**
     * Both stay null until generateNoise has run, and the draw helpers return early while they are
     * null.
     */
    private var noisePaint: Paint? = null
    private var bounds: RectF? = null

    private var shape = NoiseShape.RECTANGLE
    /**
     * Side of the square noise tile in pixels, derived from the view width in onSizeChanged.
     */
    private var bitmapSize = 0

    // Defaults
    private var bitmapSizePercentage = 10 // 10%
    private var opacity = 15 // paint alpha, 0-255
    private var noiseColorFrom = 76 // = 0.3 * 255; grey level between 0 (black) and 255 (white)
    private var noiseColorTo = 255

    init {
        setWillNotDraw(false)
        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(it, DesignStyleables.Noise, 0, 0)
            try {
                opacity = ta.getInteger(DesignStyleables.Noise_noiseOpacity, opacity)
                noiseColorFrom = ta.getInteger(DesignStyleables.Noise_noiseColorFrom, noiseColorFrom)
                noiseColorTo = ta.getInteger(DesignStyleables.Noise_noiseColorTo, noiseColorTo)
                shape = NoiseShape.fromValue(
                    (ta.getInt(DesignStyleables.Noise_noiseShape, 0)))
                bitmapSizePercentage = ta.getInteger(DesignStyleables.Noise_noiseBitmapSizePercentage, bitmapSizePercentage)
            } finally {
                ta.recycle()
            }
        }
    }

    private fun drawShape(canvas: Canvas) {
        val paint = noisePaint ?: return
        val bounds = bounds ?: return
        when (shape) {
            NoiseShape.RECTANGLE -> canvas.drawRect(bounds, paint)
            NoiseShape.OVAL -> canvas.drawOval(bounds, paint)
        }
    }

    private fun drawOverlay(canvas: Canvas) {
        val bounds = bounds ?: return
        val paint = Paint()
        paint.color = ContextCompat.getColor(context, DesignColors.donut_overlay)
        canvas.drawOval(bounds, paint)
    }

    /**
     * Both ends are inclusive, because nextInt(max - min + 1) yields 0 to max - min. With 76 and
     * 255 that gives 180 possible grey levels. If max is not greater than min, require throws
     * IllegalArgumentException.
     */
    private fun randomInRange(min: Int, max: Int): Int {
        require(max > min) { "max must be greater than min" }
        return random.nextInt(max - min + 1) + min
    }

    private fun generateNoise() {
        val layoutWidth = bitmapSize
        // A zero-sized tile would make createBitmap throw. This happens when the view is narrow,
        // for example width 9 at 10% gives 9 * 10 / 100 = 0. Returning here keeps whatever paint
        // and bounds were already set.
        if (layoutWidth <= 0) return
        val noiseBitmap = Bitmap.createBitmap(layoutWidth, layoutWidth, Bitmap.Config.ARGB_8888)
        // In test mode (FeatureFlags.readEnabledFlag()) the bitmap stays fully transparent, but the
        // paint and bounds are still set.
        if (!FeatureFlags.readEnabledFlag()) {
            for (x in 0 until layoutWidth) {
                for (y in 0 until layoutWidth) {
                    val color = randomInRange(
                        noiseColorFrom,
                        noiseColorTo
                    )
                    // All three channels get the same level, so each pixel is opaque grey, and
                    // see-through comes only from the paint alpha set below.
                    noiseBitmap.setPixel(x, y, Color.rgb(color, color, color))
                }
            }
        }

        val paint = Paint()
        paint.style = Paint.Style.FILL
        // REPEAT tiles the small bitmap across the bounds. For example, width 1000 at 10% gives a
        // 100x100 tile repeated over the view.
        paint.shader = BitmapShader(noiseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint.alpha = opacity
        noisePaint = paint
        // The bounds cover the full view, not the tile, so the shape and the overlay fill the
        // whole area.
        bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    /**
     * The overlay is drawn after the noise so it sits on top of it.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawShape(canvas)
        drawOverlay(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val pc = bitmapSizePercentage
        // Integer math truncates, so width 1080 at 10 gives a tile side of 108.
        bitmapSize = w * pc / 100
        generateNoise()
    }
}
