/*
 * Pairs a disclaimer's text with an optional DebtOverviewCtaDto, and either one may be null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class DebtOverviewDisclaimerDto(
    @SerializedName("text") val text: String?,
    @SerializedName("cta") val cta: DebtOverviewCtaDto?
)
