/*
 * A ReportContentAction pairing a destination string with a source string.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

data class OpenDeeplink(val destination: String, val source: String) : ReportContentAction()
