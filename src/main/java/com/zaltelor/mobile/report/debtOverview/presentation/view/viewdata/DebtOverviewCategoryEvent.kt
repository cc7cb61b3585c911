/*
 * Closed set of category screen events; Navigate and OpenDeeplink extend it.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata

sealed class DebtOverviewCategoryEvent
