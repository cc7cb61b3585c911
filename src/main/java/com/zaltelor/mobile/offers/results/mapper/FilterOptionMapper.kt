/*
 * Turns a toggle's options into view data, marking as selected each option whose id equals the
 * toggle's displayOption; a null toggle or null options list gives an empty list.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.filter.model.ToggleData
import com.zaltelor.mobile.offers.viewdata.ToggleViewData

class FilterOptionMapper {

    fun mapFilters(
        toggle: ToggleData?
    ): List<ToggleViewData> = toggle?.options?.map { option ->
        ToggleViewData(
            label = option.label,
            title = option.title,
            description = option.description,
            categories = option.categories,
            isSelected = option.id == toggle.displayOption
        )
    } ?: emptyList()
}
