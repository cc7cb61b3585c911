/*
 * A single hub list entry that groups several courses under one identifier.
 */
package com.zaltelor.mobile.coachinghub.viewdata

data class CarouselItemsViewData(
    override val identifier: Long,
    val courses: List<CourseViewData>
) : HubItemViewData()
