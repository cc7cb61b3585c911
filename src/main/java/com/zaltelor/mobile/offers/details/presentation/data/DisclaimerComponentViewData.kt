/*
 * Holds a disclaimer component with a required title and description text.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class DisclaimerComponentViewData(
    val title: String,
    val description: String
) : ComponentViewData()
