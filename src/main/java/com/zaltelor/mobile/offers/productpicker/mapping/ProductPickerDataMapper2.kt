/*
 * Converts a ProductPickerData page, and any nested child pages, into ProductPickerViewData for
 * the product picker screen. mapPage hands off to buildPage, which fills one flat item list in a
 * fixed order: header, intro, one item per vertical, hero card, then content category sections. A
 * vertical that carries a child page gets that page built by calling buildPage again, with the
 * same dismissed header set, so dismissal applies at every depth. Every call-to-action goes
 * through the injected CtaViewDataMapper, and the class keeps no other state between calls.
 */
package com.zaltelor.mobile.offers.productpicker.mapping

import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.carousel.ImageSource
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.productpicker.presentation.data.ColorScheme
import com.zaltelor.mobile.offers.productpicker.presentation.data.HeaderViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.IntroViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.LoadingResultsContentViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.LoadingResultsCopyViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.OnboardingScreensViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.OnboardingViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ContentCategoryViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.HeroCardViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerCtaViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerItemViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.ProductPickerViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.VerticalVariantAViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.VerticalVariantBViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.VerticalVariantCViewData
import com.zaltelor.mobile.offers.productpicker.presentation.data.VerticalViewData
import com.zaltelor.mobile.productpicker.data.model.ContentCardData
import com.zaltelor.mobile.productpicker.data.model.ContentCategoryData
import com.zaltelor.mobile.productpicker.data.model.HeaderData
import com.zaltelor.mobile.productpicker.data.model.IntroData
import com.zaltelor.mobile.productpicker.data.model.LoadingResultsContentData
import com.zaltelor.mobile.productpicker.data.model.LoadingResultsCopyData
import com.zaltelor.mobile.productpicker.data.model.OnboardingData
import com.zaltelor.mobile.productpicker.data.model.OnboardingScreensData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerVariant
import com.zaltelor.mobile.productpicker.data.model.VerticalData
import com.zaltelor.mobile.resources2.DrawableResources

