/*
 * Sealed root of report-content actions such as OpenDeeplink, enabling exhaustive when checks.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

sealed class ReportContentAction
