/*
 * Turns a ReportInsightDetailDto into ReportInsightDetailData. The header and its status are
 * mapped here, and the components go to ReportContentMapper. The header, components and the status
 * fields name, textColor and tagColor are forced non-null with !!, so if any is missing, mapping
 * throws a NullPointerException.
 */
package com.zaltelor.mobile.report.api.insight.domain.mapper

import com.zaltelor.mobile.report.dto.ReportInsightDetailDto
import com.zaltelor.mobile.report.dto.InsightDetailHeaderDto
import com.zaltelor.mobile.report.dto.InsightStatusDto
import com.zaltelor.mobile.reportcontent.mapper.ReportContentMapper
import com.zaltelor.mobile.insight.detail.model.ReportInsightDetailData
import com.zaltelor.mobile.insight.detail.model.InsightDetailHeaderData
import com.zaltelor.mobile.insight.detail.model.InsightDetailStatusData

class ReportInsightMapper(private val contentDataMapper: ReportContentMapper) {

    fun dtoToInsightDetailData(dto: ReportInsightDetailDto) = ReportInsightDetailData(
        header = dtoToInsightDetailHeaderData(dto.header!!),
        components = contentDataMapper.mapComponents(dto.components!!)
    )

    private fun dtoToInsightDetailHeaderData(dto: InsightDetailHeaderDto) = InsightDetailHeaderData(
        title = dto.title,
        description = dto.description,
        status = dtoToInsightStatusData(dto.status)
    )

    /**
     * The DTO's tagColor is copied into the model's backgroundColor.
     */
    private fun dtoToInsightStatusData(dto: InsightStatusDto) = InsightDetailStatusData(
        name = dto.name!!,
        textColor = dto.textColor!!,
        backgroundColor = dto.tagColor!!
    )
}
