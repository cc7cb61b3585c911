/*
 * Pairs a section title with its list of additional offer entries.
 */
package com.zaltelor.mobile.filter.model

data class AdditionalOffersData(
    val offers: List<AdditionalOffersListData>,
    val title: String,
)
