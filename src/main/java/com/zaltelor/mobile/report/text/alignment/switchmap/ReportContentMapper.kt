/*
 * Converts report content models into the view data that the list adapters consume. mapCrossSell
 * builds a whole screen from the header, the meta tracking and the components.
 * mapComponentsToViewData sends each component through mapComponent, which dispatches on the
 * concrete subtype to one private builder. Each component's view data gets an identifier from
 * stableId, and calls to action and icons share mapAction and toDeepLink. The only null results
 * are cross-sell offers whose id is in the dismissed set, and those are dropped from the list.
 */
package com.zaltelor.mobile.report.text.alignment.switchmap

import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.carousel.ImageSource.RemoteImageSource
import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.report.content.model.ReportContentActionBoxComponentData
import com.zaltelor.mobile.report.content.model.Alignment
import com.zaltelor.mobile.report.content.model.ReportContentCarouselComponentData
import com.zaltelor.mobile.report.content.model.ReportContentCarouselItemData
import com.zaltelor.mobile.report.content.model.ContentComponent
import com.zaltelor.mobile.report.content.model.ReportContentData
import com.zaltelor.mobile.report.content.model.ReportContentCrossSellComponentData
import com.zaltelor.mobile.report.content.model.ReportContentCtaData
import com.zaltelor.mobile.report.content.model.ReportContentDisputeComponentData
import com.zaltelor.mobile.report.content.model.ReportContentInfoBoxComponentData
import com.zaltelor.mobile.report.content.model.ReportContentListCategoryData
import com.zaltelor.mobile.report.content.model.ReportContentListComponentData
import com.zaltelor.mobile.report.content.model.ReportContentListItemData
import com.zaltelor.mobile.report.content.model.ReportContentListViewAllCtaData
import com.zaltelor.mobile.report.content.model.ReportContentPrimaryCtaComponentData
import com.zaltelor.mobile.report.content.model.ReportContentSecondaryCtaComponentData
import com.zaltelor.mobile.report.content.model.ReportContentTertiaryCtaComponentData
import com.zaltelor.mobile.report.content.model.ReportContentTextComponentData
import com.zaltelor.mobile.report.content.model.ReportContentTitleValueData
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ContentTitleValueViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportCarouselViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentActionBoxViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentCrossSellViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentDisputeViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentInfoBoxViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListCategoryViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListItemViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListViewAllCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentPrimaryCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentSecondaryCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentTertiaryCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentTextViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentComponentViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentViewData
import com.zaltelor.mobile.report.content.presentation.view.model.TextAlignment

class ReportContentMapper : ComponentMapper {

    override fun mapComponentsToViewData(
        data: List<ContentComponent>,
        dismissedCrossSellIds: Set<String>,
        dividersHidden: Boolean
    ): List<ReportContentComponentViewData> {
        // mapNotNull keeps input order and removes only the nulls from mapComponent. For three
        // components whose middle one is a dismissed offer, the result has two entries.
        return data.mapNotNull { mapComponent(it, dismissedCrossSellIds, dividersHidden) }
    }

    override fun mapCrossSell(
        data: ReportContentData,
        dismissedCrossSellIds: Set<String>
    ): ReportContentViewData {
        // dividersHidden is not passed here, so the default false applies and every text item on
        // this screen is bound with dividers shown. screenTracking is null whenever meta has no
        // tracking.
        return ReportContentViewData(
            headerTitle = data.header.title,
            headerSubtitle = data.header.description,
            components = mapComponentsToViewData(data.components, dismissedCrossSellIds),
            screenTracking = data.meta.tracking?.screenView
        )
    }

    // Identity derived from the item's hash code
    private fun stableId(component: Any): Long {
        // Identifiers are the Int hash code widened to Long. They stay within the Int range, and
        // any two components with equal hash codes share an identifier.
        return component.hashCode().toLong()
    }

