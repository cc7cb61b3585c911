/*
 * Keeps one feedback answer set in memory; each setter writes into the current instance, and reset
 * swaps in a new empty one.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.data

class LenderViewFeedbackRepository {
    private var _data: LenderViewFeedBackData = LenderViewFeedBackData()

    val data: LenderViewFeedBackData
        get() = _data

    /**
     * Anyone holding the object returned by data keeps the old answers after reset, because data
     * hands out the live instance.
     */
    fun reset() {
        _data = LenderViewFeedBackData()
    }

    fun setAccurate(accurate: String) {
        _data.accurate = accurate
    }

    fun setInaccurateComponents(components: List<String>?) {
        _data.inaccurateComponents = components
    }

    fun setFreeText(freeText: String?) {
        _data.freeText = freeText
    }

    fun setUsefulness(usefulness: String) {
        _data.usefulness = usefulness
    }
}
