/*
 * Turns one personal credit-report item into the detail screen's view data: a title plus a flat
 * list of cells. The item's concrete subtype picks the layout. Sectioned subtypes emit a title
 * cell before each group of title/value rows, while the other two emit rows only. Every group goes
 * through rows, which marks first and last positions so createRowItem can choose padding. Nullable
 * fields are unwrapped with !!, so any missing field throws instead of yielding a partial list.
 */
package com.zaltelor.mobile.report.personal.presentation.detail.mapper

import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.creditreport.model.ConnectionsAndOtherNamesItemData
import com.zaltelor.mobile.creditreport.model.ElectoralRollDetailsData
import com.zaltelor.mobile.creditreport.model.ElectoralRollItemData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationDetailsData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationItemData
import com.zaltelor.mobile.creditreport.model.PublicInformationDetailsData
import com.zaltelor.mobile.creditreport.model.PublicInformationItemData
import com.zaltelor.mobile.creditreport.model.ReportItem
import com.zaltelor.mobile.creditreport.model.ReportPersonalSectionItemData
import com.zaltelor.mobile.creditreport.model.TitleValueData
import com.zaltelor.mobile.report.personal.presentation.detail.view.data.ReportPersonalDetailViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.CellViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalCellViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalTitleViewData

class DetailItemMapper : ReportDetailMapper {
    /**
     * The screen title comes from the item's label. The passed type matters only for
     * ReportPersonalSectionItemData; other subtypes supply their own fixed type.
     */
    override fun map(data: ReportItem, type: DetailType): ReportPersonalDetailViewData {
        return ReportPersonalDetailViewData(
            title = data.label!!,
            list = mapSection(data, type),
        )
    }

    private fun mapSection(data: ReportItem, type: DetailType): List<CellViewData> {
        // Because this when is an expression with no else branch, it must cover every ReportItem
        // subtype, so adding a subtype needs a branch here.
        return when (data) {
            is PublicInformationItemData -> publicInformationItems(data.details!!)

            is ElectoralRollItemData -> electoralRollItems(data.details!!)

            is ConnectionsAndOtherNamesItemData -> mapGroupedRows(data)

            is ProtectiveRegistrationItemData -> protectiveRegistrationItems(data.details!!)

            is ReportPersonalSectionItemData -> mapFlatRows(data, type)
        }
    }

    /**
     * The type is fixed to CONNECTIONS_AND_OTHER_NAMES whatever the caller passed. Spacing is off,
     * so no row, including the last, gets bottom spacing.
     */
    private fun mapGroupedRows(data: ConnectionsAndOtherNamesItemData): List<CellViewData> {
        return rows(
            items = data.details!!,
            type = DetailType.CONNECTIONS_AND_OTHER_NAMES,
            addBottomSpacing = false,
        )
    }

    private fun electoralRollItems(details: ElectoralRollDetailsData): List<CellViewData> {
        return buildList {
            // All three title cells in this list take the same id from details, because each is
            // built from the same object.
            add(PersonalTitleViewData(details.stableId(), details.addressInformation!!.title!!))
            // The address is a one-row group, flagged both first and last. It therefore gets the
            // larger top and bottom padding plus bottom spacing.
            add(
                createRowItem(
                    item = details.addressInformation!!.address!!,
                    type = DetailType.ELECTORAL_ROLL,
                    addBottomSpacing = true,
                    isFirst = true,
                    isLast = true,
                ),
            )
            add(PersonalTitleViewData(details.stableId(), details.datesInformation!!.title!!))
            // No spacing argument is passed, so the default of true applies and the last row of
            // each dates and additional group gets bottom spacing.
            addAll(rows(details.datesInformation!!.dates!!, DetailType.ELECTORAL_ROLL))
            add(PersonalTitleViewData(details.stableId(), details.additionalDetails!!.title!!))
            addAll(rows(details.additionalDetails!!.items!!, DetailType.ELECTORAL_ROLL))
        }
    }

    /**
     * This builds the same three-group layout as publicInformationItems. The difference is that
     * its additional rows come from items rather than information.
     */
    private fun protectiveRegistrationItems(details: ProtectiveRegistrationDetailsData): List<CellViewData> {
        return buildList {
            add(PersonalTitleViewData(details.stableId(), details.title!!))
            addAll(rows(details.information!!, DetailType.PROTECTIVE_REGISTRATION))
            add(PersonalTitleViewData(details.stableId(), details.dates!!.title!!))
            addAll(rows(details.dates!!.information!!, DetailType.PROTECTIVE_REGISTRATION))
            add(PersonalTitleViewData(details.stableId(), details.additionalDetails!!.title!!))
            addAll(rows(details.additionalDetails!!.items!!, DetailType.PROTECTIVE_REGISTRATION))
        }
    }

    private fun publicInformationItems(details: PublicInformationDetailsData): List<CellViewData> {
        return buildList {
            add(PersonalTitleViewData(details.stableId(), details.title!!))
            addAll(rows(details.information!!, DetailType.PUBLIC_INFORMATION))
            add(PersonalTitleViewData(details.stableId(), details.dates!!.title!!))
            addAll(rows(details.dates!!.information!!, DetailType.PUBLIC_INFORMATION))
            add(PersonalTitleViewData(details.stableId(), details.additionalDetails!!.title!!))
            addAll(rows(details.additionalDetails!!.information!!, DetailType.PUBLIC_INFORMATION))
        }
    }

    /**
     * Unlike the other branches, this one tags each row with the type the caller passed into map.
     */
    private fun mapFlatRows(
        data: ReportPersonalSectionItemData,
        type: DetailType,
    ): List<CellViewData> {
        return rows(
            items = data.details!!,
            type = type,
            addBottomSpacing = false,
        )
    }

    // When bottom spacing is enabled, only the last row of the group gets it.
    private fun rows(
        items: List<TitleValueData>,
        type: DetailType,
        addBottomSpacing: Boolean = true,
    ): List<CellViewData> {
        // For example, three items give index 0 as first, index 1 with 4dp padding on both sides,
        // and index 2 as last. A single item is both first and last. An empty list adds no rows,
        // but callers still add the group's title cell.
        return items.mapIndexed { index, item ->
            val isLast = index == items.lastIndex
            createRowItem(
                item = item,
                type = type,
                addBottomSpacing = addBottomSpacing && isLast,
                isFirst = index == 0,
                isLast = isLast,
            )
        }
    }

    private fun createRowItem(
        item: TitleValueData,
        type: DetailType,
        addBottomSpacing: Boolean,
        isFirst: Boolean,
        isLast: Boolean,
    ): PersonalCellViewData {
        // These are dimension resource ids, not pixel sizes. The 12dp padding at a group's outer
        // edges separates it from neighbouring titles, while inner rows sit 4dp apart.
        val topPadding = if (isFirst) DimenIds.margin_12dp else DimenIds.margin_4dp
        val bottomPadding = if (isLast) DimenIds.margin_12dp else DimenIds.margin_4dp
        // The cell id is the hash of the title string, so two rows with equal titles share an id
        // even across groups.
        return PersonalCellViewData(
            item.title!!.stableId(),
            type,
            item.title!!,
            item.value!!,
            false,
            false,
            addBottomSpacing,
            topPadding,
            bottomPadding,
        )
    }

    // View ids are derived from the hash code of the source object.
    private fun Any.stableId(): Long = hashCode().toLong()
}
