/*
 * Turns a PersonalData report section into the flat list of cells shown on the personal overview
 * screen. map copies the title and headline straight from the data and passes the sections to
 * buildItems, which appends each present section in a fixed order. Each section helper emits a
 * title cell, then either a no-info cell or one detail cell per item, with divider, spacing and
 * click flags derived from the item's position and section. Required fields are unwrapped with !!,
 * so a missing one throws NullPointerException instead of producing a partial list.
 */
package com.zaltelor.mobile.report.personal.presentation.overview.mapper

import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.creditreport.model.ConnectionsAndOtherNamesData
import com.zaltelor.mobile.creditreport.model.ElectoralRollData
import com.zaltelor.mobile.creditreport.model.PersonalData
import com.zaltelor.mobile.creditreport.model.PersonalInformationData
import com.zaltelor.mobile.creditreport.model.ProtectiveRegistrationData
import com.zaltelor.mobile.creditreport.model.PublicInformationData
import com.zaltelor.mobile.creditreport.model.ReportPersonalDebtRestructuringData
import com.zaltelor.mobile.creditreport.model.ReportPersonalSectionData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ActionType
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ActionablePersonalCellViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.CellViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalCellViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalNoInfoCellViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalTitleViewData
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ReportPersonalViewData

/**
 * Holds no state, so one instance can map any number of reports, and the same input always yields
 * equal output.
 */
class DefaultOverviewMapper : OverviewMapper {

    /**
     * Both title and description must be non-null or the whole mapping fails before any items are
     * built.
     */
    override fun map(data: PersonalData): ReportPersonalViewData = ReportPersonalViewData(
        title = data.title!!,
        headline = data.description!!,
        items = buildItems(data)
    )

    /**
     * Sections appear in the order of these lines, so reordering them reorders the screen. A null
     * section is skipped entirely, including its title cell. A present section with an empty item
     * list still shows its title plus a no-info message.
     */
    private fun buildItems(data: PersonalData): List<CellViewData> =
        mutableListOf<CellViewData>().apply {
            data.personalInformation?.let { addAll(it.toViewDataItems()) }
            data.publicInformation?.let { addAll(it.toViewDataItems()) }
            data.connectionsAndOtherNames?.let { addAll(it.toViewDataItems()) }
            data.electoralRoll?.let { addAll(it.toViewDataItems()) }
            // Employers and telephones share the generic section helper and differ only in the
            // DetailType they pass and in clickability. Telephone cells are built with clickable
            // false, while employer cells take the default of true.
            data.employers?.let { addAll(it.toViewDataItems(DetailType.EMPLOYER)) }
            data.telephones?.let { addAll(it.toViewDataItems(DetailType.TELEPHONE_NUMBER, false)) }
            data.protectiveRegistration?.let { addAll(it.toViewDataItems()) }
            data.debtRestructuring?.let { addAll(it.toViewDataItems()) }
        }

    /**
     * Connections cells are clickable only when an item has more than one detail, so 1 detail
     * gives false and 2 give true. A null details list throws.
     */
    private fun ConnectionsAndOtherNamesData.toViewDataItems(): List<CellViewData> =
        mutableListOf<CellViewData>().apply {
            add(
                PersonalTitleViewData(
                    identifier = hashId(title!!),
                    title = title!!
                )
            )
            // The items list itself must be non-null. When it is empty, the section's
            // noItemsMessage is required, and its hash becomes the no-info cell's identifier.
            if (items!!.isEmpty()) {
                add(
                    PersonalNoInfoCellViewData(
                        identifier = hashId(noItemsMessage!!),
                        text = noItemsMessage!!
                    )
                )
            } else {
                // Position drives layout. With 3 items, index 0 hides its divider while indexes 1
                // and 2 show one, and only index 2, the lastIndex, gets bottom spacing. A single
                // item gets no divider but does get bottom spacing.
                items!!.forEachIndexed { index, item ->
                    add(
                        PersonalCellViewData(
                            identifier = item.key,
                            type = DetailType.CONNECTIONS_AND_OTHER_NAMES,
                            title = item.label!!,
                            value = item.value!!,
                            clickable = item.details!!.size > 1,
                            showDivider = index != 0,
                            addBottomSpacing = (index == items!!.lastIndex),
                            topPadding = DimenIds.margin_12dp,
                            bottomPadding = DimenIds.margin_12dp
                        )
                    )
                }
            }
        }

