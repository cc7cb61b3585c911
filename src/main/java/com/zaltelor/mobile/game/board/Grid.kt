/*
 * Board size in columns and rows, plus each cell's pixel size.
 */
package com.zaltelor.mobile.game.board

data class Grid(
    val columns: Int,
    val rows: Int,
    val cellSize: Int
)
