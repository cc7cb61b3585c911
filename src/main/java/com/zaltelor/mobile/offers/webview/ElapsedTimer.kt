/*
 * Measures running time in milliseconds across pauses by adding each running span to a total,
 * using the monotonic SystemClock.elapsedRealtime.
 */
package com.zaltelor.mobile.offers.webview

import android.os.SystemClock

class ElapsedTimer {

    private var accumulatedMillis: Long = 0
    private var startTime: Long? = null

    val isRunning: Boolean get() = startTime != null

    /**
     * Reading this value adds the current span to the total and leaves the timer stopped until
     * resume or restart is called.
     */
    val elapsedMillis: Long
        get() {
            accumulate()
            return accumulatedMillis
        }

    fun resume() {
        if (isRunning) return
        startTime = SystemClock.elapsedRealtime()
    }

    fun pause() {
        if (!isRunning) return
        accumulate()
    }

    fun restart() {
        accumulatedMillis = 0
        startTime = SystemClock.elapsedRealtime()
    }

    private fun accumulate() {
        startTime?.let { startTime ->
            accumulatedMillis += SystemClock.elapsedRealtime() - startTime
        }
        startTime = null
    }
}
