/*
 * Four flags: whether the checkbox is enabled, plus the cta's enabled, visible and loading states.
 */
package com.zaltelor.mobile.account.main.presentation.view.event

data class DeleteAccountViewData(
    val checkBoxIsEnabled: Boolean,
    val ctaIsEnabled: Boolean,
    val ctaIsVisible: Boolean,
    val ctaIsLoading: Boolean
)
