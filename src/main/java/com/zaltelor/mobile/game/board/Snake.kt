/*
 * Models the snake as a list of grid cells whose last element is the head and whose first is the
 * tail. Its speed drops by 0.1 for each addHead call. move rebuilds the list without the tail and
 * appends a head one cell away in the given heading. collidesWithSelf then tests that head against
 * the other parts.
 */
package com.zaltelor.mobile.game.board

import com.zaltelor.mobile.logging.Logger
import kotlin.math.ceil

class Snake(val cellSize: Int, private val logger: Logger) {

    var boosting: Boolean = false
    var gameOver: Boolean = false

    // Default
    var speed: Float = 10f
        private set

    enum class Heading {
        LEFT, TOP, RIGHT, BOTTOM
    }

    var body: MutableList<Chip2> = mutableListOf()

    fun getHead(): Chip2 = body.last()

    fun getLength(): Int = body.size

    // Return value between 3 and 10
    fun getSpeedLevel(): Int {
        // Boosting subtracts 3 before rounding up, so speed 10 gives level 10, or 7 while
        // boosting. A speed of 9.9 rounds up to 10, and the level never drops below 3.
        val s = if (boosting) speed - 3 else speed
        return ceil(s).toInt().coerceAtLeast(3)
    }

    fun addHead(head: Chip2) {
        body.add(0, head)
        slowDown()
    }

    fun collidesWithSelf(): Boolean {
        for (part in body) {
            // Parts are compared with the head by reference. Because Rect2.overlaps uses strict
            // comparisons, a part that only shares an edge with the head does not count.
            if (part == getHead()) {
                continue
            }

            val collides = getHead().overlaps(part)

            if (collides) {
                return true
            }
        }

        return false
    }

    private fun slowDown() {
        speed -= 0.1f
        logger.logWarning(tag, "Speed: ${getSpeedLevel()}")
    }

    fun move(direction: Heading) {
        // Copy all parts of the snake except the tail
        val newSnake = mutableListOf<Chip2>()
        for (i in 1 until getLength()) {
            newSnake.add(body[i])
        }

        // Compute the new head
        val last = getHead()
        // TOP lowers the row because rows grow downward. Moving RIGHT from column 4, row 2 gives
        // column 5, row 2.
        val (nx, ny) =
            when (direction) {
                Heading.LEFT -> {
                    last.column - 1 to last.row
                }

                Heading.TOP -> {
                    last.column to last.row - 1
                }

                Heading.RIGHT -> {
                    last.column + 1 to last.row
                }

                Heading.BOTTOM -> {
                    last.column to last.row + 1
                }
            }

        // Add the new head to the snake
        val newChip = Chip2(nx, ny, cellSize)
        newSnake.add(newChip)

        body = newSnake
        logger.logWarning(tag, "Snake moved to position X: $nx, Y: $ny")
    }

    companion object {
        private val tag: String = this::class.java.simpleName
    }
}
