/*
 * Models the corrections screen as either a content state holding its row list or an empty state
 * holding message texts and a call-to-action title and destination, both with a toolbar title.
 */
package com.zaltelor.mobile.report.corrections.presentation.view.viewdata

import com.zaltelor.mobile.design.common.EmptyState

sealed class ReportCorrectionsViewData {
    abstract val toolbarTitle: String

    data class ReportCorrectionsContentViewData(
        override val toolbarTitle: String,
        val list: List<CorrectionsCellViewData>
    ) : ReportCorrectionsViewData()

    data class ReportCorrectionsEmptyViewData(
        override val toolbarTitle: String,
        val title: String,
        val description: String,
        val ctaTitle: String,
        val ctaDestination: String
    ) : ReportCorrectionsViewData(), EmptyState
}
