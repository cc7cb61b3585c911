/*
 * OverviewEntry carrying a content id and a data id that may be null.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

internal data class NavigateToContent(
    val contentId: String,
    val dataId: String?
) : OverviewEntry()
