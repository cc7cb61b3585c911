/*
 * Holds a mutable flag recording whether the offers onboarding has already been shown.
 */
package com.zaltelor.mobile.offers.onboarding

data class OffersOnboardingManager(
    var isOnboardingShown: Boolean = false
)
