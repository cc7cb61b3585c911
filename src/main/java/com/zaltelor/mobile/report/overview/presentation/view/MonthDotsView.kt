/*
 * Draws one year as a grid of four columns and three rows, with month 1 at top left and month 12
 * at bottom right. A dot is drawn only for a month found in the list, in that month's colour; the
 * other cells stay empty. The size is fixed by the two dimension resources and ignores the
 * parent's measure specs.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class MonthDotsView(
    context: Context,
    @DimenRes diameterRes: Int,
    @DimenRes spacingRes: Int,
    private val months: List<Dot>
) : View(context, null, 0) {

    private val dotDiameter = context.resources.getDimensionPixelSize(diameterRes).toFloat()
    private val dotRadius = dotDiameter / 2
    private val dotSpacing = context.resources.getDimensionPixelSize(spacingRes).toFloat()

    private val columns = 4
    private val rows = 3

    /**
     * Four dots and three gaps wide, and the height is set equal. For example, diameter 10 and
     * spacing 4 give 52 by 52, and the row spacing becomes (52 - 30) / 2 = 11.
     */
    private val contentWidth = columns * dotDiameter + (columns - 1) * dotSpacing
    private val contentHeight = contentWidth
    // Rows are spread so that the grid of dots is square
    private val rowSpacing = (contentWidth - rows * dotDiameter) / (rows - 1)
    /**
     * One anti-aliased Paint is built per distinct colour, so months that share a colour also
     * share a paint.
     */
    private val paintsByColor = months.map { it.color }.distinct().associateWith { color ->
        Paint().also {
            it.color = color
            it.isAntiAlias = true
        }
    }

    /**
     * Returns null for a month missing from the list, which leaves its cell empty; if a month
     * appears twice, the first entry wins.
     */
    private fun getPaintForMonth(monthInt: Int): Paint? {
        val month = months.firstOrNull { it.monthInt == monthInt }
        return month?.let { paintsByColor[it.color] }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Cells are numbered 1 to 12 row by row, so month numbers outside that range are never
        // drawn.
        var currentMonth = 1

        repeat(rows) { row ->
            repeat(columns) { column ->
                val projectedY = row * dotDiameter + row * rowSpacing
                val projectedX = column * dotDiameter + column * dotSpacing

                getPaintForMonth(currentMonth)?.let { paint ->
                    canvas.drawCircle(projectedX + dotRadius, projectedY + dotRadius, dotRadius, paint)
                }

                currentMonth++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(contentWidth.roundToInt(), contentHeight.roundToInt())
    }
}
