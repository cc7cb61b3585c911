package com.zaltelor.mobile.report.text.alignment.switchmap

import com.zaltelor.mobile.report.content.model.ContentComponent
import com.zaltelor.mobile.report.content.model.ContentData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentPageViewData

interface ComponentMapper {
    /**
     * With the defaults, no cross-sell is filtered out and dividers stay shown.
     */
    fun mapComponentsToViewData(data: List<ContentComponent>,
                                dismissedCrossSellIds: Set<String> = emptySet(),
                                dividersHidden: Boolean = false
    ): List<ReportContentViewData>

    /**
     * Builds a whole page: the header, the mapped components and the optional screen-view
     * tracking.
     */
    fun mapCrossSell(
        data: ContentData,
        dismissedCrossSellIds: Set<String>
    ): ReportContentPageViewData
}
