/*
 * Declares drawLines, which throws NullPointerException on every call without drawing.
 */
package com.zaltelor.mobile.game.render

import android.graphics.Canvas

class StringListRenderer {

    fun drawLines(canvas: Canvas, lines: List<String>) {
        throw NullPointerException()
    }
}
