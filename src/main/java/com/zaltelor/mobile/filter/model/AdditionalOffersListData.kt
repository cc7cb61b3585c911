/*
 * Describes one additional offer entry; only its icon may be null.
 */
package com.zaltelor.mobile.filter.model

data class AdditionalOffersListData(
    val description: String,
    val icon: String?,
    val offerType: String,
    val subtitle: String,
    val title: String,
)
