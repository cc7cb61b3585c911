/*
 * Holds a button's label and style, plus the optional next step or tracking event that a tap
 * sends.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

data class ActionButton(
    val text: String,
    val buttonStyle: ButtonStyle,
    val responseAction: ButtonAction,
    val nextStep: FtwStep? = null,
    val action: ButtonTrackingEvent? = null
)
