/*
 * Converts a page DTO into the report content model. mapPage requires a header, a component list
 * and meta, and hands the list to mapComponents, which dispatches each entry by its runtime DTO
 * type to a per-type mapper. CTAs and tracking go through shared helpers (mapCta, mapTracking), so
 * a change there affects every component that uses them. Optional DTO fields stay nullable, while
 * required ones are asserted with !!. A missing required value therefore throws
 * NullPointerException out of mapPage or mapComponents rather than dropping one component. Only
 * null entries, unlisted component types and list components without any items are silently left
 * out.
 */
package com.zaltelor.mobile.reportcontent.mapper

import com.zaltelor.mobile.report.content.model.ReportContentActionBoxComponentData
import com.zaltelor.mobile.report.content.model.Alignment
import com.zaltelor.mobile.report.content.model.ReportContentCarouselComponentData
import com.zaltelor.mobile.report.content.model.ReportContentCarouselItemData
import com.zaltelor.mobile.report.content.model.ContentComponent
import com.zaltelor.mobile.report.content.model.ReportContentData
import com.zaltelor.mobile.report.content.model.ReportContentCrossSellComponentData
import com.zaltelor.mobile.report.content.model.ReportContentCtaData
import com.zaltelor.mobile.report.content.model.ReportContentDisputeComponentData
import com.zaltelor.mobile.report.content.model.ReportContentHeaderData
import com.zaltelor.mobile.report.content.model.ReportContentInfoBoxComponentData
import com.zaltelor.mobile.report.content.model.ReportContentListCategoryData
import com.zaltelor.mobile.report.content.model.ReportContentListComponentData
import com.zaltelor.mobile.report.content.model.ReportContentListItemData
import com.zaltelor.mobile.report.content.model.ReportContentListViewAllCtaData
import com.zaltelor.mobile.report.content.model.ReportContentMetaData
import com.zaltelor.mobile.report.content.model.ReportContentMetaTrackingData
import com.zaltelor.mobile.report.content.model.ReportContentPrimaryCtaComponentData
import com.zaltelor.mobile.report.content.model.ReportContentSecondaryCtaComponentData
import com.zaltelor.mobile.report.content.model.ReportContentTertiaryCtaComponentData
import com.zaltelor.mobile.report.content.model.ReportContentTextComponentData
import com.zaltelor.mobile.report.content.model.ReportContentTitleValueData
import com.zaltelor.mobile.report.content.model.ReportContentTrackingData
import com.zaltelor.mobile.report.dto.ReportContentActionBoxComponentDto
import com.zaltelor.mobile.report.dto.ReportContentCarouselComponentDto
import com.zaltelor.mobile.report.dto.ReportContentCarouselItemDto
import com.zaltelor.mobile.report.dto.ComponentDto
import com.zaltelor.mobile.report.dto.ReportContentCrossSellComponentDto
import com.zaltelor.mobile.report.dto.ReportContentCtaDto
import com.zaltelor.mobile.report.dto.ReportContentDisputeComponentDto
import com.zaltelor.mobile.report.dto.ReportContentDto
import com.zaltelor.mobile.report.dto.ReportContentHeaderDto
import com.zaltelor.mobile.report.dto.ReportContentInfoBoxComponentDto
import com.zaltelor.mobile.report.dto.ReportContentListCategoryDto
import com.zaltelor.mobile.report.dto.ReportContentListComponentDto
import com.zaltelor.mobile.report.dto.ReportContentListItemDto
import com.zaltelor.mobile.report.dto.ReportContentListViewAllCtaDto
import com.zaltelor.mobile.report.dto.ReportContentMetaDto
import com.zaltelor.mobile.report.dto.ReportContentMetaTrackingDto
import com.zaltelor.mobile.report.dto.ReportContentPrimaryCtaComponentDto
import com.zaltelor.mobile.report.dto.ReportContentSecondaryCtaComponentDto
import com.zaltelor.mobile.report.dto.ReportContentTertiaryCtaComponentDto
import com.zaltelor.mobile.report.dto.ReportContentTextComponentDto
import com.zaltelor.mobile.report.dto.ReportContentTitleValueDto
import com.zaltelor.mobile.report.dto.ReportContentTrackingDto

/**
 * Only mapPage and mapComponents are public. mapComponent's when matches the DTO's runtime type,
 * and its else branch returns null for any component subtype not listed there, so unknown types
 * vanish instead of failing.
 */
