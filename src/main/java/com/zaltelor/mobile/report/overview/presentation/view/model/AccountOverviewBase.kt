/*
 * Common sealed parent for account entries, so a when over its subclasses can be exhaustive.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

sealed class AccountOverviewBase : OverviewItem()
