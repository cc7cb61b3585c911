/*
 * Gives buffer figures for available cash, unused credit and a combined total.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class SafetyBufferSectionData(
    val availableCash: SafetyBufferData,
    val unusedCredit: SafetyBufferData,
    val combined: SafetyBufferData
)
