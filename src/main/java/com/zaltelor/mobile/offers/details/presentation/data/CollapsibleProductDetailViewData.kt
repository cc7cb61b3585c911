/*
 * Holds one preformatted detail string with an optional label for display.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class CollapsibleProductDetailViewData (val formatted: String, val label: String?)
