package com.zaltelor.mobile.registration.flow

import javax.inject.Inject

internal class ClickDebouncer @Inject constructor() {
    /**
     * Starting at 0 makes the first call report false.
     */
    private var lastClickTime = 0L

    // True when called again within INTERVAL milliseconds of the previous call.
    fun isRepeatedClick(): Boolean {
        val clickTime = System.currentTimeMillis()
        val timePassed = clickTime - lastClickTime < INTERVAL
        // This is updated even on repeats, so clicks that keep coming under 5 s apart stay
        // blocked.
        lastClickTime = clickTime
        return timePassed
    }

    private companion object {
        private const val INTERVAL = 5000L
    }
}
