/*
 * Gson model of the debt-to-income section: an Int percentage, with annual income and debt kept as
 * nullable strings.
 */
package com.zaltelor.mobile.openbanking.dashboard3

import com.google.gson.annotations.SerializedName

data class DebtToIncomeSectionDto(
    @SerializedName("percentage") val percentage: Int,
    @SerializedName("annualIncome") val annualIncome: String?,
    @SerializedName("debt") val debt: String?
)
