/*
 * Hub entry for one course, also used inside a carousel entry's course list.
 */
package com.zaltelor.mobile.coachinghub.viewdata

data class CourseViewData(
    override val identifier: Long,
    val id: String,
    val title: String,
    val description: String,
    val iconUrl: String,
    val progress: Int
) : HubItemViewData()