    /**
     * Same shape as the other list sections, but every electoral roll item is clickable regardless
     * of its content.
     */
    private fun ElectoralRollData.toViewDataItems(): List<CellViewData> =
        mutableListOf<CellViewData>().apply {
            add(
                PersonalTitleViewData(
                    identifier = hashId(title!!),
                    title = title!!
                )
            )
            if (items!!.isEmpty()) {
                add(
                    PersonalNoInfoCellViewData(
                        identifier = hashId(noItemsMessage!!),
                        text = noItemsMessage!!
                    )
                )
            } else {
                items!!.forEachIndexed { index, item ->
                    add(
                        PersonalCellViewData(
                            identifier = item.key,
                            type = DetailType.ELECTORAL_ROLL,
                            title = item.label!!,
                            value = item.value!!,
                            clickable = true,
                            showDivider = index != 0,
                            addBottomSpacing = (index == items!!.lastIndex),
                            topPadding = DimenIds.margin_12dp,
                            bottomPadding = DimenIds.margin_12dp
                        )
                    )
                }
            }
        }

    /**
     * Uses a fixed set of cells rather than an item list, in this order: title, name, date of
     * birth, gender, ID documents, address. Name and dateOfBirth are required and throw at !! when
     * null. Gender, idDocuments and address are optional: their let blocks yield null, and
     * listOfNotNull drops those entries. Only the name row hides its divider. The address row is
     * the only actionable one and ends the section with bottom spacing. Its edit button shows
     * according to displayChangeAddressCta, but changeCtaTitle must be non-null even when the
     * button is hidden.
     */
    private fun PersonalInformationData.toViewDataItems(): List<CellViewData> =
        listOfNotNull(
            PersonalTitleViewData(
                identifier = hashId(title!!),
                title = title!!
            ),
            PersonalCellViewData(
                identifier = hashId(name?.title!!),
                type = DetailType.PERSONAL_INFORMATION,
                title = name?.title!!,
                value = name?.value!!,
                clickable = false,
                showDivider = false,
                addBottomSpacing = false,
                topPadding = DimenIds.margin_12dp,
                bottomPadding = DimenIds.margin_12dp
            ),
            PersonalCellViewData(
                identifier = hashId(dateOfBirth?.title!!),
                type = DetailType.PERSONAL_INFORMATION,
                title = dateOfBirth?.title!!,
                value = dateOfBirth?.value!!,
                clickable = false,
                showDivider = true,
                addBottomSpacing = false,
                topPadding = DimenIds.margin_12dp,
                bottomPadding = DimenIds.margin_12dp
            ),
            gender?.let { personalDetail ->
                PersonalCellViewData(
                    identifier = hashId(personalDetail.title!!),
                    type = DetailType.PERSONAL_INFORMATION,
                    title = personalDetail.title!!,
                    value = personalDetail.value!!,
                    clickable = false,
                    showDivider = true,
                    addBottomSpacing = false,
                    topPadding = DimenIds.margin_12dp,
                    bottomPadding = DimenIds.margin_12dp
                )
            },
            idDocuments?.let { personalDetail ->
                PersonalCellViewData(
                    identifier = hashId(personalDetail.title!!),
                    type = DetailType.PERSONAL_INFORMATION,
                    title = personalDetail.title!!,
                    value = personalDetail.value!!,
                    clickable = false,
                    showDivider = true,
                    addBottomSpacing = false,
                    topPadding = DimenIds.margin_12dp,
                    bottomPadding = DimenIds.margin_12dp
                )
            },
            address?.let { personalAddress ->
                ActionablePersonalCellViewData(
                    identifier = hashId(personalAddress.title!!),
                    type = DetailType.PERSONAL_INFORMATION,
                    title = personalAddress.title!!,
                    value = personalAddress.value!!,
                    addBottomSpacing = true,
                    showDivider = true,
                    topPadding = DimenIds.margin_12dp,
                    bottomPadding = DimenIds.margin_12dp,
                    showActionButton = personalAddress.displayChangeAddressCta,
                    actionButtonLabel = personalAddress.changeCtaTitle!!,
                    actionType = ActionType.EDIT_ADDRESS
                )
            }
        )

