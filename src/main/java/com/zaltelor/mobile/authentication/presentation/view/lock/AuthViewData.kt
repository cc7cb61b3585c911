/*
 * Holds optional try-again text and an optional action, each of which may be null.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

data class AuthViewData(
    val tryAgainExplanation: String?,
    val tryAgainAction: (() -> Unit)?
)