internal class ProductPickerDataMapper2(
    private val ctaViewDataMapper: CtaViewDataMapper,
) : ProductPickerMapper {
    /**
     * A header whose id is in dismissedHeaderIds is left out, both on this page and on every child
     * page reached through its verticals.
     */
    override fun mapPage(data: ProductPickerData, dismissedHeaderIds: Set<String>): ProductPickerViewData =
        buildPage(data, dismissedHeaderIds)

    /**
     * A missing shouldUseLegacyResultsLoader counts as false. Each page reads its own flag, so a
     * child page's items use the child's flag, while the parent's vertical item that links to it
     * uses the parent's. A null onboarding stays null.
     */
    @Suppress("LongParameterList", "CyclomaticComplexMethod")
    private fun buildPage(
        data: ProductPickerData,
        dismissedHeaderIds: Set<String>,
    ): ProductPickerViewData =
        ProductPickerViewData(
            id = data.id,
            title = data.title,
            deepLink = data.deeplink,
            productPickerItems = data.verticals.buildItems(
                data.variant,
                data.contentCategories,
                data.heroCard,
                data.intro,
                data.header,
                dismissedHeaderIds,
                data.shouldUseLegacyResultsLoader ?: false,
            ),
            onboardingViewData = data.onboarding?.let { mapOnboarding(it) },
        )

    /**
     * The receiver is the page's verticals. Example: the header is dismissed, and there is an
     * intro, two verticals, a hero card and one category. The result is [intro, vertical1,
     * vertical2, hero, category], five items in that order.
     */
    @Suppress("LongParameterList", "CyclomaticComplexMethod")
    private fun List<VerticalData>.buildItems(
        cardVariant: ProductPickerVariant?,
        contentCategories: List<ContentCategoryData>?,
        heroCard: ContentCardData?,
        intro: IntroData?,
        header: HeaderData?,
        dismissedHeaderIds: Set<String>,
        shouldUseLegacyResultsLoader: Boolean,
    ): MutableList<ProductPickerItemViewData> = mutableListOf<ProductPickerItemViewData>().apply {
        // mapHeader returns null both when there is no header and when it was dismissed, and in
        // either case nothing is added.
        mapHeader(header, dismissedHeaderIds)?.let(::add)
        intro?.let { add(mapTextBlock(it)) }
        // Each child page is built before its parent item is mapped, and the recursion goes as
        // deep as the chain of child pages in the data.
        this@buildItems.forEach { item ->
            add(mapItem(item, cardVariant, item.child?.let { buildPage(it, dismissedHeaderIds) }, shouldUseLegacyResultsLoader))
        }
        // The hero card goes through the same card mapping as category cards, so it also gets the
        // web-link icon when its CTA type is WEB.
        heroCard?.let { add(mapCtaCard(it)) }
        // mapSections already returns ContentCategoryViewData. This map copies each one without
        // changing anything, and a null category list adds nothing.
        contentCategories
            .mapSections()
            ?.map { section ->
                ContentCategoryViewData(
                    title = section.title,
                    cards = section.cards,
                )
            }
            ?.let(::addAll)
    }

    /**
     * Copies the version, the dismiss title and the screen duration unchanged, and maps the
     * screens in their original order.
     */
    private fun mapOnboarding(onboarding: OnboardingData): OnboardingViewData {
        return OnboardingViewData(
            version = onboarding.version,
            dismissCtaTitle = onboarding.dismissCtaTitle,
            screenDuration = onboarding.screenDuration,
            screens = onboarding.screens.map { screen ->
                mapOnboardingScreen(screen)
            },
        )
    }

    private fun mapOnboardingScreen(screen: OnboardingScreensData): OnboardingScreensViewData {
        return OnboardingScreensViewData(
            title = screen.title,
            description = screen.description,
            backgroundUrl = screen.backgroundUrl,
            iconUrl = screen.iconUrl,
            theme = screen.theme.mapTheme(),
        )
    }

    /**
     * Only the exact, case-sensitive string DARK gives ColorScheme.DARK. Any other value, such as
     * dark or an empty string, falls back to LIGHT.
     */
    private fun String.mapTheme(): ColorScheme {
        val containsDarkTheme = this == "DARK"
        return if (containsDarkTheme) ColorScheme.DARK else ColorScheme.LIGHT
    }

    /**
     * A null category list gives null, and an empty one gives an empty list. Each card in each
     * category is converted by mapCardViewData, and the card order is kept.
     */
    private fun List<ContentCategoryData>?.mapSections(): List<ContentCategoryViewData>? =
        this?.map { section ->
            ContentCategoryViewData(
                title = section.title,
                cards = section.cards.map { card -> mapCardViewData(card) },
            )
        }

    /**
     * The icon depends only on the card's CTA type. WEB gets ic_web_link, and any other result of
     * CtaType.fromString gets no icon. The card image is always wrapped as a remote image from
     * imageUrl.
     */
    private fun mapCardViewData(card: ContentCardData): CarouselItemViewData<ProductPickerCtaViewData> {
        val imageResourceId = if (CtaType.fromString(card.cta.ctaType) == CtaType.WEB) {
            DrawableResources.ic_web_link
        } else {
            null
        }

        return CarouselItemViewData(
            id = card.id,
            image = ImageSource.RemoteImageSource(card.imageUrl),
            title = card.title,
            subTitle = card.subTitle,
            description = card.description,
            cta = ctaViewDataMapper.dataToCtaViewData(card.cta, imageResourceId),
        )
    }

    @Suppress("LongParameterList")
    private fun mapItem(
        item: VerticalData,
        cardVariant: ProductPickerVariant?,
        childViewData: ProductPickerViewData?,
        shouldUseLegacyResultsLoader: Boolean,
    ): ProductPickerItemViewData {
        // A null variant is treated like VARIANT_A. Because this when is used as an expression
        // over the enum, adding a new ProductPickerVariant constant will not compile until a
        // branch is added here.
        return when (cardVariant) {
            ProductPickerVariant.VARIANT_B -> mapHighlightItem(item, childViewData, shouldUseLegacyResultsLoader)
            ProductPickerVariant.VARIANT_C -> mapActionItem(item, childViewData, shouldUseLegacyResultsLoader)
            ProductPickerVariant.VARIANT_A, null -> mapStandardItem(item, childViewData, shouldUseLegacyResultsLoader)
        }
    }

    /**
     * imageUrl uses !!, so a vertical with a null imageUrl throws a NullPointerException here.
     * That stops the mapping of the whole page, including any parent pages being built. productId,
     * deepLinkQueryParams, filtersToApply and description are always null.
     */
    private fun mapStandardItem(
        item: VerticalData,
        childViewData: ProductPickerViewData?,
        shouldUseLegacyResultsLoader: Boolean,
    ): VerticalVariantAViewData {
        return VerticalVariantAViewData(
            verticalData = VerticalViewData(
                verticalName = item.name,
                analyticsName = item.analyticsName,
                imageUrl = item.imageUrl!!,
                startUrl = item.startUrl,
                child = childViewData,
                deepLink = item.deeplink,
                productId = null,
                deepLinkQueryParams = null,
                filtersToApply = null,
                description = null,
                shouldUseLegacyResultsLoader = shouldUseLegacyResultsLoader,
                loadingResultsContent = item.loadingResultsContent.mapLinkGroup(),
            ),
        )
    }

    /**
     * Fills VerticalViewData exactly as mapStandardItem does, including the null description and
     * the !! on imageUrl. Only the wrapper type differs, and that decides how the item is shown.
     */
    private fun mapHighlightItem(
        item: VerticalData,
        childViewData: ProductPickerViewData?,
        shouldUseLegacyResultsLoader: Boolean,
    ): VerticalVariantBViewData {
        return VerticalVariantBViewData(
            verticalData = VerticalViewData(
                verticalName = item.name,
                analyticsName = item.analyticsName,
                imageUrl = item.imageUrl!!,
                startUrl = item.startUrl,
                child = childViewData,
                deepLink = item.deeplink,
                productId = null,
                deepLinkQueryParams = null,
                filtersToApply = null,
                description = null,
                shouldUseLegacyResultsLoader = shouldUseLegacyResultsLoader,
                loadingResultsContent = item.loadingResultsContent.mapLinkGroup(),
            ),
        )
    }

    /**
     * The only variant that passes the vertical's description through. Every other field,
     * including the !! on imageUrl, matches the other two variants.
     */
    private fun mapActionItem(
        item: VerticalData,
        childViewData: ProductPickerViewData?,
        shouldUseLegacyResultsLoader: Boolean,
    ): VerticalVariantCViewData {
        return VerticalVariantCViewData(
            verticalData = VerticalViewData(
                verticalName = item.name,
                analyticsName = item.analyticsName,
                imageUrl = item.imageUrl!!,
                startUrl = item.startUrl,
                child = childViewData,
                deepLink = item.deeplink,
                productId = null,
                deepLinkQueryParams = null,
                filtersToApply = null,
                description = item.description,
                shouldUseLegacyResultsLoader = shouldUseLegacyResultsLoader,
                loadingResultsContent = item.loadingResultsContent.mapLinkGroup(),
            ),
        )
    }

    /**
     * Wraps a single card, mapped the same way as category cards, so the hero card and carousel
     * cards share the CTA and icon rules.
     */
    private fun mapCtaCard(cta: ContentCardData): HeroCardViewData {
        return HeroCardViewData(
            heroCard = mapCardViewData(cta),
        )
    }

    /**
     * The intro CTA is converted without an imageResourceId, so its iconResource uses the mapper's
     * default of null even when its type is WEB. A null introCta stays null.
     */
    private fun mapTextBlock(intro: IntroData): IntroViewData {
        return IntroViewData(
            title = intro.title,
            description = intro.description,
            introCta = intro.introCta?.let { ctaViewDataMapper.dataToCtaViewData(it) },
        )
    }

    /**
     * Returns null when there is no header or when its id is in the dismissed set. For example, a
     * header with id h1 and dismissed set {h1} gives null. The header CTA gets no icon, and
     * isDismissible is copied as given.
     */
    private fun mapHeader(header: HeaderData?, dismissedHeaderIds: Set<String>): HeaderViewData? {
        return header
            ?.takeIf { it.id !in dismissedHeaderIds }
            ?.let { headerData ->
                HeaderViewData(
                    id = headerData.id,
                    title = headerData.title,
                    description = headerData.description,
                    cta = headerData.cta?.let { ctaViewDataMapper.dataToCtaViewData(it) },
                    isDismissible = headerData.isDismissible
                )
            }
    }

    /**
     * A null receiver gives null. Otherwise the image URL is copied and each copy entry is mapped
     * with its order kept.
     */
    private fun LoadingResultsContentData?.mapLinkGroup(): LoadingResultsContentViewData? {
        return this?.let {
            LoadingResultsContentViewData(
                imageUrl = it.imageUrl,
                copyList = this.copyList.map { copy -> copy.mapLink() },
            )
        }
    }

    /**
     * Copies only the title and description of one loading-results copy entry.
     */
    private fun LoadingResultsCopyData.mapLink(): LoadingResultsCopyViewData {
        return LoadingResultsCopyViewData(
            title = title,
            description = description,
        )
    }
}
