/*
 * Domain form of an intent capture config and its answer options.
 */
package com.zaltelor.mobile.userintent.domain.model

data class UserIntentCaptureConfigData(
    val id: String,
    val title: String,
    val description: String,
    val userIntents: List<UserIntentData>
)
