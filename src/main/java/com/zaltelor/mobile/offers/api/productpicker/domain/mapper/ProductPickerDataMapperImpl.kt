/*
 * Converts a product picker transfer object tree into its data model tree. The public entry point
 * builds the top-level model and hands each nested section to a private extension or helper. A
 * vertical can hold a child picker, which is mapped by calling the entry point again, so nesting
 * of any depth is converted recursively. Header and content card CTAs go through the injected CTA
 * mapper, while the intro CTA uses a local extension. Optional sections that are null in the
 * transfer object stay null in the result.
 */
package com.zaltelor.mobile.offers.api.productpicker.domain.mapper

import com.zaltelor.mobile.productpicker.data.model.ContentCardData
import com.zaltelor.mobile.productpicker.data.model.ContentCategoryData
import com.zaltelor.mobile.productpicker.data.model.HeaderData
import com.zaltelor.mobile.productpicker.data.model.IntroData
import com.zaltelor.mobile.productpicker.data.model.LoadingResultsContentData
import com.zaltelor.mobile.productpicker.data.model.LoadingResultsCopyData
import com.zaltelor.mobile.productpicker.data.model.OnboardingData
import com.zaltelor.mobile.productpicker.data.model.OnboardingScreensData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerCtaData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerData
import com.zaltelor.mobile.productpicker.data.model.ProductPickerVariant
import com.zaltelor.mobile.productpicker.data.model.VerticalData
import com.zaltelor.mobile.offers.repository.model.dto.ContentCardDto
import com.zaltelor.mobile.offers.repository.model.dto.ContentCategoryDto
import com.zaltelor.mobile.offers.repository.model.dto.HeaderDto
import com.zaltelor.mobile.offers.repository.model.dto.IntroDto
import com.zaltelor.mobile.offers.repository.model.dto.LoadingResultsContentDto
import com.zaltelor.mobile.offers.repository.model.dto.LoadingResultsCopyDto
import com.zaltelor.mobile.offers.repository.model.dto.OnboardingDto
import com.zaltelor.mobile.offers.repository.model.dto.OnboardingScreenDto
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerCtaDto
import com.zaltelor.mobile.offers.repository.model.dto.ProductPickerDto
import com.zaltelor.mobile.offers.repository.model.dto.VerticalDto

/**
 * The injected CTA mapper is used only for header and content card CTAs.
 */
class ProductPickerDataMapperImpl(private val ctaDataMapper: ProductPickerCtaDataMapper) :
    ProductPickerDataMapper {

    override fun dtoToProductPicker(dto: ProductPickerDto): ProductPickerData {
        // Renames pickerId to id and hero to heroCard; the variant string is parsed only when
        // present, otherwise variant stays null.
        return ProductPickerData(
            id = dto.pickerId,
            title = dto.title,
            deeplink = dto.deeplink,
            verticals = getVerticals(dto.verticals),
            variant = dto.variant?.let { getVerticalVariant(it) },
            header = dto.header?.toData(),
            contentCategories = getContentCategories(dto.contentCategories),
            heroCard = dto.hero?.toData(),
            shouldUseLegacyResultsLoader = dto.shouldUseLegacyResultsLoader,
            intro = dto.intro?.toData(),
            onboarding = dto.onboarding?.toData(),
        )
    }

    /**
     * Maps every vertical in order; a vertical's child is a full picker, so this recurses through
     * dtoToProductPicker until a vertical has no child.
     */
    private fun getVerticals(dtoList: List<VerticalDto>) = dtoList.map { vertical ->
        VerticalData(
            name = vertical.name,
            analyticsName = vertical.analyticsName,
            imageUrl = vertical.imageUrl,
            startUrl = vertical.startUrl,
            child = vertical.child?.let { dtoToProductPicker(it) },
            deeplink = vertical.deeplink,
            description = vertical.description,
            loadingResultsContent = vertical.loadingResultsContent?.toData(),
        )
    }

    /**
     * How an unrecognised raw string is handled is left to ProductPickerVariant.parse.
     */
    private fun getVerticalVariant(
        dtoVariant: String,
    ) = ProductPickerVariant.parse(
        raw = dtoVariant,
    )

    /**
     * A null list returns null rather than an empty list, so callers can still tell a missing
     * section from an empty one.
     */
    private fun getContentCategories(
        dtoList: List<ContentCategoryDto>?,
    ) = dtoList?.map { it.toData() }

    /**
     * Renames headerId to id; a missing CTA gives a null cta without calling the CTA mapper.
     */
    private fun HeaderDto.toData() =
        HeaderData(
            id = headerId,
            title = title,
            description = description,
            isDismissible = isDismissible,
            cta = cta?.let { ctaDataMapper.dtoToCtaData(it) },
        )

    private fun ContentCategoryDto.toData() =
        ContentCategoryData(
            title = title,
            cards = cards.map { it.toData() },
        )

    /**
     * Unlike the header, the card's CTA is always passed to the injected mapper; subtitle becomes
     * subTitle.
     */
    private fun ContentCardDto.toData() =
        ContentCardData(
            id = cardId,
            imageUrl = imageUrl,
            title = title,
            subTitle = subtitle,
            description = description,
            cta = ctaDataMapper.dtoToCtaData(cta),
        )

    private fun LoadingResultsContentDto.toData() =
        LoadingResultsContentData(
            imageUrl = imageUrl,
            copyList = copyList.map { it.toData() },
        )

    /**
     * The entry's header and body become title and description.
     */
    private fun LoadingResultsCopyDto.toData() =
        LoadingResultsCopyData(
            title = header,
            description = body,
        )

    /**
     * Uses the local CTA extension below, not the injected mapper, so swapping the injected mapper
     * does not change how the intro CTA is built.
     */
    private fun IntroDto.toData() =
        IntroData(
            title = header,
            description = body,
            introCta = cta?.toData(),
        )

    /**
     * Renames dismissLabel to dismissCtaTitle and maps each screen in order; version and
     * screenDuration pass through unchanged.
     */
    private fun OnboardingDto.toData() =
        OnboardingData(
            version = version,
            dismissCtaTitle = dismissLabel,
            screenDuration = screenDuration,
            screens = screens.map { it.toData() },
        )

    /**
     * The screen's imageUrl becomes backgroundUrl and body becomes description.
     */
    private fun OnboardingScreenDto.toData() =
        OnboardingScreensData(
            title = title,
            description = body,
            backgroundUrl = imageUrl,
            iconUrl = iconUrl,
            theme = theme,
        )

    /**
     * Mirrors ProductPickerCtaDataMapperImpl's field mapping, including the empty-string url
     * default; editing one does not change the other.
     */
    private fun ProductPickerCtaDto.toData() =
        ProductPickerCtaData(
            text = text,
            url = url.orEmpty(),
            urlTitle = urlTitle,
            ctaType = type,
            isSecondary = isSecondary,
            modalTitle = modalTitle,
            modalBody = modalBody,
        )
}
