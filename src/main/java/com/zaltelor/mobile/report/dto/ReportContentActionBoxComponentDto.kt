/*
 * Action box component: body text with an optional primary and an optional tertiary call to
 * action, both of type ReportContentCtaDto.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentActionBoxComponentDto(
    @SerializedName("text") var text: String?,
    @SerializedName("primaryCta") var primaryCta: ReportContentCtaDto?,
    @SerializedName("tertiaryCta") var tertiaryCta: ReportContentCtaDto?
) : ComponentDto()
