/*
 * Lays out a horizontal row of progress indicators, one per page, with equal widths and 5-pixel
 * spacers between them, and drives a timed page sequence with them. Setting indicatorCount
 * rebuilds the row. setPageDuration then gives each indicator its duration and a callback bound to
 * its index, so it must follow the count, and start() begins the first indicator. When an
 * indicator ends, its callback either steps back, if reverse() set the flag, or starts the next
 * indicator, reporting completion after the last. advance and reverse are ignored while a move is
 * pending or before any indicator has started.
 */
package com.zaltelor.mobile.offers.onboarding.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class OnBoardingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    interface PageListener {
        fun onPageAdvance()
        fun onPageReverse()
        fun onComplete()
    }

    /**
     * Set to true once the last indicator ends with no next page; while true, stepping back
     * re-marks the final indicator as complete.
     */
    var pageListener: PageListener? = null
    var complete = false

    /**
     * A weight of 1 with zero width makes all indicators share the row equally; this single params
     * instance is given to every indicator.
     */
    private val indicatorParams: LayoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
    private val spacerParams: LayoutParams = LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT)
    private val indicators: ArrayList<ProgressIndicator> = ArrayList()

    /**
     * These flags block overlapping moves until the ending indicator's callback clears them.
     */
    private var advancing = false
    private var reversing = false
    /**
     * -1 means no indicator has started yet; only a callback's onStart sets it.
     */
    private var currentIndex = -1

    /**
     * The default -1 builds nothing, because 0 until -1 is empty. Each set discards the old
     * indicators along with their durations and callbacks.
     */
    var indicatorCount: Int = -1
        set(count) {
            field = count
            rebuildIndicators()
        }

    init {
        orientation = HORIZONTAL

        rebuildIndicators()
    }

    private fun rebuildIndicators() {
        indicators.clear()
        removeAllViews()

        for (i in 0 until indicatorCount) {
            val progressIndicator = createIndicator()
            indicators.add(progressIndicator)
            addView(progressIndicator)

            // Spacers go only between indicators: a count of 3 adds indicator, spacer, indicator,
            // spacer, indicator.
            if (i + 1 < indicatorCount) {
                addView(createSpacer())
            }
        }
    }

    private fun createCallback(index: Int): ProgressIndicator.Callback {
        return object : ProgressIndicator.Callback {
            override fun onStart() = run {
                currentIndex = index
            }

            override fun onEnd() {
                // Stepping back from index 2 resets and restarts index 1 and makes it current; on
                // index 0 the same indicator is simply restarted.
                if (reversing) {
                    pageListener?.onPageReverse()

                    if (currentIndex - 1 >= 0) {
                        // Reset previous indicator.
                        indicators[currentIndex - 1].reset()
                        currentIndex--
                        // Start it again.
                        indicators[currentIndex].start()

                        if (complete) indicators[indicatorCount - 1].showComplete()
                    } else {
                        // Start current indicator.
                        indicators[currentIndex].start()
                    }

                    reversing = false
                } else {
                    // Every end not flagged by reverse() moves forward, even when advance() was
                    // not called.
                    val nextPage = currentIndex + 1

                    // With 3 indicators, index 2 ending gives nextPage 3, which is past the last
                    // index 2, so the flow completes.
                    if (nextPage <= indicators.size - 1) {
                        pageListener?.onPageAdvance()
                        indicators[nextPage].start()
                    } else {
                        complete = true
                        pageListener?.onComplete()
                    }

                    advancing = false
                }
            }
        }
    }

    private fun createIndicator(): ProgressIndicator {
        return ProgressIndicator(context, null)
            .also { it.layoutParams = indicatorParams }
    }

    private fun createSpacer(): View {
        return View(context).also { it.layoutParams = spacerParams }
    }

    fun pause() {
        // Nothing is paused until an indicator has reported onStart.
        if (currentIndex < 0) return
        indicators[currentIndex].pause()
    }

    fun resume() {
        if (currentIndex < 0) return
        indicators[currentIndex].resume()
    }

    fun reverse() {
        if (advancing || reversing) return
        if (currentIndex < 0) return

        val indicator = indicators[currentIndex]
        reversing = true
        indicator.reverse()
    }

    fun advance() {
        if (advancing || reversing) return
        if (currentIndex < 0) return

        val indicator = indicators[currentIndex]
        advancing = true
        indicator.advance()
    }

    fun start() {
        // Expects at least one indicator to exist.
        indicators[0].start()
    }

    fun setPageDuration(seconds: Float) {
        for (i in 0 until indicators.size) {
            // Seconds become milliseconds, so 2.5 gives 2500.
            indicators[i].setDuration((1000 * seconds).toLong())
            indicators[i].setCallback(createCallback(i))
        }
    }
}
