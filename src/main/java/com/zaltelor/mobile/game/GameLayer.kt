/*
 * Contract for a drawable screen layer with start and stop hooks.
 */
package com.zaltelor.mobile.game

import android.graphics.Canvas

interface GameLayer {
    fun draw(canvas: Canvas)

    fun start()

    fun stop()
}
