/*
 * Pairs a call-to-action label with the CtaType that tells what it opens.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class CtaViewData(
    val title: String,
    val type: CtaType
)
