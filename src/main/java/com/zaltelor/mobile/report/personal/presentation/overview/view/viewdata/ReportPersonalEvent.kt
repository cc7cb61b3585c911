/*
 * Sealed base type for events such as ReportPersonalNavigateEvent.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata

sealed class ReportPersonalEvent
