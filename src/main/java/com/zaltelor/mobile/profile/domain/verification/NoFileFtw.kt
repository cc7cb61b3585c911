package com.zaltelor.mobile.profile.domain.verification

/**
 * Represents  user Onboarding feature preferences:
 * whether it is active, whether the user is new, and the completed steps.
 */
data class NoFileFtw(
    val active: Boolean? = null,
    val newUser: Boolean? = null,
    val completed: List<CompletedFtwStep>? = null,
)
