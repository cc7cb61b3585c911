/*
 * Holds the top-level dashboard response as Gson reads it. Every property is nullable and defaults
 * to null, so a missing JSON key leaves that property null. The keys "coaching" and
 * "dashboardConfig" map to properties with different names.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class DashboardDto(
    @SerializedName("accountIDVStatus") var accountIDVStatus: String? = null,
    @SerializedName("creditReportInfo") var creditReportInfo: CreditReportInfoDto? = null,
    @SerializedName("dashboardStatus") var dashboardStatus: String? = null,
    @SerializedName("coaching") var coachingSummary: CoachingSummaryDto? = null,
    @SerializedName("dashboardConfig") var dashboardConfiguration: DashboardConfigurationDto? = null,
    @SerializedName("daysToNextIdentificationCheck") var daysToNextIdentificationCheck: Int? = null
)
