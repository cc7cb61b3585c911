/*
 * Wraps one PartnerInfoAdditionalInfoViewData as a NavigationEffect, and its equality and hashing
 * rest on that value.
 */
package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoAdditionalInfoViewData

data class LaunchPartnerInfoModal(val additionalInfoViewData: PartnerInfoAdditionalInfoViewData):
    NavigationEffect()
