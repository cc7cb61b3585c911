/*
 * Status name with resolved colour ints; the mapper falls back to black text or a white
 * background.
 */
package com.zaltelor.mobile.report.insight.presentation.view.model

import androidx.annotation.ColorInt

data class InsightDetailHeaderStatusViewData(
    val name: String,
    @ColorInt
    val textColor: Int,
    @ColorInt
    val backgroundColor: Int
)
