/*
 * Declares how parsed report content becomes list view data, either as a bare component list or as
 * a whole screen with header and tracking.
 */
package com.zaltelor.mobile.report.text.alignment.switchmap

import com.zaltelor.mobile.report.content.model.ContentComponent
import com.zaltelor.mobile.report.content.model.ReportContentData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentComponentViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentViewData

interface ComponentMapper {
    /**
     * With the defaults, a caller that passes only data filters out no cross-sell offers and shows
     * dividers.
     */
    fun mapComponentsToViewData(data: List<ContentComponent>,
                                dismissedCrossSellIds: Set<String> = emptySet(),
                                dividersHidden: Boolean = false
    ): List<ReportContentComponentViewData>

    fun mapCrossSell(
        data: ReportContentData,
        dismissedCrossSellIds: Set<String>
    ): ReportContentViewData
}
