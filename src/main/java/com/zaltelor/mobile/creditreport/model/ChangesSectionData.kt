/*
 * Groups report changes into optional history and upcoming parts, both defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class ChangesSectionData(
    val history: HistoryData? = null,
    val upcoming: UpcomingData? = null
)
