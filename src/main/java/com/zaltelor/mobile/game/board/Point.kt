/*
 * A position in pixels, with float x and y coordinates.
 */
package com.zaltelor.mobile.game.board

data class Point(
    val x: Float,
    val y: Float
)
