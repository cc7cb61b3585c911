/*
 * Bundles an ApplyType with a URL, a button label and a secondary-button flag.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import com.zaltelor.mobile.offers.action.ApplyType

data class ApplyInfoViewData(
    val applyType: ApplyType,
    val url: String,
    val applyCtaCopy: String,
    val secondaryApplyButtonEnabled: Boolean
)
