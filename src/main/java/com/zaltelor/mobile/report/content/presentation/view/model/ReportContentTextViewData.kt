/*
 * Holds a content component's identifier, its text, and whether its dividers are hidden.
 */
package com.zaltelor.mobile.report.content.presentation.view.model

data class ReportContentTextViewData(
    override val identifier: Long,
    val text: String,
    val dividersHidden: Boolean
) : ReportContentComponentViewData()
