/*
 * One header detail row: a title, with optional subtitle and Emphasis.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class HeaderDetailViewData(
    val title: String,
    val subtitle: String?,
    val emphasis: Emphasis?
)
