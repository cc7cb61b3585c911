package com.zaltelor.mobile.design.progress

/**
 * Data class.
 * This is class that encapsulate all progress data for [SegmentedCircleProgressView] class' config!
 *
 * @param max is a value that represents max progress value for progress view.
 * @param mainProgressValue current value that would be drawn with [mainPaint].
 * @param secondaryProgressValue current value that would be drawn with [secondaryPaint].
 * Default values are equaled to 0. And that prevents from drawing secondary progress.
 */
data class ProgressData(
        val max: Int,
        val mainProgressValue: Int,
        val secondaryProgressValue: Int = 0,
        val tertiaryProgressValue: Int = 0
) {
    /**
     * The printed name differs from the class name, so logs show SegmentedCircleProgressViewData.
     */
    override fun toString(): String =
            "SegmentedCircleProgressViewData(max=$max, mainProgressValue=$mainProgressValue, " +
                    "secondaryProgressValue=$secondaryProgressValue, tertiaryProgressValue=$tertiaryProgressValue)"
}
