/*
 * Lists the report screens with the path string the tracker sends. The path is the Segment screen
 * name in trackScreenView and the "screen" property of the loading-failed event.
 */
package com.zaltelor.mobile.report.analytics

enum class ReportScreen(val path: String) {
    OVERVIEW("/report/overview"),
    ACCOUNTS("/report/accounts"),
    PERSONAL("/report/personal"),
    PERSONAL_PUBLIC_INFORMATION("/report/personal/public_information"),
    PERSONAL_CONNECTIONS("/report/personal/connections"),
    PERSONAL_ELECTORAL_ROLL("/report/personal/electoral_roll"),
    PERSONAL_PROTECTION("/report/personal/protection"),
    PERSONAL_EMPLOYER("report/personal/employer"),
    CORRECTIONS("/report/corrections"),
    SEARCHES("/report/searches"),
    SEARCHES_DETAIL("/report/searches/search_details"),
    INSIGHT_DETAIL("/report/insight"),
    DEBT_OVERVIEW_CATEGORY_DETAIL("report/debt/category_detail"),
    CONTENT("report/content");
}
