/*
 * Gson model of the whole report response, split into five nullable sections: overview, searches,
 * accounts, personal and corrections.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportDto(
    @SerializedName("overview")
    val overview: ReportOverviewDto?,
    @SerializedName("searches")
    val searches: SearchesDto?,
    @SerializedName("accounts")
    val accounts: AccountsDto?,
    @SerializedName("personal")
    val personal: PersonalDto?,
    @SerializedName("corrections")
    val corrections: CorrectionsDto?,
)
