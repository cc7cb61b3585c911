package com.zaltelor.mobile.safetybuffer.detail

import com.zaltelor.mobile.design.progress.ProgressData

/**
 * View data for one bracket of the safety buffer progress.
 */
data class SafetyBufferBracket(
    val segmentedCircleProgressViewData: ProgressData,
    val completed: Boolean,
    val current: Boolean,
    val selected: Boolean,
    val disabled: Boolean,
    val completedCircleProgressViewData: ProgressData,
)
