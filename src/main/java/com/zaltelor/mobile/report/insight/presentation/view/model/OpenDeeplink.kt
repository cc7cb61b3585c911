/*
 * Action holding a destination string and a source string, compared by both.
 */
package com.zaltelor.mobile.report.insight.presentation.view.model

data class OpenDeeplink(
    val destination: String,
    val source: String,
) : InsightDetailAction()
