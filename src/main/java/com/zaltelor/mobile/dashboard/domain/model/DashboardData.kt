/*
 * Gathers a user's dashboard state, every field nullable, and derives the score band and a no-file
 * check from it.
 */
package com.zaltelor.mobile.dashboard.domain.model

import com.zaltelor.mobile.profile.domain.verification.AccountIdvStatus

/**
 * Domain dashboard data.
 */
data class DashboardData(
    val accountIDVStatus: AccountIdvStatus? = null,
    val creditReportInfo: CreditReportInfo? = null,
    val dashboardStatus: DashboardStatus? = null,
    val coachingSummary: CoachingSummary? = null,
    val dashboardConfiguration: DashboardConfigurationData? = null,
    val daysToNextIdentificationCheck: Int? = null
) {
    fun getScoreBand(): Int? {
        // Null only when creditReportInfo is null; otherwise the band is returned, which defaults
        // to 0.
        return creditReportInfo?.scoreBand // mapped from credit report data
    }

    /**
     * True for either NO_FILE or TEMP_NO_FILE; a null status gives false.
     */
    fun isNoFile(): Boolean {
        return accountIDVStatus == AccountIdvStatus.NO_FILE ||
            accountIDVStatus == AccountIdvStatus.TEMP_NO_FILE
    }
}
