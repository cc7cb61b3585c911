/*
 * Navigation action holding a deeplink destination string and a source string.
 */
package com.zaltelor.mobile.report.account.presentation.list.view.model

data class OpenDeeplink(
    val destination: String,
    val source: String
) : NavigationAction()
