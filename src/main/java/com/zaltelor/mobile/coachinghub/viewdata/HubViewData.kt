/*
 * Complete hub screen content: a header string plus an ordered list of entries.
 */
package com.zaltelor.mobile.coachinghub.viewdata

data class HubViewData(
    val header: String,
    val data: List<HubItemViewData>
)
