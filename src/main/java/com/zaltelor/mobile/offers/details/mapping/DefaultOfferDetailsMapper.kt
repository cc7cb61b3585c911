package com.zaltelor.mobile.offers.details.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.design.offers.orientation.RatingViewData
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalOffersComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalOffersDeltaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalOffersDetailListViewData
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalOffersDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.AlphaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.ApplyComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.ApplyInfoViewData
import com.zaltelor.mobile.offers.details.presentation.data.ApplyWarningViewData
import com.zaltelor.mobile.offers.details.presentation.data.ApprovalStatusViewData
import com.zaltelor.mobile.offers.details.presentation.data.BetaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.ComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.DeltaHeaderModel
import com.zaltelor.mobile.offers.details.presentation.data.DisclaimerModel
import com.zaltelor.mobile.offers.details.presentation.data.EchoHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.EligibilityDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.Emphasis
import com.zaltelor.mobile.offers.details.presentation.data.ExpandableProductDetailItem
import com.zaltelor.mobile.offers.details.presentation.data.GammaHeaderViewData
import com.zaltelor.mobile.offers.details.presentation.data.GroupComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.HeaderDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.ImageViewData
import com.zaltelor.mobile.offers.details.presentation.data.IneligibleProductComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.InterstitialViewData
import com.zaltelor.mobile.offers.details.presentation.data.LinkComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.Offer
import com.zaltelor.mobile.offers.details.presentation.data.OffersDetailsOfferComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.data.OffersDetailsOfferComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerDetailsViewData
import com.zaltelor.mobile.offers.details.presentation.data.ProductDetailImageViewData
import com.zaltelor.mobile.offers.details.presentation.data.ProductDetailItem
import com.zaltelor.mobile.offers.details.presentation.data.ProductDetailModel
import com.zaltelor.mobile.offers.details.presentation.data.RatingComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.data.RatingComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.RatingData
import com.zaltelor.mobile.offers.details.presentation.data.SocialProofModel
import com.zaltelor.mobile.R.color as OffersColors
import com.zaltelor.mobile.R.string as OffersStrings
import com.zaltelor.mobile.content.model.AdditionalOffersDetailListItem
import com.zaltelor.mobile.content.model.AdditionalOffersDetails
import com.zaltelor.mobile.content.model.ApplicationDetails
import com.zaltelor.mobile.content.model.ApprovalStatus
import com.zaltelor.mobile.content.model.DetailData
import com.zaltelor.mobile.content.model.DetailsComponent
import com.zaltelor.mobile.content.model.DetailsComponentData
import com.zaltelor.mobile.content.model.DetailsData
import com.zaltelor.mobile.content.model.EligibilityDetailData
import com.zaltelor.mobile.content.model.GroupComponentData
import com.zaltelor.mobile.content.model.ImageData
import com.zaltelor.mobile.content.model.IneligibleProductComponentData
import com.zaltelor.mobile.content.model.LinkComponentData
import com.zaltelor.mobile.content.model.PartnerInfoData
import com.zaltelor.mobile.content.model.ProductData
import com.zaltelor.mobile.offersmodule.domain.data.remote.model.Rating
import com.zaltelor.mobile.content.model.RatingComponentData
import com.zaltelor.mobile.content.model.SpecialOffer
import com.zaltelor.mobile.content.model.Warning
import com.zaltelor.mobile.offers.action.ProductType
import com.zaltelor.mobile.b0.icons.StatusIcons
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.offers.ctamapping.VerticalWebContentMapper

/**
 * @suppress
 *
 * Responsible for mapping [PartnerDetailsViewData] instances from [DetailsData] instances.
 */
