package com.zaltelor.mobile.market4

/**
 * numberOfAddressLines sets how many address lines onboarding collects.
 */
data class OnboardingConfiguration(
    val isNumberOfDependantsQuestionVisible: Boolean,
    val isAddressQuestionVisible: Boolean,
    val numberOfAddressLines: Int
)
