/*
 * Gathers everything a details screen shows: an ordered list of components, apply information, and
 * optional warning, interstitial and help content, keyed by productId and offerId.
 */
package com.zaltelor.mobile.offers.details.presentation.data

import com.zaltelor.mobile.core.domain.model.WebContent

/**
 * contrastColor, issuer, applyWarning, interstitial and helpContent may be null, but
 * applyInformation and both ids are always required.
 */
data class DetailsViewData(val title: String,
                                  val contrastColor: Int?,
                                  val components: List<ComponentViewData>,
                                  val applyInformation: ApplyInfoViewData,
                                  val applyWarning: ApplyWarningViewData?,
                                  val issuer: String?,
                                  val productId: String,
                                  val interstitial: InterstitialViewData?,
                                  val offerId: String,
                                  val helpContent: WebContent?)