    /**
     * The when has no else branch, so a new ContentComponent subtype needs its own branch here.
     * Only the cross-sell branch can yield null.
     */
    private fun mapComponent(
        component: ContentComponent,
        dismissedCrossSellIds: Set<String>,
        dividersHidden: Boolean
    ): ReportContentComponentViewData? = when (component) {
        is ReportContentTextComponentData -> mapTextItem(component, dividersHidden)
        is ReportContentCarouselComponentData -> mapCarousel(component)
        is ReportContentInfoBoxComponentData -> mapBulletList(component)
        is ReportContentPrimaryCtaComponentData -> mapCard(component)
        is ReportContentSecondaryCtaComponentData -> mapMessage(component)
        is ReportContentTertiaryCtaComponentData -> mapButtonItem(component)
        is ReportContentActionBoxComponentData -> mapLinkItem(component)
        is ReportContentCrossSellComponentData -> mapOfferItem(component, dismissedCrossSellIds)
        is ReportContentDisputeComponentData -> mapImageItem(component)
        is ReportContentListComponentData -> mapSectionGroup(component)
    }

    private fun mapSectionGroup(group: ReportContentListComponentData): ReportContentListViewData {
        // Categories with isHidden true go to additionalCategories, while false or null count as
        // visible. partition keeps each group in source order.
        val (hiddenCategories, visibleCategories) = group.categories.partition { it.isHidden == true }
        // Icons are checked across hidden categories too. A hidden category with one icon URL plus
        // a visible one with none still gives showIcons true.
        val hasAnyIcon = group.categories.any { category ->
            category.items.any { !it.iconUrl.isNullOrEmpty() }
        }

        return ReportContentListViewData(
            identifier = stableId(group),
            title = group.title,
            showIcons = hasAnyIcon,
            categories = visibleCategories.map(::mapSection),
            additionalCategories = hiddenCategories.map(::mapSection),
            viewAllCta = group.viewAllCta?.let(::mapBadge)
        )
    }

    private fun mapSection(category: ReportContentListCategoryData): ReportContentListCategoryViewData {
        return ReportContentListCategoryViewData(
            title = category.title,
            items = category.items.map(::mapSectionItem)
        )
    }

    private fun mapSectionItem(item: ReportContentListItemData): ReportContentListItemViewData {
        return ReportContentListItemViewData(
            iconUrl = item.iconUrl,
            title = item.title,
            description = item.description
        )
    }

    private fun mapBadge(viewAll: ReportContentListViewAllCtaData): ReportContentListViewAllCtaViewData {
        return ReportContentListViewAllCtaViewData(
            title = viewAll.title,
            tracking = viewAll.tracking
        )
    }

    private fun mapOffer(offer: ReportContentCrossSellComponentData): CrossSellViewData {
        // ctaTitle is null when the offer has no cta. ctaType is always DEEP_LINK, whatever the
        // offer holds.
        return CrossSellViewData(
            ctaTitle = offer.cta?.title,
            iconUrl = offer.iconUrl,
            title = offer.title,
            description = offer.description,
            isDismissible = offer.isDismissible,
            ctaType = CtaType.DEEP_LINK
        )
    }

    /**
     * Wraps an icon URL in a RemoteImageSource. Callers reach it only through ?.let, so a null
     * iconUrl gives a null icon.
     */
    private fun toDeepLink(url: String): RemoteImageSource {
        return RemoteImageSource(url)
    }

    private fun mapCarousel(carousel: ReportContentCarouselComponentData): ReportCarouselViewData {
        return ReportCarouselViewData(
            identifier = stableId(carousel),
            title = carousel.title,
            items = carousel.items.mapIndexed { index, item ->
                mapCarouselItem(item, index)
            }
        )
    }

    private fun mapCarouselItem(
        item: ReportContentCarouselItemData,
        index: Int
    ): CarouselItemViewData<ContentCtaViewData> {
        // Item ids come from position alone. The third item is carousel-item-2 in every carousel,
        // and an item's id shifts if earlier items are removed. item.cta goes to mapAction with no
        // null check, so every carousel item carries a cta.
        return CarouselItemViewData(
            id = "carousel-item-$index",
            image = RemoteImageSource(item.imageUrl),
            title = item.title,
            subTitle = item.label,
            description = item.description,
            cta = mapAction(item.cta)
        )
    }

    private fun mapBulletList(infoBox: ReportContentInfoBoxComponentData): ReportContentInfoBoxViewData {
        return ReportContentInfoBoxViewData(
            identifier = stableId(infoBox),
            title = infoBox.title,
            items = infoBox.items.map(::mapChip),
        )
    }

    private fun mapChip(value: ReportContentTitleValueData): ContentTitleValueViewData {
        return ContentTitleValueViewData(
            title = value.title,
            value = value.value
        )
    }

