/*
 * ViewAction bundling five string identifiers; equality and copy consider all five together.
 */
package com.zaltelor.mobile.filter.switchmap.action

data class OffersShowOfferDetails(
    val offerId: String,
    val path: String,
    val verticalId: String,
    val overseerVerticalId: String,
    val jobId: String
): ViewAction()
