package com.zaltelor.mobile.game.board

// Each rectangle is defined by two points, bottom left and top right
sealed class Rect2 {
    lateinit var bottomLeft: Point

    lateinit var topRight: Point

    // True if this rectangle and the other one overlap
    fun overlaps(other: Rect2): Boolean {
        val isUnderneath: Boolean =
            bottomLeft.x < other.topRight.x && topRight.x > other.bottomLeft.x
        val isBeside: Boolean =
            topRight.y < other.bottomLeft.y && bottomLeft.y > other.topRight.y
        return isUnderneath && isBeside
    }
}
