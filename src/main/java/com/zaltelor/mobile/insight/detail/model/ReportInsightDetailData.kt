/*
 * Combines an insight's header with its list of content components; the repository's mapper
 * produces this from the DTO.
 */
package com.zaltelor.mobile.insight.detail.model

import com.zaltelor.mobile.report.content.model.ContentComponent

public data class ReportInsightDetailData(
    val header: InsightDetailHeaderData,
    val components: List<ContentComponent>
)
