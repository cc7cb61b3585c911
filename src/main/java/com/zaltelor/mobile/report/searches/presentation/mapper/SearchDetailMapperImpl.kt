/*
 * Turns searches data into a flat list of list items plus the screen's header text and toolbar
 * title. map builds one block for the hard section, then one for the soft section. Each block is a
 * header followed either by one empty message or by one history entry per search. Required text
 * fields are read with !!, so a missing value throws instead of producing a partial list.
 */
package com.zaltelor.mobile.report.searches.presentation.mapper

import com.zaltelor.mobile.creditreport.model.SearchListData
import com.zaltelor.mobile.creditreport.model.SearchesData
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchEmptyItem
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchHeaderItem
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchHistoryItem
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchItem
import com.zaltelor.mobile.report.searches.presentation.view.items.SearchesViewData

class SearchDetailMapperImpl : SearchDetailMapper {

    private fun buildSections(data: SearchesData): List<SearchItem> {
        // Hard searches always come before soft ones. A null section adds no items.
        return buildSectionItems(data.hard) + buildSectionItems(data.soft)
    }

    /**
     * Identifiers come from String.hashCode, so two headers with the same title get the same
     * identifier. A null string throws.
     */
    private fun hashId(s: String?): Long = s!!.hashCode().toLong()

    private fun buildSectionItems(section: SearchListData?): List<SearchItem> {
        val list = ArrayList<SearchItem>()
        if (section == null) return emptyList()

        list += SearchHeaderItem(
            identifier = hashId(section.title),
            title = section.title!!,
            description = section.description!!,
        )

        val items = section.items
        // A null or empty item list yields exactly one SearchEmptyItem after the header.
        if (items.isNullOrEmpty()) {
            list += SearchEmptyItem(
                identifier = hashId(section.noItemsMessage),
                message = section.noItemsMessage!!
            )
        } else {
            // With 3 items, lastIndex is 2, so only the third entry gets addBottomSpacing true.
            val lastIndex = items.size - 1
            items.forEachIndexed { index, item ->
                list.add(
                    SearchHistoryItem(
                        identifier = item.id!!,
                        date = item.mostRecentDate!!,
                        provider = item.provider!!,
                        type = item.type!!,
                        multipleSearches = item.hasMultipleDetails,
                        addBottomSpacing = index == lastIndex
                    )
                )
            }

        }

        return list
    }

    /**
     * headline and title must be present. A null value throws.
     */
    override fun map(data: SearchesData): SearchesViewData = SearchesViewData(
        data = buildSections(data),
        headerText = data.headline!!,
        toolbarTitle = data.title!!,
    )
}
