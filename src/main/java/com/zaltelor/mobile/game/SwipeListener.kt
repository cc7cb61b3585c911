/*
 * Turns a fling into a board Direction. The fling's start and end points become an angle in
 * degrees, Direction.fromAngle picks the direction, and the subclass's onSwipe result becomes the
 * fling's return value.
 */
package com.zaltelor.mobile.game

import android.view.GestureDetector
import android.view.MotionEvent
import com.zaltelor.mobile.game.board.Direction
import kotlin.math.atan2

abstract class SwipeListener : GestureDetector.SimpleOnGestureListener() {

    private fun computeAngle(
        startX: Float,
        startY: Float,
        x: Float,
        y: Float
    ): Double {
        // The y difference is reversed because screen y grows downward. A straight 10px upward
        // swipe gives rad π/2 and returns (90 + 180 + 180) % 360 = 90. A downward swipe gives (-90
        // + 360) % 360 = 270, so results fall in 0 to 360.
        val rad: Double = atan2((startY - y).toDouble(), (x - startX).toDouble())

        // angle = 45 is up
        // angle = 180 is left
        // angle = 0 is right
        // angle = 270 is down
        return ((rad + Math.PI) * 180.0 / Math.PI + 180.0) % 360
    }

    private fun getDirection(
        startX: Float,
        startY: Float,
        x: Float,
        y: Float
    ): Direction {
        val angle: Double =
            computeAngle(
                startX,
                startY,
                x,
                y
            )
        return Direction.fromAngle(angle)
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val direction: Direction =
            getDirection(
                e1.x,
                e1.y,
                e2.x,
                e2.y
            )
        return onSwipe(direction)
    }

    abstract fun onSwipe(direction: Direction): Boolean
}
