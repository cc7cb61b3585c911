/*
 * Screen data: a config id, heading texts, the selectable intents and whether the CTA is enabled.
 */
package com.zaltelor.mobile.user_intent_capture.presentation.view.model

data class UserIntentCaptureViewData(
    val configId: String,
    val title: String,
    val description: String,
    val userIntents: List<UserIntentViewData>,
    val isCtaEnabled: Boolean
)
