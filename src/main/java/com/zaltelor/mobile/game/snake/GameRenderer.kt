/*
 * Defines a renderer with a single onDraw entry point that receives an Android Canvas.
 */
package com.zaltelor.mobile.game.snake

import android.graphics.Canvas

internal class GameRenderer {

    fun onDraw(canvas: Canvas) {
        throw NullPointerException()
    }
}
