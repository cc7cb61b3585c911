/*
 * Carousel component: a title over a list of items, which may be empty.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentCarouselComponentData(
    val title: String,
    val items: List<ReportContentCarouselItemData>
) : ContentComponent()
