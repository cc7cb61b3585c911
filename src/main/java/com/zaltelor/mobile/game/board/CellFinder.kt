package com.zaltelor.mobile.game.board

import kotlin.random.Random

/**
 * Searches a grid for a cell that no listed chip occupies, comparing by column and row.
 */
class CellFinder(private val grid: Grid) {
    private fun isOccupied(cell: Chip2, usedCells: List<Chip2>): Boolean =
        usedCells.any { usedCell ->
            usedCell.samePositionAs(cell)
        }

    /**
     * Scans the grid from the given start cell for a cell that no chip occupies,
     * wrapping around to the first columns if needed.
     */
    fun findFreeCellFrom(occupied: List<Chip2>, startColumn: Int, startRow: Int): Chip2? {
        // Try starting position first
        for (column in startColumn until grid.columns) {
            // On the first column, rows start at startRow. Later columns start at row 0,
            // so no rows are skipped there.
            for (row in (if (column == startColumn) startRow else 0) until grid.rows) {
                val candidateCell = Chip2(column, row, grid.cellSize)
                if (!isOccupied(candidateCell, occupied)) {
                    return candidateCell
                }
            }
        }

        // Starting at (0,0) already covered the whole grid
        if (startColumn == 0 && startRow == 0) {
            return null // No free cells found
        }

        // Wrap around: search from beginning to start position
        for (column in 0 .. startColumn) {
            for (row in 0 until grid.rows) {
                val candidateCell = Chip2(column, row, grid.cellSize)
                if (!isOccupied(candidateCell, occupied)) {
                    return candidateCell
                }
            }
        }

        return null // No free cells found
    }

    /**
     * Convenience function that starts from a random position.
     */
    fun findFreeCell(occupied: List<Chip2>): Chip2? {
        // The random start spreads new chips across the board rather than always filling from the
        // top-left.
        val startColumn = Random.nextInt(grid.columns)
        val startRow = Random.nextInt(grid.rows)
        return findFreeCellFrom(occupied, startColumn, startRow)
    }
}
