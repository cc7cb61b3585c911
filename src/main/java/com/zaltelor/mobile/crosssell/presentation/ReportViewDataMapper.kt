/*
 * Maps an open-banking dashboard record onto an overview item. Missing optional fields become
 * fixed defaults, and the feature label's colour string is parsed into a colour value.
 */
package com.zaltelor.mobile.crosssell.presentation

import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.creditreport.model.FeatureLabelData
import com.zaltelor.mobile.creditreport.model.OpenOBDashboardData
import com.zaltelor.mobile.report.overview.presentation.view.model.FeatureLabelViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.OpenBankingInsightsDashboardCtaViewData
import com.zaltelor.mobile.report.overview.presentation.view.model.OverviewItem

class ReportViewDataMapper(
    private val colorParser: ColorParser
) {
    /**
     * The "$color" template turns a null colour into the text "null", so the error config always
     * carries a value.
     */
    private fun buildParseError(color: String?) = ColorParser.ColorErrorConfig("ReportOverview", "incorrectValue" to "$color")

    /**
     * The label keeps its title, and its background colour is parsed with an error config that
     * records the raw string.
     */
    private fun FeatureLabelData.toCtaViewData(): FeatureLabelViewData {
        return FeatureLabelViewData(
            title,
            colorParser.parseColor(backgroundColor, buildParseError(backgroundColor))!!
        )
    }

    /**
     * The identifier is the record's hashCode widened to Long. A missing segment becomes "none", a
     * missing isEntryPoint becomes false, and a null feature label stays null.
     */
    fun toViewData(it: OpenOBDashboardData): OverviewItem =
        OpenBankingInsightsDashboardCtaViewData(
            identifier = it.hashCode().toLong(),
            featureLabel = it.featureLabel?.toCtaViewData(),
            title = it.title,
            description = it.description,
            ctaLabel = it.ctaLabel,
            deeplink = it.destination,
            segment = it.segment ?: "none",
            isEntryPoint =  it.isEntryPoint ?: false
        )
}
