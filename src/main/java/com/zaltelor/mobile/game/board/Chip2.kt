/*
 * A board cell at a column and row, stored as a Rect2 with pixel corners. The y axis grows
 * downward, so bottomLeft holds the larger y.
 */
package com.zaltelor.mobile.game.board

import kotlin.math.abs

class Chip2
    (
        val column: Int,
        val row: Int,
        cellSize: Int,
        val isSpecial: Boolean = false
    ) :
    Rect2() {
        init {
            // For column 2, row 1 and cellSize 10, bottomLeft is (20, 20) and topRight is (30,
            // 10).
            bottomLeft =
                Point(
                    (column * cellSize).toFloat(),
                    (row * cellSize + cellSize).toFloat()
                )

            topRight =
                Point(
                    (column * cellSize + cellSize).toFloat(),
                    (row * cellSize).toFloat()
                )
        }

        fun scale(): Chip2 {
            val size: Int = abs(bottomLeft.x - topRight.x).toInt()
            val column: Int = column * size
            val row: Int = row * size
            return Chip2(column, row, size, isSpecial)
        }

        // Compares grid coordinates only and ignores isSpecial and pixel size.
        fun samePositionAs(otherChip: Chip2): Boolean {
            return this.column == otherChip.column && this.row == otherChip.row
        }
    }
