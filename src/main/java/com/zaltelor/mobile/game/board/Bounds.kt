/*
 * A Rect2 whose corners are set at construction or later.
 */
package com.zaltelor.mobile.game.board

class Bounds : Rect2 {
    constructor(bottomLeft: Point, topRight: Point) {
        this.bottomLeft = bottomLeft
        this.topRight = topRight
    }

    constructor()
}
