package com.zaltelor.mobile.report.text.alignment.switchmap

import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.carousel.RemoteImageSource
import com.zaltelor.mobile.design.offers.viewdata.CrossSellViewData
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.report.content.model.ActionBoxComponentData
import com.zaltelor.mobile.report.content.model.Alignment
import com.zaltelor.mobile.report.content.model.CarouselComponentData
import com.zaltelor.mobile.report.content.model.CarouselItemData
import com.zaltelor.mobile.report.content.model.ContentComponent
import com.zaltelor.mobile.report.content.model.ContentData
import com.zaltelor.mobile.report.content.model.CrossSellComponentData
import com.zaltelor.mobile.report.content.model.CtaData
import com.zaltelor.mobile.report.content.model.DisputeComponentData
import com.zaltelor.mobile.report.content.model.InfoBoxComponentData
import com.zaltelor.mobile.report.content.model.ListCategoryData
import com.zaltelor.mobile.report.content.model.ListComponentData
import com.zaltelor.mobile.report.content.model.ListItemData
import com.zaltelor.mobile.report.content.model.ListViewAllCtaData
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
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentPageViewData
import com.zaltelor.mobile.report.content.presentation.view.model.TextAlignment

class ReportContentMapper : ComponentMapper {

    override fun mapComponentsToViewData(
        data: List<ContentComponent>,
        dismissedCrossSellIds: Set<String>,
        dividersHidden: Boolean
    ): List<ReportContentViewData> {
        // Input order is kept; components mapped to null are dropped, and here only dismissed
        // cross-sells map to null.
        return data.mapNotNull { mapComponent(it, dismissedCrossSellIds, dividersHidden) }
    }

    override fun mapCrossSell(
        data: ContentData,
        dismissedCrossSellIds: Set<String>
    ): ReportContentPageViewData {
        return ReportContentPageViewData(
            title = data.header.title,
            subtitle = data.header.subtitle,
            items = mapComponentsToViewData(data.components, dismissedCrossSellIds),
            screenView = data.meta.tracking?.screenView
        )
    }

    // Identity derived from the item's hash code
    private fun stableId(component: Any): Long {
        return component.hashCode().toLong()
    }

    /**
     * There is no else branch, so a new ContentComponent subtype needs a branch here for this to
     * compile.
     */
    private fun mapComponent(
        component: ContentComponent,
        dismissedCrossSellIds: Set<String>,
        dividersHidden: Boolean
    ): ReportContentViewData? = when (component) {
        is ReportContentTextComponentData -> mapTextItem(component, dividersHidden)
        is CarouselComponentData -> mapCarousel(component)
        is InfoBoxComponentData -> mapBulletList(component)
        is ReportContentPrimaryCtaComponentData -> mapCard(component)
        is ReportContentSecondaryCtaComponentData -> mapMessage(component)
        is ReportContentTertiaryCtaComponentData -> mapButtonItem(component)
        is ActionBoxComponentData -> mapLinkItem(component)
        is CrossSellComponentData -> mapOfferItem(component, dismissedCrossSellIds)
        is DisputeComponentData -> mapImageItem(component)
        is ListComponentData -> mapSectionGroup(component)
    }

    private fun mapSectionGroup(group: ListComponentData): ReportContentListViewData {
        // A category whose hidden is null or false counts as visible; only an explicit true hides
        // it.
        val (hiddenCategories, visibleCategories) = group.categories.partition { it.hidden == true }
        // Hidden categories are checked too, and an empty iconUrl counts as no icon. With no
        // categories, hasIcon is false and both lists are empty.
        val hasAnyIcon = group.categories.any { category ->
            category.items.any { !it.iconUrl.isNullOrEmpty() }
        }

        return ReportContentListViewData(
            id = stableId(group),
            title = group.title,
            hasIcon = hasAnyIcon,
            visibleCategories = visibleCategories.map(::mapSection),
            hiddenCategories = hiddenCategories.map(::mapSection),
            viewAllCta = group.viewAllCta?.let(::mapBadge)
        )
    }

    private fun mapSection(category: ListCategoryData): ReportContentListCategoryViewData {
        return ReportContentListCategoryViewData(
            title = category.title,
            items = category.items.map(::mapSectionItem)
        )
    }

    private fun mapSectionItem(item: ListItemData): ReportContentListItemViewData {
        return ReportContentListItemViewData(
            imageUrl = item.iconUrl,
            primaryText = item.title,
            secondaryText = item.description
        )
    }

    private fun mapBadge(viewAll: ListViewAllCtaData): ReportContentListViewAllCtaViewData {
        return ReportContentListViewAllCtaViewData(
            title = viewAll.title,
            tracking = viewAll.tracking
        )
    }

    /**
     * ctaType is always DEEP_LINK, and cta is null when the offer has no cta.
     */
    private fun mapOffer(offer: CrossSellComponentData): CrossSellViewData {
        return CrossSellViewData(
            cta = offer.cta?.title,
            iconUrl = offer.iconUrl,
            title = offer.title,
            description = offer.description,
            canBeHidden = offer.isDismissible,
            ctaType = CtaType.DEEP_LINK
        )
    }

