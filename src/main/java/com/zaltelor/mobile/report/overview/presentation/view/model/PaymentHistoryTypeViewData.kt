/*
 * Describes one payment status with an id, label and color resource for display.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

import androidx.annotation.ColorRes

data class PaymentHistoryTypeViewData(
    val id: Int,
    val title: String,
    @ColorRes
    val color: Int
)
