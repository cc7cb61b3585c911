/*
 * A plain text component; the mapper requires the text, so it is never null here.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentTextComponentData(
    val text: String
) : ContentComponent()
