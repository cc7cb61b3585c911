/*
 * Selects which card layout DebtOverviewCardDelegate inflates and whether it handles banners.
 */
package com.zaltelor.mobile.report.overview.adapter

enum class OverviewViewMode {
    OVERVIEW,
    DETAIL,
}
