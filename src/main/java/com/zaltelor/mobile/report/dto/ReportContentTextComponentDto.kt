/*
 * Gson model of a plain text component, a ComponentDto subtype.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentTextComponentDto(
    @SerializedName("text") val text: String?
) : ComponentDto()
