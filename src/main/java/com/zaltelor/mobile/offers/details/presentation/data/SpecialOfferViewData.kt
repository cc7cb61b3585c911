/*
 * Holds a special offer's title and type string, plus an optional subtitle and description.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class SpecialOfferViewData(val title: String, val subtitle: String?, val offerType: String, val description: String?)
