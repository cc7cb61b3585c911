/*
 * Collects optional overview sections; debtOverview, crossSell and openOBDashboardData are
 * read-only, and the other seven can be reassigned.
 */
package com.zaltelor.mobile.creditreport.model

/**
 * All ten parameters default to null, so calling the constructor with no arguments is valid.
 */
data class ReportOverviewData(
    val debtOverview: DebtOverviewData? = null,
    var accounts: AccountsOverviewData? = null,
    var paymentHistory: PaymentHistoryData? = null,
    var header: HeaderData? = null,
    var changes: ChangesSectionData? = null,
    var insights: InsightsSectionData? = null,
    var navigation: NavigationData? = null,
    var offersCta: OffersCtaData? = null,
    val crossSell: ConnectOBData? = null,
    val openOBDashboardData: OpenOBDashboardData? = null
)
