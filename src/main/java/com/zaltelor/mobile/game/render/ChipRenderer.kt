/*
 * Draws board chips, each in three passes: a black shadow over the chip's full bounds, a white
 * fill shrunk by inset on every side, then a white outline on the full bounds. drawChips picks a
 * square shape for chips flagged isSpecial and an oval for the rest. Both shape methods use the
 * same bounds and the same paint order, and each later pass paints over the earlier ones.
 */
package com.zaltelor.mobile.game.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.R.dimen as DimensionKeys
import com.zaltelor.mobile.game.board.Chip2
import com.zaltelor.mobile.game.snake.BoardMetrics

class ChipRenderer(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Amount taken off each side for the fill pass; it is derived from the board's column count,
     * so it follows BoardMetrics rather than the size of each chip.
     */
    private val inset = BoardMetrics.dpToPx(BoardMetrics.columnCount / 4f)
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        strokeWidth = 0f
        style = Paint.Style.FILL
    }
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        strokeWidth = 0f
        style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        strokeWidth = resourceProvider.getFloat(DimensionKeys.chip_stroke_width)
        style = Paint.Style.STROKE
    }

    fun drawChips(canvas: Canvas, chips: List<Chip2>) {
        for (chip in chips) {
            if (chip.isSpecial)
                drawSquareChip(canvas, chip)
            else
                drawRoundChip(canvas, chip)
        }
    }

    private fun drawSquareChip(canvas: Canvas, chip: Chip2) {
        // Canvas y grows downward, so bottomLeft.y is used as the bottom edge and topRight.y as
        // the top edge.
        canvas.drawRect(
            /* left = */ chip.bottomLeft.x,
            /* top = */ chip.topRight.y,
            /* right = */ chip.topRight.x,
            /* bottom = */ chip.bottomLeft.y,
            /* paint = */ shadowPaint
        )
        // Inset is added to left and top and subtracted from right and bottom: a chip spanning x
        // 0..40 with inset 5 gets a fill spanning 5..35, which leaves a rim of the black shadow
        // showing around it.
        canvas.drawRect(
            /* left = */ chip.bottomLeft.x + inset,
            /* top = */ chip.topRight.y + inset,
            /* right = */ chip.topRight.x - inset,
            /* bottom = */ chip.bottomLeft.y - inset,
            /* paint = */ fillPaint
        )
        // Drawn last so the outline sits on top of both the shadow rim and the fill.
        canvas.drawRect(
            /* left = */ chip.bottomLeft.x,
            /* top = */ chip.topRight.y,
            /* right = */ chip.topRight.x,
            /* bottom = */ chip.bottomLeft.y,
            /* paint = */ strokePaint
        )
    }

    /**
     * Oval counterpart of drawSquareChip, with the same three bounds and paints; each oval is
     * inscribed in the chip's rectangle.
     */
    private fun drawRoundChip(canvas: Canvas, chip: Chip2) {
        canvas.drawOval(
            /* left = */ chip.bottomLeft.x,
            /* top = */ chip.topRight.y,
            /* right = */ chip.topRight.x,
            /* bottom = */ chip.bottomLeft.y,
            /* paint = */ shadowPaint
        )
        canvas.drawOval(
            /* left = */ chip.bottomLeft.x + inset,
            /* top = */ chip.topRight.y + inset,
            /* right = */ chip.topRight.x - inset,
            /* bottom = */ chip.bottomLeft.y - inset,
            /* paint = */ fillPaint
        )
        canvas.drawOval(
            /* left = */ chip.bottomLeft.x,
            /* top = */ chip.topRight.y,
            /* right = */ chip.topRight.x,
            /* bottom = */ chip.bottomLeft.y,
            /* paint = */ strokePaint
        )
    }
}
