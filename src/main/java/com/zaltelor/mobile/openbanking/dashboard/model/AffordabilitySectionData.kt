/*
 * Holds the monthly money in and out figures for one section.
 */
package com.zaltelor.mobile.openbanking.dashboard.model

data class AffordabilitySectionData(
    val months: List<MonthData>
)
