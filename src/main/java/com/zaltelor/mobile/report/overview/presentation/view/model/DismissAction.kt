/*
 * Singleton OverviewEntry with no data, so every reference is the same instance.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

internal object DismissAction : OverviewEntry()
