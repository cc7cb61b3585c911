/*
 * Holds the texts and action buttons for one page; only the body and primary button are required.
 */
package com.zaltelor.mobile.dashboard.presentation.view.ftw

data class NoFileFtwPageViewData(
    val title: String? = null,
    val body: String,
    val secondBody: String? = null,
    val primaryButtonText: ActionButton,
    val secondaryButtonText: ActionButton? = null,
    val tertiaryButtonText: ActionButton? = null
)
