/*
 * Action carrying only the destination of a web page to open.
 */
package com.zaltelor.mobile.report.account.presentation.detail.view.model

data class OpenWebPage(
    val destination: String
) : AccountDetailAction()
