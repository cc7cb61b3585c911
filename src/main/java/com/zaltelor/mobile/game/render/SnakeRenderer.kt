/*
 * Draws a snake as a run of rectangles, one per chip, each as a black fill followed by a white
 * outline on the same bounds. The last chip in the list counts as the head. When enlargeHead is
 * true, both passes for the head grow by enlargedPadding on every side.
 */
package com.zaltelor.mobile.game.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.dimen as DimensionKeys
import com.zaltelor.mobile.game.board.Chip2

class SnakeRenderer(
    resourceProvider: ResourceProvider
) {
    private val enlargedPadding =
        resourceProvider.getFloat(DimensionKeys.snake_enlarged_padding)

    private val outlinePaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 0f
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = resourceProvider.getFloat(DimensionKeys.snake_stroke_width)
        style = Paint.Style.STROKE
    }

    private fun drawSegment(
        canvas: Canvas,
        chip: Chip2,
        paint: Paint,
        enlargeHead: Boolean
    ) {
        // Padding is subtracted from left and top and added to right and bottom, so a head
        // spanning x 0..40 with padding 6 is drawn over -6..46.
        val padding = if (enlargeHead) enlargedPadding else 0f
        val left = chip.bottomLeft.x - padding
        val top = chip.topRight.y - padding
        val right = chip.topRight.x + padding
        val bottom = chip.bottomLeft.y + padding
        canvas.drawRect(left, top, right, bottom, paint)
    }

    fun drawSnake(canvas: Canvas, chips: List<Chip2>, enlargeHead: Boolean) {
        chips.forEachIndexed { index, chip ->
            val isHead = index == chips.size - 1
            val enlarge = enlargeHead && isHead
            drawSegment(canvas, chip, outlinePaint, enlarge)
            drawSegment(canvas, chip, strokePaint, enlarge)
        }
    }
}
