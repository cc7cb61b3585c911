/*
 * Hub list entry that holds only the text of a section heading.
 */
package com.zaltelor.mobile.coachinghub.viewdata

data class SectionHeaderViewData(
    override val identifier: Long,
    val text: String
) : HubItemViewData()
