/*
 * Action that opens destination as a deeplink, with a source that may be null.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view.model

data class OpenDeeplink(
    val destination: String,
    val source: String?
) : AccountDetailAction()
