/*
 * Overview entry that opens a deeplink path; source is null unless it is given.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class OpenDeeplink(val path: String, val source: String? = null) : OverviewEntry()
