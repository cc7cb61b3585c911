/*
 * Visibility and enabled flags for one call-to-action, set independently.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

data class CtaStatus(
    val isVisible: Boolean,
    val isEnabled: Boolean
)
