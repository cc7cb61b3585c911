/*
 * The mapper's top-level result: the screen title plus its components in display order.
 */
package com.zaltelor.mobile.nextbestaction.viewdata

data class NextBestActionsViewData(
    val title: String,
    val components: List<ComponentViewData>
)