    /**
     * Protective registration items are always clickable. Dividers and bottom spacing follow the
     * same index rules as the other list sections.
     */
    private fun ProtectiveRegistrationData.toViewDataItems(): List<CellViewData> =
        mutableListOf<CellViewData>().apply {
            add(
                PersonalTitleViewData(
                    identifier = hashId(title!!),
                    title = title!!
                )
            )
            if (items!!.isEmpty()) {
                add(
                    PersonalNoInfoCellViewData(
                        identifier = hashId(noItemsMessage!!),
                        text = noItemsMessage!!
                    )
                )
            } else {
                items!!.forEachIndexed { index, item ->
                    PersonalCellViewData(
                        identifier = item.key,
                        type = DetailType.PROTECTIVE_REGISTRATION,
                        title = item.label!!,
                        value = item.value!!,
                        clickable = true,
                        showDivider = index != 0,
                        addBottomSpacing = (index == items!!.lastIndex),
                        topPadding = DimenIds.margin_12dp,
                        bottomPadding = DimenIds.margin_12dp
                    ).apply {
                        add(this)
                    }
                }
            }
        }

    /**
     * Public information items are always clickable and typed PUBLIC_INFORMATION, so taps can be
     * routed to that detail view.
     */
    private fun PublicInformationData.toViewDataItems(): List<CellViewData> =
        mutableListOf<CellViewData>().apply {
            add(
                PersonalTitleViewData(
                    identifier = hashId(title!!),
                    title = title!!
                )
            )
            if (items!!.isEmpty()) {
                add(
                    PersonalNoInfoCellViewData(
                        identifier = hashId(noItemsMessage!!),
                        text = noItemsMessage!!
                    )
                )
            } else {
                items!!.forEachIndexed { index, item ->
                    add(
                        PersonalCellViewData(
                            identifier = item.key,
                            type = DetailType.PUBLIC_INFORMATION,
                            title = item.label!!,
                            value = item.value!!,
                            clickable = true,
                            showDivider = index != 0,
                            addBottomSpacing = (index == items!!.lastIndex),
                            topPadding = DimenIds.margin_12dp,
                            bottomPadding = DimenIds.margin_12dp
                        )
                    )
                }
            }
        }

    /**
     * Has no item list and always yields exactly two cells: the title and a no-info cell carrying
     * message. Both title and message must be non-null.
     */
    private fun ReportPersonalDebtRestructuringData.toViewDataItems(): List<CellViewData> =
        listOf(
            PersonalTitleViewData(
                identifier = hashId(title!!),
                title = title!!
            ),
            PersonalNoInfoCellViewData(
                identifier = hashId(
                    message!!
                ),
                text = message!!
            )
        )

    /**
     * Reusable builder for sections that share the title, label, value and items layout. The
     * caller chooses the DetailType stamped on every cell, and isTappable sets clickable for all
     * items in the section at once.
     */
    private fun ReportPersonalSectionData.toViewDataItems(
        type: DetailType,
        isTappable: Boolean = true
    ): List<CellViewData> = mutableListOf<CellViewData>().apply {
        add(
            PersonalTitleViewData(
                identifier = hashId(title!!),
                title = title!!
            )
        )
        // As in the other list sections, an empty list swaps every detail cell for a single
        // no-info cell, so the title never stands alone.
        if (items!!.isEmpty()) {
            add(
                PersonalNoInfoCellViewData(
                    identifier = hashId(noItemsMessage!!),
                    text = noItemsMessage!!
                )
            )
        } else {
            items!!.forEachIndexed { index, item ->
                add(
                    PersonalCellViewData(
                        identifier = item.key,
                        type = type,
                        title = item.label!!,
                        value = item.value!!,
                        clickable = isTappable,
                        showDivider = index != 0, // Only first divider is hidden
                        addBottomSpacing = (index == items!!.lastIndex),
                        topPadding = DimenIds.margin_12dp,
                        bottomPadding = DimenIds.margin_12dp
                    )
                )
            }
        }
    }

    /**
     * Derives a cell identifier from text, so equal strings always give equal ids across calls.
     * The Int hash is widened to Long and keeps its sign, so for example a negative hashCode stays
     * negative.
     */
    private fun hashId(value: String): Long = value.hashCode().toLong()
}
