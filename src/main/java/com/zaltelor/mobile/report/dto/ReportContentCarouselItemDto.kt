/*
 * One carousel entry: an image given as a URL string, a label, a title, a description and an
 * optional call to action.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentCarouselItemDto(
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("label") var label: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("cta") var cta: ReportContentCtaDto?
)
