/*
 * Wraps a TransferFragmentParcel so that whoever handles a NavigationEffect receives it as a
 * single value.
 */
package com.zaltelor.mobile.offers.navigation.effects

import com.zaltelor.mobile.offers.transfer.presentation.data.TransferFragmentParcel

data class OffersDetailsOpenTransferView(val transferParcel: TransferFragmentParcel):
    NavigationEffect()
