/*
 * Holds a whole-number percentage beside income and debt kept as strings.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class DebtToIncomeSectionData(
    val percentage: Int,
    val annualIncome: String,
    val debt: String
)
