/*
 * Gathers every top-level section of the report overview response, each a nested DTO that is null
 * when its key is missing.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields by their SerializedName keys, so the openOBDashboard key fills
 * openOBDashboardDto. Kotlin property names can change without breaking parsing, but the key
 * strings cannot.
 */
data class ReportOverviewDto(
    @SerializedName("debtOverview") val debtOverview: DebtOverviewDto?,
    @SerializedName("accounts") val accounts: AccountsOverviewDto?,
    @SerializedName("paymentHistory") val paymentHistory: PaymentHistoryDto?,
    @SerializedName("score") val score: HeaderSectionDto?,
    @SerializedName("changes") val changes: ChangesSectionDto?,
    @SerializedName("insights") val insights: InsightsSectionDto?,
    @SerializedName("navigation") val navigation: NavigationDto?,
    @SerializedName("offersCta") val offersCta: OffersCtaDto?,
    @SerializedName("connectOB") val connectOB: ConnectOBDto?,
    @SerializedName("openOBDashboard") val openOBDashboardDto: OpenOBDashboardDto?
)
