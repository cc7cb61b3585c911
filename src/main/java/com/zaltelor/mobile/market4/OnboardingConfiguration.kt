package com.zaltelor.mobile.market4

/**
 * numberOfPages sets how many onboarding pages are shown.
 */
data class OnboardingConfiguration(
    val videoEnabled: Boolean,
    val scrollingEnabled: Boolean,
    val numberOfPages: Int
)
