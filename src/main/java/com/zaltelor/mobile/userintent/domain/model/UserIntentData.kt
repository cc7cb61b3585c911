/*
 * Domain form of one intent option a user can pick.
 */
package com.zaltelor.mobile.userintent.domain.model

data class UserIntentData(
    val id: String,
    val reason: String,
    val requireExtraReason: Boolean,
    val extraReasonHint: String?
)
