/*
 * Drives a seconds countdown for an offer, mirroring the Countdown use case's emissions into
 * timeLeft and reporting the outcome through events. startCountdown must run first: it stores the
 * total, vertical and offer id and wires the source; toggleCountdown then starts it and
 * pauseCountdown stops it. Reaching zero completes the countdown, while cancelCountdown aborts it,
 * and both log elapsed seconds to analytics.
 */
package com.zaltelor.mobile.countdown2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.countdown.Countdown
import com.zaltelor.mobile.transfer.analytics.TransferAnalytics
import com.zaltelor.mobile.countdown.state.CountdownAborted
import com.zaltelor.mobile.countdown.state.CountdownCompleted
import com.zaltelor.mobile.countdown.state.CountdownState

class CountdownViewModel(
    private val countdownUseCase: Countdown,
    private val transferAnalytics: TransferAnalytics
) : DisposableViewModel() {

    val timeLeft = MediatorLiveData<Int>()
    val events = MutableLiveData<Event<CountdownState>>()

    /**
     * Set only on completion; afterwards toggleCountdown emits CountdownAborted instead of
     * restarting.
     */
    private var finished = false
    private var totalSeconds: Int = -1
    private lateinit var vertical: String
    private lateinit var offerId: String

    private fun finishCountdown() {
        finished = true
        countdownUseCase.stop()
        timeLeft.removeSource(countdownUseCase.getSeconds())
        // When reached through a zero emission, timeLeft is 0, so a 30-second countdown logs 30.
        transferAnalytics.trackAdvanced(
            vertical,
            offerId,
            totalSeconds - timeLeft.value!!
        )
        events.value = Event(CountdownCompleted)
    }

    fun cancelCountdown() {
        // Example: started at 10 with 3 left, this logs 7 seconds elapsed.
        transferAnalytics.trackCancelled(
            vertical,
            offerId,
            totalSeconds - timeLeft.value!!
        )
        countdownUseCase.stop()
        timeLeft.removeSource(countdownUseCase.getSeconds())
        events.value = Event(CountdownAborted)
    }

    internal fun onCountdownFinished() {
        finishCountdown()
    }

    fun startCountdown(totalSeconds: Int, vertical: String, offerId: String) {
        this.totalSeconds = totalSeconds
        this.vertical = vertical
        this.offerId = offerId

        countdownUseCase.setSeconds(totalSeconds)
        timeLeft.value = totalSeconds
        // Null emissions are skipped; the source is removed on finish or cancel so later emissions
        // stop updating timeLeft.
        timeLeft.addSource(countdownUseCase.getSeconds()) {
            it?.let { notificationCount ->
                timeLeft.value =
                    notificationCount
                if (notificationCount == 0) finishCountdown()
            }
        }
    }

    fun pauseCountdown() = countdownUseCase.stop()

    fun toggleCountdown() {
        if (finished) {
            events.value = Event(CountdownAborted)
            countdownUseCase.stop()
        } else {
            countdownUseCase.start()
        }
    }
}
