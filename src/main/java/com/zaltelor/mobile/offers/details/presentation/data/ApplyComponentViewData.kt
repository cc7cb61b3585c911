/*
 * Holds the apply button's label and whether the button is enabled.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class ApplyComponentViewData(
    val applyCtaCopy: String,
    val isApplyButtonEnabled: Boolean
) : ComponentViewData()
