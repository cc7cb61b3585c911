/*
 * Carousel component: an optional title and a list of ReportContentCarouselItemDto slides.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentCarouselComponentDto(
    @SerializedName("title") var title: String?,
    @SerializedName("items") var items: List<ReportContentCarouselItemDto>?
) : ComponentDto()
