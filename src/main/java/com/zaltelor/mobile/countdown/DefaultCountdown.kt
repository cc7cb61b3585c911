/*
 * Bridges TickTimer to the Countdown contract. setSeconds publishes the starting value and makes
 * each timer tick write into the same LiveData, so observers see every second. start is skipped
 * once the count has reached zero, and stop cancels the timer.
 */
package com.zaltelor.mobile.countdown

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.countdown.timer.TickTimer

internal class DefaultCountdown(
    private val countDownTimer: TickTimer = TickTimer()
) : Countdown {
    private val seconds = MutableLiveData<Int>()

    override fun setSeconds(seconds: Int) {
        this.seconds.value = seconds
        countDownTimer.configure(seconds) { this@DefaultCountdown.seconds.value = it }
    }

    override fun getSeconds(): MutableLiveData<Int> = seconds

    override fun start() {
        if (!countDownTimer.isFinished) {
            countDownTimer.start()
        }
    }

    override fun stop() {
        countDownTimer.cancel()
    }
}
