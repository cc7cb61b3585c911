package com.zaltelor.mobile.report.corrections.presentation.mapper

import com.zaltelor.mobile.creditreport.model.CorrectionsData
import com.zaltelor.mobile.creditreport.model.CorrectionsItem
import com.zaltelor.mobile.report.corrections.presentation.view.data.CorrectionCellViewData
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.ReportCorrectionsViewData

internal class CorrectionsMapperImpl : CorrectionsMapper {

    override fun mapViewData(data: CorrectionsData) =
        when {
            // Only a non-null empty list gives the empty state. Null items fall to the else
            // branch, where the !! on items throws.
            data.items?.isEmpty() == true ->
                ReportCorrectionsViewData.EmptyCorrections(
                    title = data.title!!,
                    emptyTitle = data.noContent!!.title!!,
                    emptyDescription = data.noContent!!.description!!,
                    ctaTitle = data.noContent!!.primaryCta!!.title!!,
                    ctaDeeplink = data.noContent!!.primaryCta!!.destination!!
                )
            else ->
                ReportCorrectionsViewData.LoadedCorrections(
                    title = data.title!!,
                    items = mapItems(data.items!!)
                )
        }

    /**
     * Flattens every item's details into one cell list. Items whose details are null add no cells.
     */
    private fun mapItems(items: List<CorrectionsItem>): List<CorrectionCellViewData> {
        val result = arrayListOf<CorrectionCellViewData>()
        items.forEachIndexed { itemIndex, item ->
            item.details?.forEachIndexed { detailIndex, detail ->
                val isLastItem = itemIndex == items.size - 1
                val isLastDetail = detailIndex == item.details!!.size - 1
                // The divider sits under the last detail of each item except the final item. For
                // items with 2 and 1 details, the cells get no, yes, no.
                val showDivider = !isLastItem && isLastDetail
                // The id sums the item and detail hash codes in Int arithmetic, which may wrap,
                // and is then widened to Long.
                val cellViewData = CorrectionCellViewData(
                    id = (item.hashCode() + detail.hashCode()).toLong(),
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
