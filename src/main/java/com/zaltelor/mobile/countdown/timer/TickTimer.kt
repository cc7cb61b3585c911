/*
 * Wraps Android's CountDownTimer as a countdown in whole seconds that can be paused and resumed.
 * configure stores the seconds and the listener. start builds a platform timer lazily from the
 * current remaining count, and cancel drops it, so the next start resumes from the last reported
 * second. Every tick updates remaining, flags finished at zero and forwards the value to the
 * listener.
 */
package com.zaltelor.mobile.countdown.timer

import android.os.CountDownTimer
import kotlin.math.ceil

internal class TickTimer(
    private val timerProvider: (Int, (Int) -> Unit) -> TickCountDownTimer = { seconds, tick ->
        TickCountDownTimer(seconds, tick)
    }
) {

    private var finished: Boolean = false
    private var tickListener: ((Int) -> Unit)? = null
    private var remaining: Int = 0
    private var timer: TickCountDownTimer? = null

    private fun createTimer() {
        timer = timerProvider(remaining) { onTick(it) }
    }

    private fun onTick(seconds: Int) {
        remaining = seconds
        if (remaining == 0) {
            finished = true
        }
        tickListener?.invoke(remaining)
    }

    val isFinished
        get() = finished

    fun configure(seconds: Int, onTickListener: (Int) -> Unit) {
        // Zero seconds counts as finished at once, so start returns before creating any timer.
        finished = seconds == 0
        remaining = seconds
        tickListener = onTickListener
    }

    fun cancel() {
        timer?.cancel()
        this.timer = null
    }

    fun start() {
        if (finished) {
            return
        }
        if (timer == null) {
            createTimer()
        }
        timer?.start()
    }

    // Example: 3 seconds runs for 3000 ms; a tick at 2990 ms reports 3, and onFinish reports 0.
    class TickCountDownTimer(seconds: Int, private val secondTickCallback: (Int) -> Unit) : CountDownTimer(seconds * 1000L, 1000) {

        // Rounds up so a partially elapsed second still counts as remaining
        private fun toSeconds(millis: Long): Int {
            return ceil(millis / 1000.0).toInt()
        }

        override fun onTick(millisUntilFinished: Long) {
            secondTickCallback(toSeconds(millisUntilFinished))
        }

        override fun onFinish() {
            secondTickCallback(0)
        }
    }
}
