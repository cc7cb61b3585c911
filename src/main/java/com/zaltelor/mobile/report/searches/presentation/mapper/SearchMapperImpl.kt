/*
 * Flattens grouped search data into a list for the detail screen. Each group becomes a month
 * heading followed by one row per sub-item of each of its detail groups. Spacing, divider and date
 * flags are computed from each row's position.
 */
package com.zaltelor.mobile.report.searches.presentation.mapper

import com.zaltelor.mobile.creditreport.model.SearchGroupItemData
import com.zaltelor.mobile.creditreport.model.SearchesGroupData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchDetailViewData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchItemRowViewData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchMonthViewData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchViewItem

class SearchMapperImpl : SearchMapper {

    /**
     * Example: a month with details A (rows a1 and a2) and B (row b1) yields month, a1 with A's
     * date, a2 with no date and addSpacing true, then b1 with B's date and addDivider true. A
     * row's identifier hashes the sub-item's string form together with the detail's date.
     */
    private fun buildItems(list: List<SearchGroupItemData>): List<SearchViewItem> = list.flatMapIndexed { index, item ->
        listOf(
            SearchMonthViewData(item.title?.hashCode()?.toLong() ?: 0L, item.title!!, addSpacing = index != 0),
        ) + item.details!!.flatMapIndexed { detailIndex, detail ->
            detail.details!!.mapIndexed { subindex, subitem ->
                SearchItemRowViewData(
                    identifier = "${subitem}-${detail.date}".hashCode().toLong(),
                    date = detail.date!!.takeIf { subindex == 0 } ?: "",
                    title = subitem.title!!,
                    value = subitem.value!!,
                    addSpacing = subindex == detail.details!!.size -1 && // is last row
                            detailIndex != item.details!!.size - 1,      // is not last detail section
                    addDivider = subindex == detail.details!!.size -1 && // is last row
                            detailIndex == item.details!!.size - 1       // is last detail section
                )
            }
        }
    }

    /**
     * The title and items must be present. A null value throws.
     */
    override fun map(data: SearchesGroupData): SearchDetailViewData = SearchDetailViewData(
        sectionTitle = data.title!!,
        items = buildItems(data.items!!),
    )
}
