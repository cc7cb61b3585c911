package com.zaltelor.mobile.forms.domain

/**
 * Event setting the toolbar up icon for the current page.
 */
data class SetFormUpIcon(
    val formUpNavigationType: FormUpNavigationType,
    val shouldNavigateUp: Boolean
) : FormsEvent()
