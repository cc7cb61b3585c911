/*
 * Counts advance calls and returns true once every interval plus one calls, until maxCycles
 * firings have occurred.
 */
package com.zaltelor.mobile.game.snake

internal class IntervalCounter(private var interval: Int = 0, private val maxCycles: Int = Int.MAX_VALUE) {

    var count = 0
    private var cycles = 0

    val isFinished: Boolean
        get() = cycles >= maxCycles

    fun advance(): Boolean {
        if (isFinished) return false

        // With an interval of 2, calls return false, false, true, and then count resets.
        if (++count > interval) {
            ++cycles
            count = 0
            return true
        }
        return false
    }

    fun setInterval(interval: Int) {
        this.interval = interval
    }
}
