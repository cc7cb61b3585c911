/*
 * Converts product data into a result card view type chosen by product type. Every variant carries
 * the id, links, title, eligibility, rating, image, key details and approval status. Beta adds a
 * parsed background colour. Delta and Echo replace the ribbon text with a special-offer label and
 * add grouped additional offers. Delta colours its subtitle via getStatusBackground instead of
 * getStatusIcon, and Echo has no subtitle. ResourceProvider is used only to format the rating
 * count text.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.core.binding.parseColor
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.design.offers.viewdata.OfferOrientation
import com.zaltelor.mobile.design.offers.viewdata.OffersRatingBarViewData
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.action.ProductType
import com.zaltelor.mobile.filter.model.AdditionalOffersData
import com.zaltelor.mobile.filter.model.AdditionalOffersListData
import com.zaltelor.mobile.filter.model.ApprovalStatusData
import com.zaltelor.mobile.filter.model.DetailData
import com.zaltelor.mobile.filter.model.ProductData
import com.zaltelor.mobile.filter.model.RatingData
import com.zaltelor.mobile.filter.model.SpecialOfferData
import com.zaltelor.mobile.b0.icons.getStatusBackground
import com.zaltelor.mobile.b0.icons.getStatusIcon
import com.zaltelor.mobile.offers.viewdata.AdditionalOffersListViewData
import com.zaltelor.mobile.offers.viewdata.AdditionalOffersViewData
import com.zaltelor.mobile.offers.viewdata.AlphaResultItemViewData
import com.zaltelor.mobile.offers.viewdata.ApprovalStatusViewData
import com.zaltelor.mobile.offers.viewdata.BetaResultItemViewData
import com.zaltelor.mobile.offers.viewdata.DeltaResultItemViewData
import com.zaltelor.mobile.offers.viewdata.EchoResultItemViewData
import com.zaltelor.mobile.offers.viewdata.FeedbackSentiment
import com.zaltelor.mobile.offers.viewdata.GammaResultItemViewData
import com.zaltelor.mobile.offers.viewdata.KeyDetailsViewData
import com.zaltelor.mobile.offers.viewdata.ResultItemViewData
import com.zaltelor.mobile.offers.viewdata.SpecialOfferViewData

class ProductViewDataMapper(
    private val resourceProvider: ResourceProvider,
) {

    /**
     * Maps [ProductData] to [ResultItemViewData], based on [ProductData.productType]
     */
    fun mapProduct(product: ProductData): ResultItemViewData = when (product.productType) {
        // The when has no else branch, so adding a ProductType value stops compilation until it
        // gets its own mapping here.
        ProductType.PRODUCT_ALPHA -> product.mapAlpha()
        ProductType.PRODUCT_BETA -> product.mapBeta()
        ProductType.PRODUCT_GAMMA -> product.mapGamma()
        ProductType.PRODUCT_DELTA -> product.mapDelta()
        ProductType.PRODUCT_ECHO -> product.mapEcho()
    }

    /**
     * Alpha and Gamma map the same fields into different view classes. The subtitle colour comes
     * from getStatusIcon with the subtitle type, which is passed as null when there is no
     * subtitle.
     */
    private fun ProductData.mapAlpha(): ResultItemViewData = AlphaResultItemViewData(
        id = offerId,
        detailsPath = detailsUrl,
        productId = productId,
        title = title,
        subtitle = subtitle?.title,
        subtitleColorRes = getStatusIcon(sentiment = subtitle?.subtitleType),
        eligibility = eligibilityScore,
        rating = rating?.mapRating(),
        imageUrl = image.url,
        ribbonText = offer?.title,
        details = keyDetails.map { it.mapFeature() },
        approvalStatus = approvalStatus?.mapNote()
    )

    /**
     * Beta is the Alpha mapping plus a background colour, parsed from image.backgroundColor by
     * parseColor when present.
     */
    private fun ProductData.mapBeta(): ResultItemViewData = BetaResultItemViewData(
        id = offerId,
        detailsPath = detailsUrl,
        productId = productId,
        title = title,
        subtitle = subtitle?.title,
        subtitleColorRes = getStatusIcon(sentiment = subtitle?.subtitleType),
        eligibility = eligibilityScore,
        rating = rating?.mapRating(),
        imageUrl = image.url,
        ribbonText = offer?.title,
        details = keyDetails.map { it.mapFeature() },
        approvalStatus = approvalStatus?.mapNote(),
        backgroundColor = image.backgroundColor?.parseColor()
    )

    private fun ProductData.mapGamma(): ResultItemViewData = GammaResultItemViewData(
        id = offerId,
        detailsPath = detailsUrl,
        productId = productId,
        title = title,
        subtitle = subtitle?.title,
        subtitleColorRes = getStatusIcon(sentiment = subtitle?.subtitleType),
        eligibility = eligibilityScore,
        rating = rating?.mapRating(),
        imageUrl = image.url,
        ribbonText = offer?.title,
        details = keyDetails.map { it.mapFeature() },
        approvalStatus = approvalStatus?.mapNote()
    )

    /**
     * For Delta, the subtitle sentiment maps through getStatusBackground, and the offer becomes a
     * special-offer label with an icon rather than plain ribbon text.
     */
    private fun ProductData.mapDelta(): ResultItemViewData = DeltaResultItemViewData(
        id = offerId,
        detailsPath = detailsUrl,
        productId = productId,
        title = title,
        subtitle = subtitle?.title,
        subtitleColorRes = getStatusBackground(sentiment = subtitle?.subtitleType),
        eligibility = eligibilityScore,
        rating = rating?.mapRating(),
        imageUrl = image.url,
        specialOffer = offer?.mapLabel(),
        details = keyDetails.map { it.mapFeature() },
        approvalStatus = approvalStatus?.mapNote(),
        additionalOffers = additionalOffers?.mapGroup()
    )

    /**
     * Echo carries no subtitle and always requests the in-container rating, so its rating bar is
     * vertical whatever the count.
     */
    private fun ProductData.mapEcho(): ResultItemViewData = EchoResultItemViewData(
        id = offerId,
        detailsPath = detailsUrl,
        productId = productId,
        title = title,
        eligibility = eligibilityScore,
        rating = rating?.mapRating(insideContainer = true),
        imageUrl = image.url,
        specialOffer = offer?.mapLabel(),
        details = keyDetails.map { it.mapFeature() },
        approvalStatus = approvalStatus?.mapNote(),
        additionalOffers = additionalOffers?.mapGroup()
    )

    /**
     * Orientation is horizontal only for a rating outside a container with fewer than 1000
     * ratings. For example, 850 ratings on an Alpha card gives HORIZONTAL, while 1000 or more, or
     * any Echo rating, gives VERTICAL. The count text comes from the offers_rating_format string
     * with totalRatings as its argument.
     */
    private fun RatingData.mapRating(
        insideContainer: Boolean = false
    ): OffersRatingBarViewData = OffersRatingBarViewData(
        ratingText = resourceProvider.getFormattedString(
            R.string.offers_rating_format,
            totalRatings
        ),
        overallRating = overallRating,
        orientation = if (totalRatings < 1000 && insideContainer.not()) OfferOrientation.HORIZONTAL else OfferOrientation.VERTICAL
    )

    private fun AdditionalOffersListData.mapOption() = AdditionalOffersListViewData(
        description = description,
        icon = icon,
        offerType = offerType,
        subtitle = subtitle,
        title = title
    )

    /**
     * Maps each additional offer entry field for field and keeps the group title.
     */
    private fun AdditionalOffersData.mapGroup() = AdditionalOffersViewData(
        offersList = offers.map { it.mapOption() },
        title = title
    )

    private fun ApprovalStatusData.mapNote() = ApprovalStatusViewData(
        eligibility = eligibility,
        isPreApproved = isPreApproved,
        band = band
    )

    private fun SpecialOfferData.mapLabel() = SpecialOfferViewData(
        ribbonText = title,
        ribbonIcon = icon
    )

    /**
     * A present label is prepended with a space: label "From" and formatted "5%" give "From 5%",
     * while a null label leaves the formatted text alone. Emphasis must match "POSITIVE" or
     * "NEUTRAL" exactly; any other value, including other casing or null, maps to NONE.
     */
    private fun DetailData.mapFeature() = KeyDetailsViewData(
        title = StringBuilder(formatted).apply {
            label?.let { insert(0, "$it ") }
        }.toString(),
        sentiment = when (emphasis) {
            "POSITIVE" -> FeedbackSentiment.POSITIVE
            "NEUTRAL" -> FeedbackSentiment.NEUTRAL
            else -> FeedbackSentiment.NONE
        }
    )
}
