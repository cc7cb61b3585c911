/*
 * Hub list entry for one category, holding its display text and icon.
 */
package com.zaltelor.mobile.coachinghub.viewdata

data class CategoryViewData(
    override val identifier: Long,
    val id: String,
    val title: String,
    val description: String,
    val icon: String
) : HubItemViewData()
