/*
 * Turns a DetailsData payload into the DetailsViewData that a details screen renders.
 * loadPartnerDetails maps the product to one header component chosen by product type. It then
 * builds the remaining components in a fixed order from application details, disclaimer, offers,
 * detail components and partner info, sorts them with ComponentOrderComparator and puts the header
 * in front. Delta and Echo products use an alternate layout that swaps in the V2 view data types
 * and adds the additional-offers section. Colours go through ColorParser with a field path for
 * error reporting, and missing CTA labels fall back to string resources chosen by product type.
 */
package com.zaltelor.mobile.offers.details.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.ColorParser
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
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
import com.zaltelor.mobile.offers.details.presentation.data.DeltaHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.DisclaimerComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.EchoHeaderComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.EligibilityDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.Emphasis
import com.zaltelor.mobile.offers.details.presentation.data.DetailsComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.GammaHeaderViewData
import com.zaltelor.mobile.offers.details.presentation.data.GroupComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.HeaderDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.ImageViewData
import com.zaltelor.mobile.offers.details.presentation.data.IneligibleProductComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.InterstitialViewData
import com.zaltelor.mobile.offers.details.presentation.data.LinkComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.SpecialOfferViewData
import com.zaltelor.mobile.offers.details.presentation.data.OffersDetailsOfferComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.data.OffersDetailsOfferComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.DetailsViewData
import com.zaltelor.mobile.offers.details.presentation.data.ProductDetailImage
import com.zaltelor.mobile.offers.details.presentation.data.CollapsibleProductDetailViewData
import com.zaltelor.mobile.offers.details.presentation.data.DetailsComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.data.RatingComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.data.RatingComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.RatingViewData
import com.zaltelor.mobile.offers.details.presentation.data.SocialProofApplyViewData
import com.zaltelor.mobile.R.color as OffersColors
import com.zaltelor.mobile.R.string as OffersStrings
import com.zaltelor.mobile.content.model.AdditionalOffersDetailListData
import com.zaltelor.mobile.content.model.AdditionalOffersDetailData
import com.zaltelor.mobile.content.model.ApplicationDetailsData
import com.zaltelor.mobile.content.model.ApprovalStatusData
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
import com.zaltelor.mobile.content.model.RatingData
import com.zaltelor.mobile.content.model.RatingComponentData
import com.zaltelor.mobile.content.model.SpecialOfferData
import com.zaltelor.mobile.content.model.WarningData
import com.zaltelor.mobile.offers.action.ProductType
import com.zaltelor.mobile.b0.icons.getStatusBackground
import com.zaltelor.mobile.b0.icons.getStatusIcon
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

    /**
     * The header from mapProduct always sits at index 0, because it is prepended after sorting and
     * the comparator never sees it. The in-list apply button and applyInformation share one
     * enabled flag, which is off when any detail component is an IneligibleProductComponentData.
     */
    @Suppress("NestedBlockDepth")
    override fun loadPartnerDetails(
        data: DetailsData,
        overseerVerticalId: String
    ): DetailsViewData {
        val headerDetailViewData = data.product.mapProduct()
        val partnerApplicationDetails = data.product.applicationDetails
        val title = data.product.title
        val imageColor = data.resolveImageColor()

        // Only the built components are sorted. The apply component moves to the top,
        // ineligible-product components come next, and all others keep their build order.
        val componentViewData = listOf(headerDetailViewData).plus(data.buildDisplayComponents().orderComponents())
        return DetailsViewData(
            title = title,
            contrastColor = imageColor,
            components = componentViewData,
            applyInformation = partnerApplicationDetails.mapHelpLink(
                productType = data.product.productType,
                renderApplyCta = !data.details.containsSpecialOffer()
            ),
            applyWarning = partnerApplicationDetails.warning?.mapLegalInfo(),
            issuer = data.product.issuer,
            productId = data.product.productId,
            interstitial = partnerApplicationDetails.interstitial?.let {
                // transferDelay is converted to Int and integer-divided by 1000, so fractions are
                // dropped: 2500 becomes 2, and anything under 1000 becomes 0.
                InterstitialViewData(
                    it.image.url,
                    it.description,
                    it.transferDelay.toInt() / 1000,
                    it.secondaryImage?.url,
                    it.disclaimer
                )
            },
            offerId = data.product.offerId,
            helpContent = helpViewDataMapper.toWebContent(overseerVerticalId)
        )
    }

    /**
     * Returns null only when both image colours are absent. Otherwise Alpha products use
     * backgroundColor and every other type uses contrastColor. The chosen value is passed to
     * ColorParser even when that one field is null.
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
        // Kotlin's sortedWith is stable, so components of equal weight keep their relative order
        // from buildDisplayComponents.
        return sortedWith(ComponentOrderComparator())
    }

    /**
     * Feeds DetailsViewData.applyInformation. The label falls back through resolveCtaLabel just
     * like the in-list button from mapCtaButton, so both show the same copy.
     */
    private fun ApplicationDetailsData.mapHelpLink(
        productType: ProductType?,
        renderApplyCta: Boolean
    ) = ApplyInfoViewData(
        applyType = applyType,
        url = url,
        applyCtaCopy = resolveCtaLabel(applyCtaCopy, productType),
        secondaryApplyButtonEnabled = renderApplyCta
    )

    private fun WarningData.mapLegalInfo() = ApplyWarningViewData(
        title = title,
        description = description
    )

    /**
     * Picks one header type per product type. The when is an expression with no else, so it must
     * have a branch for each ProductType value.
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
        title = this.title,
        subtitle = subtitle?.title,
        subtitleColor = getStatusIcon(subtitle?.subtitleType),
        image = image.mapImage(this),
        eligibility = eligibilityScore,
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        details = keyDetails.mapReviews(),
        features = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange()
    )

    /**
     * Field for field the same as mapAlphaProduct, including the getStatusIcon subtitle colour,
     * but it produces GammaHeaderViewData.
     */
    private fun ProductData.mapGammaProduct() = GammaHeaderViewData(
        title = this.title,
        subtitle = subtitle?.title,
        subtitleColor = getStatusIcon(subtitle?.subtitleType),
        image = image.mapImage(this),
        eligibility = eligibilityScore,
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        details = keyDetails.mapReviews(),
        features = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange()
    )

    /**
     * Beta headers leave out eligibility, details, features and approval status, and add
     * paymentTerms, which is null when absent.
     */
    private fun ProductData.mapBetaProduct() = BetaHeaderComponentViewData(
        title = this.title,
        subtitle = subtitle?.title,
        image = image.mapImage(this),
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        paymentTerms = paymentTerms?.value
    )

    /**
     * Delta adds eligibilityDetail and the additional-offers section to the Alpha fields. Its
     * subtitle colour comes from getStatusBackground rather than getStatusIcon.
     */
    private fun ProductData.mapDeltaProduct() = DeltaHeaderComponentViewData(
        title = this.title,
        subtitle = subtitle?.title,
        subtitleColor = getStatusBackground(subtitle?.subtitleType),
        image = image.mapImage(this),
        eligibility = eligibilityScore,
        eligibilityDetails = eligibilityDetail?.mapScore(),
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        details = keyDetails.mapReviews(),
        features = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange(),
        additionalOffers = additionalOffersDetail?.mapFeatureSection()
    )

    /**
     * Echo maps the same fields as Delta except that it has no subtitle or subtitle colour.
     */
    private fun ProductData.mapEchoProduct() = EchoHeaderComponentViewData(
        title = this.title,
        image = image.mapImage(this),
        eligibility = eligibilityScore,
        eligibilityDetails = eligibilityDetail?.mapScore(),
        offer = offer?.mapBadge(),
        rating = rating?.mapRating(),
        details = keyDetails.mapReviews(),
        features = features.map { it.id },
        approvalStatus = approvalStatus?.mapScoreRange(),
        additionalOffers = additionalOffersDetail?.mapFeatureSection()
    )

    private fun ApprovalStatusData.mapScoreRange() = ApprovalStatusViewData(
        eligibility = eligibility,
        isPreApproved = isPreApproved,
        band = band
    )

    private fun EligibilityDetailData.mapScore() = EligibilityDetailViewData(
        title = title,
        description = description,
        eligibility = eligibility
    )

    /**
     * Each colour is resolved on its own, with its own field path for error reporting. Absent
     * colours stay null and are never passed to ColorParser.
     */
    private fun ImageData.mapImage(product: ProductData) = ImageViewData(
        imageUrl = url,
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

    private fun SpecialOfferData.mapBadge() = SpecialOfferViewData(
        title = title,
        subtitle = subtitle,
        offerType = offerType,
        description = description
    )

    /**
     * ratingsText is the offers_rating_format resource formatted with totalRatings, and the raw
     * count is passed along as well.
     */
    private fun RatingData.mapRating() = RatingViewData(
        overallRating = overallRating,
        ratingsText = resourceProvider.getFormattedString(OffersStrings.offers_rating_format, totalRatings),
        totalRatings = totalRatings
    )

    /**
     * Maps each detail to a header row, in input order. Emphasis matches only the exact upper-case
     * strings, so "positive" or null falls to NONE. Every label must be non-null, because the !!
     * throws otherwise.
     */
    private fun List<DetailData>.mapReviews(): List<HeaderDetailViewData> {
        val reviews = mutableListOf<HeaderDetailViewData>()
        forEach {
            reviews.add(
                HeaderDetailViewData(
                    title = it.formatted,
                    subtitle = it.label!!,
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

    /**
     * Standard-layout offer note. mapAlertNote is the alternate-layout form, which also carries
     * the icon.
     */
    private fun mapNote(offer: SpecialOfferData) =
        OffersDetailsOfferComponentViewData(
            title = offer.title,
            subtitle = offer.subtitle,
            description = offer.description
        )

    private fun mapAlertNote(offer: SpecialOfferData) =
        OffersDetailsOfferComponentV2ViewData(
            title = offer.title,
            subtitle = offer.subtitle,
            description = offer.description,
            icon = offer.icon
        )

    /**
     * Maps the children of a group. Only detail and link components are kept; any other type
     * becomes null and is removed by filterNotNull, so a group can end up with fewer items than
     * its source. The optional flag becomes isExpanded on every detail child.
     */
    private fun List<DetailsComponent>.mapComponents(optional: Boolean): List<ComponentViewData> {
        return map { component ->
            return@map when (component) {
                is DetailsComponentData -> DetailsComponentViewData(
                    title = component.title!!,
                    subtitle = component.subtitle,
                    description = component.description,
                    image = component.image.mapLink(),
                    icon = component.icon.mapLink(),
                    detailData = component.items.mapFeatureLinks(),
                    isExpanded = optional
                )
                is LinkComponentData -> LinkComponentViewData(
                    title = component.title,
                    icon = component.icon.mapLink(),
                    linkUrl = component.linkUrl
                )
                else -> return@map null
            }
        }.filterNotNull()
    }

    /**
     * Delegates to the injected PartnerInfoMapper, producing one view item per partner info entry.
     */
    private fun PartnerInfoData.mapPartnerInfo() =
        partnerInfoViewDataMapper.mapPartnerInfo(this)

    /**
     * True when at least one detail component is an IneligibleProductComponentData. Both apply
     * CTAs are disabled in that case.
     */
    private fun List<DetailsComponent>.containsSpecialOffer(): Boolean {
        return filterIsInstance<IneligibleProductComponentData>().isNotEmpty()
    }

    /**
     * Adds components in a set order: apply button, social proof, disclaimer, additional-offers
     * header, offer note, additional-offer rows, detail components, partner info. The later sort
     * lifts only the apply button and the ineligible-product components, so the rest of this order
     * is what gets shown.
     */
    private fun DetailsData.buildDisplayComponents(): List<ComponentViewData> {
        val components = mutableListOf<ComponentViewData>()
        // This is the only place an ApplyComponentViewData is added, so the list always holds
        // exactly one.
        components.add(
            product.applicationDetails.mapCtaButton(
                renderApplyCta = !details.containsSpecialOffer(),
                productType = product.productType
            )
        )

        product.applicationDetails.socialProof?.let {
            // When resolveColor returns null, the social_proof_apply_default_background colour
            // resource is used instead.
            val backgroundColor = product.resolveColor(
                "product.applicationDetails.socialProof.backgroundColor",
                it.backgroundColor
            ) ?: resourceProvider.getInt(OffersColors.social_proof_apply_default_background)

            components.add(
                SocialProofApplyViewData(
                    iconUrl = it.iconUrl,
                    richText = it.richText,
                    backgroundColor = backgroundColor
                )
            )
        }

        product.disclaimer?.let {
            components.add(
                DisclaimerComponentViewData(
                    title = it.title,
                    description = it.description
                )
            )
        }

        // For Delta and Echo, the additional-offers title becomes its own header ahead of the
        // offer note, and the offer rows follow the note. Other types add nothing from this
        // section.
        if (product.productType.isAlternateLayout()) {
            product.additionalOffersDetail?.let {
                components.add(AdditionalOffersDeltaHeaderComponentViewData(it.title))
            }
        }

        // Alternate layouts get the V2 note, which includes an icon; all other types get the plain
        // note.
        product.offer?.let {
            if (product.productType.isAlternateLayout()) {
                components.add(mapAlertNote(it))
            } else {
                components.add(mapNote(it))
            }
        }

        if (product.productType.isAlternateLayout()) {
            product.additionalOffersDetail?.let {
                // fullWidthDivider marks only the last row. With three offers only index 2 gets
                // it; with a single offer, that row does.
                it.offers.forEachIndexed { index, offer: AdditionalOffersDetailListData ->
                    components.add(
                        AdditionalOffersComponentViewData(
                            description = offer.description,
                            icon = offer.icon,
                            offerType = offer.offerType,
                            subtitle = offer.subtitle,
                            title = offer.title,
                            fullWidthDivider = index == it.offers.size - 1
                        )
                    )
                }
            }
        }

        details.forEach {
            // Each detail component maps to exactly one view component, in input order. For
            // groups, a null optional counts as false, so their detail children are collapsed
            // unless the flag is explicitly true.
            val component: ComponentViewData = when (it) {
                is DetailsComponentData -> {
                    // Top-level detail components are always expanded; only the view type changes
                    // with the layout. Here title must be non-null.
                    if (product.productType.isAlternateLayout()) {
                        DetailsComponentV2ViewData(
                            title = it.title!!,
                            subtitle = it.subtitle,
                            description = it.description,
                            image = it.image.mapLink(),
                            icon = it.icon.mapLink(),
                            detailData = it.items.mapFeatureLinks(),
                            isExpanded = true
                        )
                    } else {
                        DetailsComponentViewData(
                            title = it.title!!,
                            subtitle = it.subtitle,
                            description = it.description,
                            image = it.image.mapLink(),
                            icon = it.icon.mapLink(),
                            detailData = it.items.mapFeatureLinks(),
                            isExpanded = true
                        )
                    }
                }

                is GroupComponentData -> GroupComponentViewData(
                    title = it.title!!,
                    image = null,
                    items = it.items.mapComponents(it.optional == true)
                )
                is RatingComponentData -> {
                    // Both rating mappers take the same inputs; alternate layouts get the V2 type.
                    if (product.productType.isAlternateLayout()) {
                        it.mapFullRating()
                    } else {
                        it.mapCompactRating()
                    }
                }

                is LinkComponentData -> LinkComponentViewData(
                    title = it.title,
                    icon = it.icon.mapLink(),
                    linkUrl = it.linkUrl
                )

                is IneligibleProductComponentData -> it.mapPromo()
            }
            components.add(component)
        }

        // Partner info entries go last, one component each, in their given order.
        partnerInfo?.let {
            components.addAll(it.map { data -> data.mapPartnerInfo() })
        }

        return components
    }

    /**
     * A null rating and count default to 0.0 and 0, so a rating with no data shows "0.0" and a
     * count of 0. A rating of 4.5 from 120 ratings gives overallRatingText "4.5" and bar text
     * "120".
     */
    private fun RatingComponentData.mapFullRating(): RatingComponentV2ViewData {
        val rating = overallRating ?: 0.0
        val ratings = totalRatings ?: 0
        val ratingData = OffersRatingBarViewData(
            ratingText = ratings.toString(),
            overallRating = rating
        )
        return RatingComponentV2ViewData(
            title = title ?: "",
            description = description ?: "",
            overallRatingText = rating.toString(),
            totalRatingsText = resourceProvider.getFormattedString(OffersStrings.details_rating_number_explanation, ratings),
            totalRatings = ratings,
            ratings = ratingData,
            isExpanded = true
        )
    }

    /**
     * Uses the same defaults and texts as mapFullRating, but produces the standard-layout
     * RatingComponentViewData.
     */
    private fun RatingComponentData.mapCompactRating(): RatingComponentViewData {
        val rating = overallRating ?: 0.0
        val ratings = totalRatings ?: 0
        val ratingData = OffersRatingBarViewData(
            ratingText = ratings.toString(),
            overallRating = rating
        )
        return RatingComponentViewData(
            title = title ?: "",
            description = description ?: "",
            overallRatingText = rating.toString(),
            totalRatingsText = resourceProvider.getFormattedString(OffersStrings.details_rating_number_explanation, ratings),
            totalRatings = ratings,
            ratings = ratingData,
            isExpanded = true
        )
    }

    /**
     * Keeps the offers in their given order, each mapped field for field, together with the
     * section title.
     */
    private fun AdditionalOffersDetailData.mapFeatureSection() =
        AdditionalOffersDetailViewData(offers.map { it.mapFeatureItem() }, title)

    private fun AdditionalOffersDetailListData.mapFeatureItem() =
        AdditionalOffersDetailListViewData(
            description = description,
            icon = icon,
            offerType = offerType,
            subtitle = subtitle,
            title = title
        )

    /**
     * Maps each detail one to one and, unlike mapReviews, lets the label stay null.
     */
    private fun List<DetailData>.mapFeatureLinks(): List<CollapsibleProductDetailViewData> {
        return this.map {
            CollapsibleProductDetailViewData(
                formatted = it.formatted,
                label = it.label
            )
        }
    }

    /**
     * The in-list apply button. Its enabled flag is the same value that goes into
     * applyInformation's secondaryApplyButtonEnabled.
     */
    private fun ApplicationDetailsData.mapCtaButton(
        renderApplyCta: Boolean,
        productType: ProductType?
    ) =
        ApplyComponentViewData(
            applyCtaCopy = resolveCtaLabel(applyCtaCopy, productType),
            isApplyButtonEnabled = renderApplyCta
        )

    /**
     * The optional CTA is converted by the injected CtaViewDataMapper; when there is no CTA, the
     * field stays null.
     */
    private fun IneligibleProductComponentData.mapPromo() =
        IneligibleProductComponentViewData(
            title = title,
            description = description,
            cta = cta?.let { ctaViewDataMapper.toCtaViewData(it) }
        )

    /**
     * Returns null when the image or its url is absent; otherwise wraps the url in a
     * ProductDetailImage.
     */
    private fun ImageData?.mapLink() = this?.url?.let { url ->
        ProductDetailImage(url)
    }

    /**
     * A non-null applyCtaCopy always wins. Otherwise Beta products get the get_this_quote string,
     * and every other type, including a null type, gets apply_now.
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
     * Every colour in this mapper goes through here, so ColorParser receives the field path
     * together with the product context from getAnalyticsEvent.
     */
    private fun ProductData.resolveColor(field: String, colorValue: String?): Int? {
        return colorParser.parseColor(colorValue, getAnalyticsEvent(field))
    }

    /**
     * The error config names the screen "Offers Details" and adds the product type name, offer id
     * and field path, so a bad colour can be traced to its product and field.
     */
    private fun ProductData.getAnalyticsEvent(field: String): ColorParser.ColorErrorConfig {
        return ColorParser.ColorErrorConfig(
            "Offers Details",
            "productType" to productType.name,
            "offerId" to offerId,
            "field" to field
        )
    }

    /**
     * Delta and Echo share the alternate layout, which means V2 component types plus the
     * additional-offers section.
     */
    private fun ProductType.isAlternateLayout() = this == ProductType.PRODUCT_DELTA || this == ProductType.PRODUCT_ECHO
}
