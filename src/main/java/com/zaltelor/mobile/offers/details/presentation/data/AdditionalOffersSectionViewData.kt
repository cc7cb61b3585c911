/*
 * Sealed base, so a when over its subtypes can be exhaustive.
 */
package com.zaltelor.mobile.offers.details.presentation.data

sealed class AdditionalOffersSectionViewData
