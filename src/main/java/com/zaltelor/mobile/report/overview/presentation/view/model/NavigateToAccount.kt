/*
 * OverviewEntry carrying an account id and a source string, both non-null.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

internal data class NavigateToAccount(
    val accountId: String,
    val source: String
) : OverviewEntry()
