/*
 * Converts a corrections response into either empty-state view data or a flat list of cells, one
 * cell per detail of every item.
 */
package com.zaltelor.mobile.report.corrections.presentation.mapper

import com.zaltelor.mobile.creditreport.model.CorrectionsData
import com.zaltelor.mobile.creditreport.model.CorrectionsItemData
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.CorrectionsCellViewData
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.ReportCorrectionsViewData

class CorrectionsMapperImpl : CorrectionsMapper {

    override fun mapViewData(data: CorrectionsData) =
        when {
            // Only a non-null, empty items list gives the empty state; a null list falls through
            // to the content branch. Any missing field read with !! throws a NullPointerException.
            data.items?.isEmpty() == true ->
                ReportCorrectionsViewData.ReportCorrectionsEmptyViewData(
                    toolbarTitle = data.title!!,
                    title = data.noContent!!.title!!,
                    description = data.noContent!!.description!!,
                    ctaTitle = data.noContent!!.primaryCta!!.title!!,
                    ctaDestination = data.noContent!!.primaryCta!!.destination!!
                )
            else ->
                ReportCorrectionsViewData.ReportCorrectionsContentViewData(
                    toolbarTitle = data.title!!,
                    list = mapItems(data.items!!)
                )
        }

    /**
     * Flattens the items' details into one list, in order, so each item's details stay together as
     * a group.
     */
    private fun mapItems(items: List<CorrectionsItemData>): List<CorrectionsCellViewData> {
        val result = arrayListOf<CorrectionsCellViewData>()
        items.forEachIndexed { itemIndex, item ->
            item.details?.forEachIndexed { detailIndex, detail ->
                val isLastItem = itemIndex == items.size - 1
                val isLastDetail = detailIndex == item.details!!.size - 1
                // Example: with two items of two details each, the dividers are false, true,
                // false, false. The first group ends with a divider and the last group does not.
                val showDivider = !isLastItem && isLastDetail
                // The identifier is the sum of the item and detail hash codes, added as Int and
                // then widened to Long.
                val cellViewData = CorrectionsCellViewData(
                    identifier = (item.hashCode() + detail.hashCode()).toLong(),
                    title = detail.title!!,
                    description = detail.value!!,
                    showDivider = showDivider
                )
                result.add(cellViewData)
            }
        }

        return result
    }
}
