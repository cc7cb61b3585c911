/*
 * Builds the insight detail screen model from domain data. The header is copied field by field,
 * with status colours parsed from hex strings. Body components go through ComponentMapper. Whether
 * every component is text decides both the list background and whether dividers are hidden. The
 * first list component of the mapping is also reused as the additional-details section, with its
 * title and call-to-action removed.
 */
package com.zaltelor.mobile.report.insight.presentation.view.mapper

import androidx.annotation.ColorInt
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.insight.detail.model.InsightDetailHeaderData
import com.zaltelor.mobile.insight.detail.model.InsightDetailStatusData
import com.zaltelor.mobile.insight.detail.model.ReportInsightDetailData
import com.zaltelor.mobile.report.content.model.ReportContentTextComponentData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListViewData
import com.zaltelor.mobile.report.insight.presentation.view.model.InsightDetailHeaderStatusViewData
import com.zaltelor.mobile.report.insight.presentation.view.model.InsightDetailHeaderViewData
import com.zaltelor.mobile.report.insight.presentation.view.model.ReportInsightDetailViewData
import com.zaltelor.mobile.report.text.alignment.switchmap.ComponentMapper
import com.zaltelor.mobile.R.color as ColorRes

class InsightDetailViewDataMapperImpl(
    private val contentViewDataMapper: ComponentMapper,
    private val colorParser: ColorParser,
    private val resourceProvider: ResourceProvider
) : InsightDetailViewDataMapper {

    /**
     * Resolved on first access and cached for the mapper's lifetime; used as the text colour when
     * a status colour fails to parse.
     */
    @get:ColorInt
    private val blackColor by lazy {
        resourceProvider.getInt(ColorRes.black)
    }

    /**
     * Cached like blackColor; used when the status background colour fails to parse.
     */
    @get:ColorInt
    private val whiteColor by lazy {
        resourceProvider.getInt(ColorRes.white)
    }

    /**
     * Tags a parse error with this class name, the dotted field path and the raw string, e.g.
     * "header.status.textColor" paired with the bad value.
     */
    private fun createLogError(key: String, value: String): ColorParser.ColorErrorConfig {
        return ColorParser.ColorErrorConfig(
            "InsightDetailViewDataMapperImpl",
            key to value
        )
    }

    @ColorInt
    private fun getDefaultTextColor(): Int = blackColor

    @ColorInt
    private fun getDefaultBackgroundColor(): Int = whiteColor

    /**
     * Each field falls back on its own when parseColor returns null. A bad textColor gives black
     * text while a valid backgroundColor is still used, so one bad value never drops the status.
     */
    @Suppress("detekt:MaxLineLength")
    private fun mapStatus(status: InsightDetailStatusData): InsightDetailHeaderStatusViewData {
        return InsightDetailHeaderStatusViewData(
            name = status.name,
            textColor = colorParser.parseColor(
                hexInput = status.textColor,
                errorConfig = createLogError(
                    key = "header.status.textColor",
                    value = status.textColor
                )
            ) ?: getDefaultTextColor(),
            backgroundColor = colorParser.parseColor(
                hexInput = status.backgroundColor,
                errorConfig = createLogError(
                    key = "header.status.backgroundColor",
                    value = status.backgroundColor
                )
            ) ?: getDefaultBackgroundColor()
        )
    }

    /**
     * The domain description becomes the subtitle; mapStatus resolves the status colours.
     */
    private fun mapHeader(header: InsightDetailHeaderData): InsightDetailHeaderViewData {
        return InsightDetailHeaderViewData(
            title = header.title,
            subtitle = header.description,
            status = mapStatus(status = header.status)
        )
    }

    override fun map(
        data: ReportInsightDetailData,
        dismissedCrossSellIds: Set<String>,
    ): ReportInsightDetailViewData {
        // all() on an empty list is true, so an insight with no components gets a white background
        // and hidden dividers.
        val isAllText = data.components.all { it is ReportContentTextComponentData }
        // Example: [text, text] gives white with dividers hidden; [text, list] gives
        // midnight_tint_4 with dividers shown.
        val componentListBackgroundColor = if (isAllText) {
            resourceProvider.getInt(ColorRes.white)
        } else {
            resourceProvider.getInt(ColorRes.midnight_tint_4)
        }

        // Keeps only the first ReportContentListViewData of this mapping. It clears that item's
        // title and viewAllCta and turns on category spacing. With no list component the value is
        // null, and listOfNotNull below yields an empty list.
        val additionalDetailsComponents = contentViewDataMapper
            .mapComponentsToViewData(
                data = data.components,
                dismissedCrossSellIds = dismissedCrossSellIds,
                dividersHidden = isAllText
            )
            .filterIsInstance<ReportContentListViewData>()
            .firstOrNull()
            ?.copy(
                title = null,
                viewAllCta = null,
                spacingBetweenCategories = true
            )

        // The same isAllText flag drives both the list background and the hidden dividers, so the
        // two always agree.
        return ReportInsightDetailViewData(
            header = mapHeader(header = data.header),
            components = contentViewDataMapper.mapComponentsToViewData(
                data = data.components,
                dismissedCrossSellIds = dismissedCrossSellIds,
                dividersHidden = isAllText
            ),
            additionalDetailsComponents = listOfNotNull(additionalDetailsComponents),
            componentListBackgroundColor = componentListBackgroundColor
        )
    }
}
