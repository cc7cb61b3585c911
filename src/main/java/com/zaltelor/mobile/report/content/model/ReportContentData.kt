/*
 * One page of report content: a header, an ordered list of components and metadata.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentData(
    val header: ReportContentHeaderData,
    val components: List<ContentComponent>,
    val meta: ReportContentMetaData
)
