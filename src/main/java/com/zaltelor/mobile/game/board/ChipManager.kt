/*
 * Keeps the chips on the board and replaces each one the snake eats. consumeChip removes the first
 * chip overlapping the snake's head and calls addChip. addChip then places a new chip on a random
 * cell not covered by the snake body.
 */
package com.zaltelor.mobile.game.board

import com.zaltelor.mobile.game.snake.BoardMetrics
import com.zaltelor.mobile.logging.Logger
import kotlin.random.Random

class ChipManager(private val snake: Snake, private val logger: Logger) {
    val chips: MutableList<Chip2> = mutableListOf()
    private val cellSize: Int = snake.cellSize
    private val placer: CellFinder =
        CellFinder(
            Grid(
                BoardMetrics.columnCount,
                BoardMetrics.rowCount,
                BoardMetrics.cellSize
            )
        )

    fun addChip(chip: Chip2? = null) {
        if (chip != null) {
            this.chips.add(chip)
        } else {
            val isSpecial = shouldMakeSpecial()
            // If the finder returns null, no chip is added. A found cell is rebuilt with the
            // snake's cellSize and the chosen special flag.
            val cell: Chip2? = placer.findFreeCell(snake.body)
            if (cell != null) {
                this.chips.add(Chip2(cell.column, cell.row, cellSize, isSpecial))
                logger.logWarning(tag, "New chip added at: c: ${cell.column}, r: ${cell.row}")
            }
        }
    }

    fun consumeChip(): Chip2? {
        for (chip in chips) {
            if (overlaps(chip, snake.getHead())) {
                logger.logWarning(tag, "Consuming chip...")
                // The removal inside the loop is followed at once by a return, so iteration never
                // continues over the changed list.
                chips.remove(chip)
                addChip()
                return chip
            }
        }

        return null
    }

    private fun overlaps(chip: Chip2, other: Chip2): Boolean {
        return chip.overlaps(other)
    }

    /**
     * A special chip can appear only when none exists and the snake has at least 20 parts, and
     * even then on a coin flip.
     */
    private fun shouldMakeSpecial(): Boolean {
        val specialChip = chips.firstOrNull { it.isSpecial }
        if (specialChip != null) return false
        if (snake.getLength() < 20) return false
        return Random.nextBoolean()
    }

    companion object {
        private val tag = this::class.java.simpleName
    }
}