class ReportContentMapper {

    // Components
    private fun mapComponent(dto: ComponentDto): ContentComponent? =
        when (dto) {
            is ReportContentTextComponentDto -> mapText(dto)
            is ReportContentCarouselComponentDto -> mapListComponent(dto)
            is ReportContentInfoBoxComponentDto -> mapTableComponent(dto)
            is ReportContentPrimaryCtaComponentDto -> mapPrimaryCta(dto)
            is ReportContentSecondaryCtaComponentDto -> mapSecondaryCta(dto)
            is ReportContentTertiaryCtaComponentDto -> mapTertiaryCta(dto)
            is ReportContentActionBoxComponentDto -> mapSplitComponent(dto)
            is ReportContentDisputeComponentDto -> mapLinkComponent(dto)
            is ReportContentCrossSellComponentDto -> mapImageComponent(dto)
            is ReportContentListComponentDto -> mapSections(dto)
            else -> null
        }

    // Text
    private fun mapText(dto: ReportContentTextComponentDto) =
        ReportContentTextComponentData(text = dto.text!!)

    // Cta
    private fun mapPrimaryCta(dto: ReportContentPrimaryCtaComponentDto) =
        ReportContentPrimaryCtaComponentData(
            title = dto.title!!,
            destination = dto.destination!!,
            iconUrl = dto.iconUrl,
            tracking = mapTracking(dto.tracking!!)
        )

    /**
     * Uses the same rules as the primary CTA: title, destination and tracking must be present, and
     * only iconUrl may be null.
     */
    private fun mapSecondaryCta(dto: ReportContentSecondaryCtaComponentDto) =
        ReportContentSecondaryCtaComponentData(
            title = dto.title!!,
            destination = dto.destination!!,
            iconUrl = dto.iconUrl,
            tracking = mapTracking(dto.tracking!!)
        )

    /**
     * Alignment goes through parseAlignment, so a missing or unexpected align value never throws
     * and resolves to CENTER.
     */
    private fun mapTertiaryCta(dto: ReportContentTertiaryCtaComponentDto) =
        ReportContentTertiaryCtaComponentData(
            title = dto.title!!,
            destination = dto.destination!!,
            iconUrl = dto.iconUrl,
            tracking = mapTracking(dto.tracking!!),
            align = parseAlignment(dto.align)
        )

    // Table
    private fun mapTableComponent(dto: ReportContentInfoBoxComponentDto) =
        ReportContentInfoBoxComponentData(
            title = dto.title,
            items = dto.items!!.map { mapTitleValue(it) }
        )

    /**
     * Both title and value are required, so a single incomplete row throws for the whole info box
     * rather than being skipped.
     */
    private fun mapTitleValue(dto: ReportContentTitleValueDto) =
        ReportContentTitleValueData(
            title = dto.title!!,
            value = dto.value!!,
        )

    /**
     * id, description and isDismissible are required. The CTA and the dismiss tracking are mapped
     * only when present and stay null otherwise.
     */
    private fun mapImageComponent(dto: ReportContentCrossSellComponentDto) =
        ReportContentCrossSellComponentData(
            id = dto.id!!,
            iconUrl = dto.iconUrl,
            title = dto.title,
            description = dto.description!!,
            cta = dto.cta?.let { mapCta(it) },
            isDismissible = dto.isDismissible!!,
            dismissTracking = dto.dismissTracking?.let { mapTracking(it) },
        )

    /**
     * The header text comes from the DTO's text field; only description is required, and cta is
     * optional.
     */
    private fun mapLinkComponent(dto: ReportContentDisputeComponentDto) =
        ReportContentDisputeComponentData(
            headerText = dto.text,
            title = dto.title,
            description = dto.description!!,
            cta = dto.cta?.let { mapCta(it) }
        )

    // List
    private fun mapSections(dto: ReportContentListComponentDto): ReportContentListComponentData? {
        // all() is also true for an empty category list, so categories=[] returns null. With
        // [A(items=[]), B(items=[x])] the check fails, and both categories are kept, including the
        // empty A.
        if (dto.categories!!.all { it.items!!.isEmpty() }) return null
        // A null return from this method is discarded by mapComponents, so a list with no items
        // never reaches the page.
        return ReportContentListComponentData(
            title = dto.title,
            categories = dto.categories.map { mapSection(it) },
            viewAllCta = dto.viewAllCta?.let { mapFooter(it) }
        )
    }