internal class DefaultOfferDetailsMapper(
    private val ctaViewDataMapper: CtaViewDataMapper,
    private val helpViewDataMapper: VerticalWebContentMapper,
    private val partnerInfoViewDataMapper: PartnerInfoMapper,
    private val resourceProvider: ResourceProvider,
    private val colorParser: ColorParser
) : PartnerDetailsLoader {

    @Suppress("NestedBlockDepth")
    override fun loadPartnerDetails(
        data: DetailsData,
        overseerVerticalId: String
    ): PartnerDetailsViewData {
        val headerDetailViewData = data.product.mapProduct()
        val partnerApplicationDetails = data.product.applicationDetails
        val title = data.product.title
        val imageColor = data.resolveImageColor()

        // The product header always sits first and is kept out of the sort; only the built
        // components are reordered, so apply and promo blocks never move above it.
        val componentViewData = listOf(headerDetailViewData).plus(data.buildDisplayComponents().orderComponents())
        return PartnerDetailsViewData(
            title = title,
            imageColor = imageColor,
            components = componentViewData,
            partnerHelpData = partnerApplicationDetails.mapHelpLink(
                productType = data.product.productType,
                renderApplyCta = !data.details.containsSpecialOffer()
            ),
            legalInfoData = partnerApplicationDetails.warning?.mapLegalInfo(),
            issuer = data.product.issuer,
            productId = data.product.productId,
            interstitialData = partnerApplicationDetails.interstitial?.let {
                InterstitialViewData(
                    it.image.url,
                    it.description,
                    it.transferDelay.toInt() / 1000,
                    it.secondaryImage?.url,
                    it.disclaimer
                )
            },
            offerId = data.product.offerId,
            webContent = helpViewDataMapper.toWebContent(overseerVerticalId)
        )
    }

    /**
     * Returns null only when both colors are missing. Otherwise PRODUCT_ALPHA uses the background
     * color and every other type the contrast color, even if the chosen one is null; resolveColor
     * then decides what a null or unparsable value gives.
     */
    private fun DetailsData.resolveImageColor(): Int? = with(product) {
        // No image color when neither the background nor the contrast color is set
        if (image.backgroundColor == null && image.contrastColor == null) {
            null
        } else if (productType == ProductType.PRODUCT_ALPHA) {
            resolveColor("product.image.backgroundColor", image.backgroundColor)
        } else {
            resolveColor("product.image.contrastColor", image.contrastColor)
        }
    }

    /**
     * @suppress
     */
    fun List<ComponentViewData>.orderComponents(): List<ComponentViewData> {
        return sortedWith(ComponentOrderComparator())
    }

    private fun ApplicationDetails.mapHelpLink(
        productType: ProductType?,
        renderApplyCta: Boolean
    ) = ApplyInfoViewData(
        applyType = applyType,
        applyUrl = url,
        applyCtaLabel = resolveCtaLabel(applyCtaCopy, productType),
        renderApplyCta = renderApplyCta
    )

    private fun Warning.mapLegalInfo() = ApplyWarningViewData(
        title = title,
        description = description
    )

    /**
     * The when has no else branch, so a new ProductType value fails to compile here until it is
     * given a header.
     */
    private fun ProductData.mapProduct(): ComponentViewData {
        return when (productType) {
            ProductType.PRODUCT_ALPHA -> mapAlphaProduct()
            ProductType.PRODUCT_BETA -> mapBetaProduct()
            ProductType.PRODUCT_GAMMA -> mapGammaProduct()
            ProductType.PRODUCT_ECHO -> mapEchoProduct()
            ProductType.PRODUCT_DELTA -> mapDeltaProduct()
        }
    }

    private fun ProductData.mapAlphaProduct() = AlphaHeaderComponentViewData(
        productName = this.title,
        subtitle = subtitle?.title,
        subtitleIcon = StatusIcons.getStatusIcon(subtitle?.subtitleType),
        image = image.mapImage(this),
        eligibilityScore = eligibilityScore,
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        reviews = keyDetails.mapReviews(),
        featureIconIds = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange()
    )

    private fun ProductData.mapGammaProduct() = GammaHeaderViewData(
        productName = this.title,
        subtitle = subtitle?.title,
        subtitleIcon = StatusIcons.getStatusIcon(subtitle?.subtitleType),
        image = image.mapImage(this),
        eligibilityScore = eligibilityScore,
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        reviews = keyDetails.mapReviews(),
        featureIconIds = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange()
    )

    private fun ProductData.mapBetaProduct() = BetaHeaderComponentViewData(
        productName = this.title,
        subtitle = subtitle!!.title,
        image = image.mapImage(this),
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        cta = paymentTerms?.value
    )

    private fun ProductData.mapDeltaProduct() = DeltaHeaderModel(
        productName = this.title,
        subtitle = subtitle?.title,
        subtitleBackground = StatusIcons.getStatusBackground(subtitle?.subtitleType),
        image = image.mapImage(this),
        eligibilityScore = eligibilityScore,
        eligibilityDetailData = eligibilityDetail?.mapScore(),
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        reviews = keyDetails.mapReviews(),
        featureIconIds = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange(),
        additionalFeatures = additionalOffersDetail?.mapFeatureSection()
    )

    private fun ProductData.mapEchoProduct() = EchoHeaderComponentViewData(
        productName = this.title,
        image = image.mapImage(this),
        eligibilityScore = eligibilityScore,
        eligibilityDetailData = eligibilityDetail?.mapScore(),
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        reviews = keyDetails.mapReviews(),
        featureIconIds = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange(),
        additionalFeatures = additionalOffersDetail?.mapFeatureSection()
    )

    private fun ApprovalStatus.mapScoreRange() = ApprovalStatusViewData(
        scoreRangeLabel = eligibility,
        eligibility = isPreApproved,
        chancesOfSuccessLabel = band
    )

    private fun EligibilityDetailData.mapScore() = EligibilityDetailViewData(
        scoreValue = title,
        scoreTooltipTitle = description,
        tooltipLabel = eligibility
    )

    private fun ImageData.mapImage(product: ProductData) = ImageViewData(
        url = url,
        imageBackgroundColor = imageBackgroundColor?.let {
            product.resolveColor("product.image.imageBackgroundColor", it)
        },
        backgroundImageUrl = backgroundImageUrl,
        contrastColor = contrastColor?.let {
            product.resolveColor("product.image.contrastColor", it)
        },
        backgroundColor = backgroundColor?.let {
            product.resolveColor("product.image.backgroundColor", it)
        }
    )

    private fun SpecialOffer.mapBadge() = Offer(
        headerText = title,
        offerValue = subtitle,
        offerType = offerType,
        disclaimer = description
    )

    private fun Rating.mapRating() = RatingData(
        rating = overallRating,
        ratingsLabel = resourceProvider.getFormattedString(OffersStrings.offers_rating_format, totalRatings),
        totalRatings = totalRatings
    )

    /**
     * Keeps input order. Every entry must have a label or this throws; emphasis is matched
     * case-sensitively, and any other value, including null, maps to NONE.
     */
    private fun List<DetailData>.mapReviews(): List<HeaderDetailViewData> {
        val reviews = mutableListOf<HeaderDetailViewData>()
        forEach {
            reviews.add(
                HeaderDetailViewData(
                    headerText = it.formatted,
                    headerDetailText = it.label!!,
                    emphasis = when (it.emphasis) {
                        "POSITIVE" -> Emphasis.POSITIVE
                        "NEUTRAL" -> Emphasis.NEUTRAL
                        else -> Emphasis.NONE
                    }
                )
            )
        }
        return reviews
    }

    private fun mapNote(offer: SpecialOffer) =
        OffersDetailsOfferComponentViewData(
            offerType = offer.title,
            offerText = offer.subtitle,
            offerDisclaimer = offer.description
        )

    private fun mapAlertNote(offer: SpecialOffer) =
        OffersDetailsOfferComponentV2ViewData(
            alertType = offer.title,
            alertText = offer.subtitle,
            alertDisclaimer = offer.description,
            icon = offer.icon
        )

    /**
     * Only detail and link items are kept inside a group; other component types are dropped, not
     * rejected. The group's optional flag becomes showExpand on each detail item.
     */
    private fun List<DetailsComponent>.mapComponents(optional: Boolean): List<ComponentViewData> {
        return map { component ->
            return@map when (component) {
                is DetailsComponentData -> ExpandableProductDetailItem(
                    title = component.title!!,
                    subtitle = component.subtitle,
                    description = component.description,
                    image = component.image.mapLink(),
                    icon = component.icon.mapLink(),
                    items = component.items.mapFeatureLinks(),
                    showExpand = optional
                )
                is LinkComponentData -> LinkComponentViewData(
                    title = component.title!!,
                    icon = component.icon.mapLink(),
                    link = component.linkUrl
                )
                else -> return@map null
            }
        }.filterNotNull()
    }

    private fun PartnerInfoData.mapPartnerInfo() =
        partnerInfoViewDataMapper.mapPartnerInfo(this)

    private fun List<DetailsComponent>.containsSpecialOffer(): Boolean {
        return filterIsInstance<IneligibleProductComponentData>().isNotEmpty()
    }

    private fun DetailsData.buildDisplayComponents(): List<ComponentViewData> {
        val components = mutableListOf<ComponentViewData>()
        // The apply button is added first but its final place comes from the comparator, which
        // moves it to the top of the sorted list.
        components.add(
            product.applicationDetails.mapCtaButton(
                renderApplyCta = !details.containsSpecialOffer(),
                productType = product.productType
            )
        )

        product.applicationDetails.socialProof?.let {
            // A social proof color that is missing or fails to parse falls back to the module's
            // default background.
            val backgroundColor = product.resolveColor(
                "product.applicationDetails.socialProof.backgroundColor",
                it.backgroundColor
            ) ?: resourceProvider.getInt(OffersColors.social_proof_apply_default_background)

            components.add(
                SocialProofModel(
                    iconUrl = it.iconUrl,
                    richText = it.richText,
                    backgroundColor = backgroundColor
                )
            )
        }

        product.disclaimer?.let {
            components.add(
                DisclaimerModel(
                    title = it.title,
                    description = it.description
                )
            )
        }

        // Only PRODUCT_DELTA and PRODUCT_ECHO add the extra-offers header, and it is added before
        // the offer note so it stays above it after the stable sort.
        if (product.productType.isAlternateLayout()) {
            product.additionalOffersDetail?.let {
                components.add(AdditionalOffersDeltaHeaderComponentViewData(it.title))
            }
        }

        product.offer?.let {
            if (product.productType.isAlternateLayout()) {
                components.add(mapAlertNote(it))
            } else {
                components.add(mapNote(it))
            }
        }

        if (product.productType.isAlternateLayout()) {
            product.additionalOffersDetail?.let {
                // The last extra offer gets hideContainer = true; with a single offer that offer
                // is the last one. An empty list adds nothing.
                it.offers.forEachIndexed { index, offer: AdditionalOffersDetailListItem ->
                    components.add(
                        AdditionalOffersComponentViewData(
                            description = offer.description,
                            icon = offer.icon,
                            offerType = offer.offerType,
                            subtitle = offer.subtitle,
                            title = offer.title,
                            hideContainer = index == it.offers.size - 1
                        )
                    )
                }
            }
        }

        details.forEach {
            // The when is exhaustive over the detail component types, so a new subtype must be
            // handled here before this compiles.
            val component: ComponentViewData = when (it) {
                is DetailsComponentData -> {
                    // Alternate layouts use ProductDetailModel; other types use
                    // ExpandableProductDetailItem with the same fields. Both are always expandable
                    // here, unlike group items.
                    if (product.productType.isAlternateLayout()) {
                        ProductDetailModel(
                            title = it.title!!,
                            subtitle = it.subtitle,
                            description = it.description,
                            image = it.image.mapLink(),
                            icon = it.icon.mapLink(),
                            items = it.items.mapFeatureLinks(),
                            showExpand = true
                        )
                    } else {
                        ExpandableProductDetailItem(
                            title = it.title!!,
                            subtitle = it.subtitle,
                            description = it.description,
                            image = it.image.mapLink(),
                            icon = it.icon.mapLink(),
                            items = it.items.mapFeatureLinks(),
                            showExpand = true
                        )
                    }
                }

                is GroupComponentData -> GroupComponentViewData(
                    title = it.title!!,
                    subtitle = null,
                    groupItems = it.items.mapComponents(it.optional == true)
                )
                is RatingComponentData -> {
                    if (product.productType.isAlternateLayout()) {
                        it.mapFullRating()
                    } else {
                        it.mapCompactRating()
                    }
                }

                is LinkComponentData -> LinkComponentViewData(
                    title = it.title,
                    icon = it.icon.mapLink(),
                    link = it.linkUrl
                )

                is IneligibleProductComponentData -> it.mapPromo()
            }
            // Components are added in source order; apart from apply and promo ranks, this order
            // is what the user sees.
            components.add(component)
        }

        partnerInfo?.let {
            // Partner info blocks are added after all details and, ranked 0, stay last after the
            // sort.
            components.addAll(it.map { data -> data.mapPartnerInfo() })
        }

        return components
    }

    private fun RatingComponentData.mapFullRating(): RatingComponentV2ViewData {
        // Missing ratings show as 0.0 and a count of 0, and missing text as empty strings, so the
        // rating block is always built.
        val rating = overallRating ?: 0.0
        val ratings = totalRatings ?: 0
        val ratingData = RatingViewData(
            ratingLabel = ratings.toString(),
            rating = rating
        )
        return RatingComponentV2ViewData(
            title = title ?: "",
            reviewStatement = description ?: "",
            rating = rating.toString(),
            reviewLabel = resourceProvider.getFormattedString(OffersStrings.details_rating_number_explanation, ratings),
            totalRatings = ratings,
            ratingData = ratingData,
            reviewStatementVisible = true
        )
    }

    /**
     * Same defaults as mapFullRating; only the view data type differs, chosen by layout.
     */
    private fun RatingComponentData.mapCompactRating(): RatingComponentViewData {
        val rating = overallRating ?: 0.0
        val ratings = totalRatings ?: 0
        val ratingData = RatingViewData(
            ratingLabel = ratings.toString(),
            rating = rating
        )
        return RatingComponentViewData(
            title = title ?: "",
            reviewStatement = description ?: "",
            rating = rating.toString(),
            reviewLabel = resourceProvider.getFormattedString(OffersStrings.details_rating_number_explanation, ratings),
            totalRatings = ratings,
            ratingData = ratingData,
            reviewStatementVisible = true
        )
    }

    private fun AdditionalOffersDetails.mapFeatureSection() =
        AdditionalOffersDetailViewData(offers.map { it.mapFeatureItem() }, title)

    private fun AdditionalOffersDetailListItem.mapFeatureItem() =
        AdditionalOffersDetailListViewData(
            description = description,
            icon = icon,
            offerType = offerType,
            subtitle = subtitle,
            title = title
        )

    private fun List<DetailData>.mapFeatureLinks(): List<ProductDetailItem> {
        return this.map {
            ProductDetailItem(
                description = it.formatted,
                name = it.label
            )
        }
    }

    private fun ApplicationDetails.mapCtaButton(
        renderApplyCta: Boolean,
        productType: ProductType?
    ) =
        ApplyComponentViewData(
            label = resolveCtaLabel(applyCtaCopy, productType),
            visibility = renderApplyCta
        )

    private fun IneligibleProductComponentData.mapPromo() =
        IneligibleProductComponentViewData(
            title = title,
            description = description,
            cta = cta?.let { ctaViewDataMapper.toCtaViewData(it) }
        )

    /**
     * Gives null when either the image or its url is missing, so no empty image entry is made.
     */
    private fun ImageData?.mapLink() = this?.url?.let { url ->
        ProductDetailImageViewData(url)
    }

    /**
     * A copy sent from the server always wins; otherwise PRODUCT_BETA gets the quote label and
     * every other type, including null, gets the apply label.
     */
    private fun resolveCtaLabel(applyCtaCopy: String?, productType: ProductType?): String {
        return applyCtaCopy ?: resourceProvider.getString(
            when (productType) {
                ProductType.PRODUCT_BETA -> OffersStrings.get_this_quote
                else -> OffersStrings.apply_now
            }
        )
    }

    /**
     * Each color is parsed with the field path and product identifiers, so parse errors can be
     * reported against the exact field that failed.
     */
    private fun ProductData.resolveColor(field: String, colorValue: String?): Int? {
        return colorParser.parseColor(colorValue, getAnalyticsEvent(field))
    }

    private fun ProductData.getAnalyticsEvent(field: String): ColorParser.ColorErrorConfig {
        return ColorParser.ColorErrorConfig(
            action = "Offers Details",
            "productType" to productType.name,
            "offerId" to offerId,
            "field" to field
        )
    }

    /**
     * PRODUCT_DELTA and PRODUCT_ECHO share the alternate layout used for notes, ratings, detail
     * models and extra offers.
     */
    private fun ProductType.isAlternateLayout() = this == ProductType.PRODUCT_DELTA || this == ProductType.PRODUCT_ECHO
}
