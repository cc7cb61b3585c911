/*
 * Maps explanation data to view items, taking each item's id from the hash of its title.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.filter.model.ExplanationData
import com.zaltelor.mobile.filter.model.ToggleOptionData
import com.zaltelor.mobile.offers.viewdata.ExplanationViewData
import com.zaltelor.mobile.offers.viewdata.LearnMoreExplanationViewData

class ExplanationMapper {

    /**
     * A toggle option without a title yields null, and callers then skip that row.
     */
    fun mapToggleOption(toggleOption: ToggleOptionData): ExplanationViewData? {
        return toggleOption.title?.let {
            ExplanationViewData(
                it.hashCode().toLong(),
                it,
                toggleOption.description
            )
        }
    }

    /**
     * A null explanation yields null.
     */
    fun mapExplanation(explanation: ExplanationData?): LearnMoreExplanationViewData? {
        return explanation?.let {
            LearnMoreExplanationViewData(it.title.hashCode().toLong(), it.title, it.description)
        }
    }
}
