/*
 * Holds board size, density and a fixed cell size of 20 in one shared mutable object, so width,
 * height and density must be set before derived values are read.
 */
package com.zaltelor.mobile.game.snake

import android.annotation.SuppressLint
import kotlin.math.floor

@SuppressLint("StaticFieldLeak")
internal object BoardMetrics {
    var width: Int = 0

    var height: Int = 0

    private const val CELL_SIZE = 20
    var density: Float = 0.toFloat()

    val cellSize: Int
        get() = CELL_SIZE

    /**
     * A width of 410 gives 410 / 20 = 20 columns, and the remainder is dropped.
     */
    val columnCount: Int
        get() = floor((width / cellSize).toDouble()).toInt()

    val rowCount: Int
        get() = floor((height / cellSize).toDouble()).toInt()

    fun dpToPx(value: Float): Float {
        return value * density
    }
}
