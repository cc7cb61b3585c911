/*
 * Decides from raw touch events whether a move runs across a list's scroll axis far enough to
 * count. A down event is copied as the reference, and later moves are measured against it by
 * distance and angle.
 */
package com.zaltelor.mobile.core.presentation.recycler

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Tells whether a move since the last down event has passed the touch slop at an angle
 * crossing the given list orientation.
 */
internal class ScrollDirectionDetector(
    private val context: Context,
    @RecyclerView.Orientation private val orientation: Int
) {

    private var lastEvent: MotionEvent? = null
    private val angleThreshold = PI / 4

    fun shouldIntercept(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            lastEvent = MotionEvent.obtain(e)
        }

        return lastEvent?.let { oldEvent ->
            when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = abs((e.x - oldEvent.x).roundToInt()).toDouble()
                    val deltaY = abs((e.y - oldEvent.y).roundToInt()).toDouble()
                    val distance = sqrt(deltaX * deltaX + deltaY * deltaY)
                    // Both deltas are non-negative, so the angle lies between 0 and π/2. For
                    // example, deltaX 30 and deltaY 10 give about 0.32 rad, which is below π/4,
                    // and a distance near 31.6.
                    val angle = atan2(deltaY, deltaX)

                    val inAngle = when (orientation) {
                        // Vertical lists flag mostly horizontal moves, and any other orientation
                        // flags mostly vertical ones.
                        RecyclerView.VERTICAL -> angle <= angleThreshold
                        else -> angle >= angleThreshold
                    }

                    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

                    distance > touchSlop && inAngle
                }
                else -> false
            }
        } ?: false
    }
}
