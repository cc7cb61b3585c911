/*
 * Holds a social proof component: an icon URL, rich text and an Int background color.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class SocialProofApplyViewData(val iconUrl: String, val richText: String, val backgroundColor: Int) :
    ComponentViewData()