    private fun mapCard(card: ReportContentPrimaryCtaComponentData): ReportContentPrimaryCtaViewData {
        // Builds the cta from the card's own title, destination, icon and tracking rather than
        // from a nested cta. It is passed positionally after the named identifier.
        return ReportContentPrimaryCtaViewData(
            identifier = stableId(card),
            card.let {
                ContentCtaViewData(
                    text = it.title,
                    destination = it.destination,
                    icon = it.iconUrl?.let(::toDeepLink),
                    tracking = it.tracking
                )
            }
        )
    }

    private fun mapMessage(message: ReportContentSecondaryCtaComponentData): ReportContentSecondaryCtaViewData {
        // Copies the same fields as mapCard, producing the secondary variant.
        return ReportContentSecondaryCtaViewData(
            identifier = stableId(message),
            message.let {
                ContentCtaViewData(
                    text = it.title,
                    destination = it.destination,
                    icon = it.iconUrl?.let(::toDeepLink),
                    tracking = it.tracking
                )
            }
        )
    }

    private fun mapButtonItem(button: ReportContentTertiaryCtaComponentData): ReportContentTertiaryCtaViewData {
        // Copies the same fields again, plus the component's align value, which mapAlignment
        // converts one-to-one for TertiaryButtonAdapter to place the button.
        return ReportContentTertiaryCtaViewData(
            identifier = stableId(button),
            cta = button.let {
                ContentCtaViewData(
                    text = it.title,
                    destination = it.destination,
                    icon = it.iconUrl?.let(::toDeepLink),
                    tracking = it.tracking
                )
            },
            alignment = mapAlignment(button.align)
        )
    }

    /**
     * There is no else branch, so a new Alignment value must be given a TextAlignment here.
     */
    private fun mapAlignment(alignment: Alignment): TextAlignment {
        return when (alignment) {
            Alignment.LEFT -> TextAlignment.LEFT
            Alignment.RIGHT -> TextAlignment.RIGHT
            Alignment.CENTER -> TextAlignment.CENTER
        }
    }

    private fun mapImageItem(item: ReportContentDisputeComponentData): ReportContentDisputeViewData {
        return ReportContentDisputeViewData(
            identifier = stableId(item),
            headerText = item.headerText,
            title = item.title,
            description = item.description,
            cta = item.cta?.let(::mapAction)
        )
    }

    /**
     * Shared by the carousel, dispute, action box and cross-sell builders. icon is null when
     * iconUrl is null.
     */
    private fun mapAction(cta: ReportContentCtaData): ContentCtaViewData {
        return ContentCtaViewData(
            text = cta.title,
            destination = cta.destination,
            icon = cta.iconUrl?.let { toDeepLink(it) },
            tracking = cta.tracking
        )
    }

    private fun mapLinkItem(item: ReportContentActionBoxComponentData): ReportContentActionBoxViewData {
        // Either cta may be absent on its own; a missing one becomes null and the box is still
        // produced.
        return ReportContentActionBoxViewData(
            identifier = stableId(item),
            text = item.text,
            primaryCta = item.primaryCta?.let { cta -> mapAction(cta) },
            tertiaryCta = item.tertiaryCta?.let { cta -> mapAction(cta) }

        )
    }

    private fun mapTextItem(item: ReportContentTextComponentData, dividersHidden: Boolean): ReportContentTextViewData {
        // dividersHidden comes from the caller of mapComponentsToViewData, so every text item in
        // one call shares the same value.
        return ReportContentTextViewData(
            identifier = stableId(item),
            text = item.text,
            dividersHidden = dividersHidden
        )
    }

    private fun mapOfferItem(
        offer: ReportContentCrossSellComponentData,
        dismissedCrossSellIds: Set<String>
    ): ReportContentCrossSellViewData? {
        // Dismissal matches on offer.id. With dismissed set {"a"}, an offer with id "a" returns
        // null and mapNotNull removes it, while an offer with id "b" is kept.
        if (offer.id in dismissedCrossSellIds) {
            return null
        }

        // The nested CrossSellViewData from mapOffer and the separate cta from mapAction both come
        // from offer.cta. A missing cta therefore gives both a null ctaTitle and a null cta.
        return ReportContentCrossSellViewData(
            identifier = stableId(offer),
            id = offer.id,
            crossSellViewData = mapOffer(offer),
            cta = offer.cta?.let(::mapAction),
            dismissTracking = offer.dismissTracking
        )
    }

}
