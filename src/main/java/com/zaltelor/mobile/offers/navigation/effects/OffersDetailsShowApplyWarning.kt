/*
 * Carries a title, a description and a callback, and equality compares the lambda by identity.
 */
package com.zaltelor.mobile.offers.navigation.effects

data class OffersDetailsShowApplyWarning(
    val title: String,
    val description: String,
    val positiveAction: () -> Unit
): NavigationEffect()
