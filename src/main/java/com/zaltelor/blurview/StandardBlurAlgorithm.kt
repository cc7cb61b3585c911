/*
 * Blurs a bitmap with two one-dimensional box passes: horizontal from the pixel array into a
 * buffer, then vertical from the buffer back into the pixel array. Together they average each
 * channel over a square of side 2r+1, clipped to the bitmap. The radius is rounded and capped at
 * 25, and a result of zero or less returns the target unblurred.
 */
package com.zaltelor.blurview

import android.content.Context
import android.graphics.Bitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A box blur in plain Kotlin (a horizontal pass, then a vertical one), so no renderer is needed.
 * With [canModifyBitmap] the input is blurred in place; otherwise a copy is blurred and returned.
 */
class StandardBlurAlgorithm(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val canModifyBitmap: Boolean
) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        // The bitmap is blurred in place only when that is allowed and it is mutable. Otherwise a
        // mutable ARGB_8888 copy is blurred and returned, and the input stays untouched.
        val target = if (canModifyBitmap && bitmap.isMutable) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val r = min(radius.roundToInt(), MAX_RADIUS)
        if (r <= 0) return target
        val w = target.width
        val h = target.height
        val pixels = IntArray(w * h)
        target.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        boxPass(pixels, buffer, w, h, r, horizontal = true)
        boxPass(buffer, pixels, w, h, r, horizontal = false)
        target.setPixels(pixels, 0, w, 0, 0, w, h)
        return target
    }

    override fun destroy() = Unit

    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0
                // Near an edge the window is cut short rather than padded, and n counts only the
                // pixels inside it. With r=2, the first pixel averages pixels 0 to 2 (n=3).
                val from = max(0, i - r)
                val to = min(length - 1, i + r)
                for (k in from..to) {
                    val c = src[if (horizontal) line * w + k else k * w + line]
                    // ushr reads alpha as 0..255; shr would make alpha above 127 negative.
                    a += c ushr 24; red += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                dst[if (horizontal) line * w + i else i * w + line] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    private companion object {
        const val MAX_RADIUS = 25
    }
}