    /**
     * A missing isHidden is treated as false, while a missing items list throws.
     */
    private fun mapSection(dto: ReportContentListCategoryDto) =
        ReportContentListCategoryData(
            isHidden = dto.isHidden ?: false,
            title = dto.title,
            items = dto.items!!.map { mapItem(it) }
        )

    /**
     * Only the title is required; the icon and description may be null.
     */
    private fun mapItem(dto: ReportContentListItemDto) =
        ReportContentListItemData(
            iconUrl = dto.iconUrl,
            title = dto.title!!,
            description = dto.description,
        )

    /**
     * The view-all CTA needs both a title and tracking; either one missing throws.
     */
    private fun mapFooter(dto: ReportContentListViewAllCtaDto) =
        ReportContentListViewAllCtaData(
            title = dto.title!!,
            tracking = mapTracking(dto.tracking!!)
        )

    // Page
    private fun mapMeta(dto: ReportContentMetaDto) =
        ReportContentMetaData(
            tracking = dto.tracking?.let { mapMetaPayload(it) }
        )

    /**
     * When screenView is absent the result holds null rather than an empty tracking object.
     */
    private fun mapMetaPayload(dto: ReportContentMetaTrackingDto) =
        ReportContentMetaTrackingData(screenView = dto.screenView?.let { mapTracking(it) })

    /**
     * This is the entry point for a whole page. header, components and meta must all be non-null,
     * while meta.tracking and its screenView are optional.
     */
    fun mapPage(dto: ReportContentDto) =
        ReportContentData(
            header = mapHeader(dto.header!!),
            components = mapComponents(dto.components!!),
            meta = mapMeta(dto.meta!!)
        )

    /**
     * The title is required and the description is optional.
     */
    private fun mapHeader(dto: ReportContentHeaderDto) =
        ReportContentHeaderData(
            title = dto.title!!,
            description = dto.description
        )

    /**
     * The text is required. Each CTA is mapped independently, so either one, both or neither may
     * be null.
     */
    private fun mapSplitComponent(dto: ReportContentActionBoxComponentDto) =
        ReportContentActionBoxComponentData(
            text = dto.text!!,
            primaryCta = dto.primaryCta?.let { mapCta(it) },
            tertiaryCta = dto.tertiaryCta?.let { mapCta(it) }
        )

    /**
     * Each carousel item goes through mapListItem, and both the title and the items list are
     * required.
     */
    private fun mapListComponent(dto: ReportContentCarouselComponentDto) =
        ReportContentCarouselComponentData(
            title = dto.title!!,
            items = dto.items!!.map { mapListItem(it) }
        )

    /**
     * Every field is required here, including the CTA, which is optional for cross-sell, dispute
     * and action box components.
     */
    private fun mapListItem(dto: ReportContentCarouselItemDto) =
        ReportContentCarouselItemData(
            imageUrl = dto.imageUrl!!,
            label = dto.label!!,
            title = dto.title!!,
            description = dto.description!!,
            cta = mapCta(dto.cta!!)
        )

    // Common
    private fun mapTracking(dto: ReportContentTrackingDto) =
        ReportContentTrackingData(
            eventName = dto.eventName!!,
            payload = dto.payload.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )

    /**
     * This CTA mapper is shared by the action box, dispute, cross-sell and carousel items, and
     * tracking is required. mapTracking needs an eventName, treats a null payload as empty and
     * drops entries with null values; for example, {a=1, b=null} becomes {a=1}.
     */
    private fun mapCta(dto: ReportContentCtaDto) =
        ReportContentCtaData(
            title = dto.title!!,
            destination = dto.destination!!,
            iconUrl = dto.iconUrl,
            tracking = mapTracking(dto.tracking!!)
        )

    /**
     * Callers can use this without a full page. Order is preserved; null entries, unlisted types
     * and empty lists are dropped. For example, [text, null, an unlisted type] yields a list
     * containing only the text component.
     */
    fun mapComponents(dto: List<ComponentDto?>): List<ContentComponent> {
        return dto.mapNotNull { component -> component?.let { mapComponent(it) } }
    }

    /**
     * Matching is exact and case-sensitive, so null or any other string, such as "Right", falls
     * back to CENTER.
     */
    private fun parseAlignment(value: String?): Alignment =
        when (value) {
            "right" -> Alignment.RIGHT
            "centre" -> Alignment.CENTER
            "left" -> Alignment.LEFT
            else -> Alignment.CENTER
        }
}
