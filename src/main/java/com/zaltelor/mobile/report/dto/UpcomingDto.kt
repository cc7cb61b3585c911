/*
 * Gson-mapped upcoming block that combines a next-report notice, no-changes content and a list of
 * changes, each nullable on its own.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class UpcomingDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("nextReport")
    val nextReport: NextReportDto?,
    @SerializedName("noChangesContent")
    val noChangesContent: NoChangesContentDto?,
    @SerializedName("changes")
    val changes: List<ChangesDto>?
)
