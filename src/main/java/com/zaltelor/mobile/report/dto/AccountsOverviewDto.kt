/*
 * Gson model for one accounts section: its id, heading, detail call-to-action label and list of
 * AccountDto entries, all nullable.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class AccountsOverviewDto(
    @SerializedName("sectionId") var sectionId: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("detailCtaTitle") var detailCtaTitle: String?,
    @SerializedName("accounts") var accounts: List<AccountDto>?
)
