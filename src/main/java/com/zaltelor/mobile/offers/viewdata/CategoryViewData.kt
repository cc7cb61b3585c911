/*
 * Category entry whose identifier is supplied separately from its string id.
 */
package com.zaltelor.mobile.offers.viewdata

data class CategoryViewData(
    override val identifier: Long,
    val id: String,
    val title: String,
    val description: String?
) : ViewData()
