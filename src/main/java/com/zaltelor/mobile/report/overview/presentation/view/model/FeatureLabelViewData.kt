/*
 * Holds a feature label's text with a color resource id for its background.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

import androidx.annotation.ColorRes

data class FeatureLabelViewData(
    val title: String,
    @ColorRes
    val backgroundColor: Int
)
