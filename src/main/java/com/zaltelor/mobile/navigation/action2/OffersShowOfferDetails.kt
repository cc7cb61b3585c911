/*
 * Navigation request that shows one offer's details, with its vertical, path and job identifiers.
 */
package com.zaltelor.mobile.navigation.action2

data class OffersShowOfferDetails(
    val offerId: String,
    val path: String,
    val verticalId: String,
    val overseerVerticalId: String,
    val verticalTitle: String,
    val jobId: String
) : NavigationAction()
