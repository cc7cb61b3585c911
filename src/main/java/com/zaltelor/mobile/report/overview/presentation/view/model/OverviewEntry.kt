/*
 * Declares a sealed root type whose subclasses must share its package and module.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

sealed class OverviewEntry
