/*
 * Stores a day count, an amount and an average daily spend.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class SafetyBufferData(val days: Int, val amount: Double, val averageDailySpend: Double)
