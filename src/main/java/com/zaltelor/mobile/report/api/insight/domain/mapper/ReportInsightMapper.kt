package com.zaltelor.mobile.report.api.insight.domain.mapper

import com.zaltelor.mobile.feature.insight.api.dto.InsightDetailDto
import com.zaltelor.mobile.report.dto.InsightDetailHeaderDto
import com.zaltelor.mobile.feature.insight.api.dto.InsightStatusDto
import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.feature.insight.detail.domain.model.InsightDetailData
import com.zaltelor.mobile.insight.detail.model.InsightDetailHeaderData
import com.zaltelor.mobile.feature.insight.detail.domain.model.InsightStatusData

internal class ReportInsightMapper(private val contentDataMapper: ReportContentMapper) {

    /**
     * Only the header goes through this class; component mapping is delegated entirely to
     * contentDataMapper, so changes to component handling belong there.
     */
    fun dtoToInsightDetailData(dto: InsightDetailDto) = InsightDetailData(
        header = dtoToInsightDetailHeaderData(dto.header),
        components = contentDataMapper.mapComponents(dto.components)
    )

    /**
     * Title and description are copied as-is; only the nested status needs its own conversion.
     */
    private fun dtoToInsightDetailHeaderData(dto: InsightDetailHeaderDto) = InsightDetailHeaderData(
        title = dto.title,
        description = dto.description,
        status = dtoToInsightStatusData(dto.status)
    )

    /**
     * Colours stay in the form the DTO gives; nothing here parses or validates them.
     */
    private fun dtoToInsightStatusData(dto: InsightStatusDto) = InsightStatusData(
        name = dto.name,
        textColor = dto.textColor,
        tagColor = dto.tagColor
    )
}
