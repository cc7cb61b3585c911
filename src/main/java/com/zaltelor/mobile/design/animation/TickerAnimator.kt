package com.zaltelor.mobile.design.animation

import com.robinhood.ticker.TickerView

/**
 * Readies a ticker to count up to a numeric value.
 */
object TickerAnimator {

    /**
     * Shows as many zeros as the target has digits, without animation, so the following
     * animated setText rolls every digit up from 0 (for example "000" to "523").
     */
    fun prepareAnimation(tickerView: TickerView, target: String) {
        tickerView.setText("0".repeat(target.length), false)
    }
}