    /**
     * Wraps a CTA icon URL; used only for icons in this class.
     */
    private fun toDeepLink(url: String): RemoteImageSource {
        return RemoteImageSource(url)
    }

    private fun mapCarousel(carousel: CarouselComponentData): ReportCarouselViewData {
        return ReportCarouselViewData(
            id = stableId(carousel),
            title = carousel.title,
            items = carousel.items.mapIndexed { index, item ->
                mapCarouselItem(item, index)
            }
        )
    }

    private fun mapCarouselItem(
        item: CarouselItemData,
        index: Int
    ): CarouselItemViewData<ContentCtaViewData> {
        return CarouselItemViewData(
            id = "carousel-item-$index",
            imageSource = RemoteImageSource(item.imageUrl),
            label = item.label,
            title = item.title,
            description = item.description,
            cta = mapAction(item.cta)
        )
    }

    private fun mapBulletList(infoBox: InfoBoxComponentData): ReportContentInfoBoxViewData {
        return ReportContentInfoBoxViewData(
            id = stableId(infoBox),
            title = infoBox.title,
            chips = infoBox.items.map(::mapChip),
        )
    }

    private fun mapChip(value: ReportContentTitleValueData): ContentTitleValueViewData {
        return ContentTitleValueViewData(
            title = value.title,
            value = value.value
        )
    }

    /**
     * Builds the CTA from the component's own fields; icon is null when iconUrl is null.
     */
    private fun mapCard(card: ReportContentPrimaryCtaComponentData): ReportContentPrimaryCtaViewData {
        return ReportContentPrimaryCtaViewData(
            id = stableId(card),
            card.let {
                ContentCtaViewData(
                    title = it.title,
                    destination = it.destination,
                    icon = it.iconUrl?.let(::toDeepLink),
                    tracking = it.tracking
                )
            }
        )
    }

    /**
     * Same CTA mapping as mapCard, but into the secondary view type.
     */
    private fun mapMessage(message: ReportContentSecondaryCtaComponentData): ReportContentSecondaryCtaViewData {
        return ReportContentSecondaryCtaViewData(
            id = stableId(message),
            message.let {
                ContentCtaViewData(
                    title = it.title,
                    destination = it.destination,
                    icon = it.iconUrl?.let(::toDeepLink),
                    tracking = it.tracking
                )
            }
        )
    }

    /**
     * Same CTA mapping, plus an alignment; the view's click callback gets this cta.
     */
    private fun mapButtonItem(button: ReportContentTertiaryCtaComponentData): ReportContentTertiaryCtaViewData {
        return ReportContentTertiaryCtaViewData(
            id = stableId(button),
            cta = button.let {
                ContentCtaViewData(
                    title = it.title,
                    destination = it.destination,
                    icon = it.iconUrl?.let(::toDeepLink),
                    tracking = it.tracking
                )
            },
            alignment = mapAlignment(button.align)
        )
    }

    /**
     * Translates one-to-one from the model enum to the view enum; a new value on either side must
     * be added here.
     */
    private fun mapAlignment(alignment: Alignment): TextAlignment {
        return when (alignment) {
            Alignment.LEFT -> TextAlignment.LEFT
            Alignment.RIGHT -> TextAlignment.RIGHT
            Alignment.CENTER -> TextAlignment.CENTER
        }
    }

    private fun mapImageItem(item: DisputeComponentData): ReportContentDisputeViewData {
        return ReportContentDisputeViewData(
            id = stableId(item),
            headerText = item.headerText,
            title = item.title,
            description = item.description,
            cta = item.cta?.let(::mapAction)
        )
    }

    private fun mapAction(cta: CtaData): ContentCtaViewData {
        return ContentCtaViewData(
            title = cta.title,
            destination = cta.destination,
            icon = cta.iconUrl?.let { toDeepLink(it) },
            tracking = cta.tracking
        )
    }

    private fun mapLinkItem(item: ActionBoxComponentData): ReportContentActionBoxViewData {
        return ReportContentActionBoxViewData(
            id = stableId(item),
            text = item.text,
            primaryCta = item.primaryCta?.let { cta -> mapAction(cta) },
            tertiaryCta = item.tertiaryCta?.let { cta -> mapAction(cta) }

        )
    }

    private fun mapTextItem(item: ReportContentTextComponentData, dividersHidden: Boolean): ReportContentTextViewData {
        return ReportContentTextViewData(
            id = stableId(item),
            text = item.text,
            dividersHidden = dividersHidden
        )
    }

    private fun mapOfferItem(
        offer: CrossSellComponentData,
        dismissedCrossSellIds: Set<String>
    ): ReportContentCrossSellViewData? {
        // The id must match exactly, since Set membership uses equals; a null return is dropped by
        // mapNotNull.
        if (offer.id in dismissedCrossSellIds) {
            return null
        }

        return ReportContentCrossSellViewData(
            id = stableId(offer),
            offerId = offer.id,
            offer = mapOffer(offer),
            cta = offer.cta?.let(::mapAction),
            dismissTracking = offer.dismissTracking
        )
    }

}
