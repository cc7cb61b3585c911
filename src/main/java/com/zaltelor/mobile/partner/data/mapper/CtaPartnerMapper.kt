/*
 * Turns a DetailsResponseDto into DetailsData for the content layer. The map method builds the
 * product, the list of detail blocks and the optional partner info, handing partner entries to the
 * injected PartnerInfoMapper and CTA payloads to CtaDataMapper. Each nested DTO has its own
 * extension converter: toEntry picks one by block subtype, and group blocks call back into
 * toEntry. Fields read with !! must be present, so one missing required field throws
 * NullPointerException and aborts the whole map call. Nullable fields are copied as they are or
 * converted only when present, and string codes become enums through the three toXxxType helpers.
 */
package com.zaltelor.mobile.partner.data.mapper

import com.zaltelor.mobile.offers.action.ApplyType
import com.zaltelor.mobile.offers.action.ProductType
import com.zaltelor.mobile.offers.action.Sentiment
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.content.model.AdditionalOffersDetailData
import com.zaltelor.mobile.content.model.AdditionalOffersDetailListData
import com.zaltelor.mobile.content.model.ApplicationDetailsData
import com.zaltelor.mobile.content.model.ApprovalStatusData
import com.zaltelor.mobile.content.model.DetailData
import com.zaltelor.mobile.content.model.DetailsComponent
import com.zaltelor.mobile.content.model.DetailsComponentData
import com.zaltelor.mobile.content.model.DetailsData
import com.zaltelor.mobile.content.model.DisclaimerData
import com.zaltelor.mobile.content.model.EligibilityDetailData
import com.zaltelor.mobile.content.model.FeatureData
import com.zaltelor.mobile.content.model.FrequencyData
import com.zaltelor.mobile.content.model.GroupComponentData
import com.zaltelor.mobile.content.model.ImageData
import com.zaltelor.mobile.content.model.IneligibleProductComponentData
import com.zaltelor.mobile.content.model.InterstitialData
import com.zaltelor.mobile.content.model.LinkComponentData
import com.zaltelor.mobile.content.model.ProductData
import com.zaltelor.mobile.content.model.RatingComponentData
import com.zaltelor.mobile.content.model.RatingData
import com.zaltelor.mobile.content.model.SocialProofApplyData
import com.zaltelor.mobile.content.model.SpecialOfferData
import com.zaltelor.mobile.content.model.SubtitleData
import com.zaltelor.mobile.content.model.WarningData
import com.zaltelor.mobile.offers.dto.AdditionalOffersDetailDto
import com.zaltelor.mobile.offers.dto.AdditionalOffersDetailListDto
import com.zaltelor.mobile.offers.dto.ApplicationDetailsDto
import com.zaltelor.mobile.offers.dto.ApprovalStatusDto
import com.zaltelor.mobile.offers.dto.DetailDto
import com.zaltelor.mobile.offers.dto.DetailsBlock
import com.zaltelor.mobile.offers.dto.DetailsComponentDto
import com.zaltelor.mobile.offers.dto.DetailsResponseDto
import com.zaltelor.mobile.offers.dto.DisclaimerDto
import com.zaltelor.mobile.offers.dto.EligibilityDetailsDto
import com.zaltelor.mobile.offers.dto.FeatureDto
import com.zaltelor.mobile.offers.dto.GroupComponentDto
import com.zaltelor.mobile.offers.dto.ImageDto
import com.zaltelor.mobile.offers.dto.IneligibleProductComponentDto
import com.zaltelor.mobile.offers.dto.InterstitialDto
import com.zaltelor.mobile.offers.dto.LinkComponentDto
import com.zaltelor.mobile.offers.dto.PaymentTermsDto
import com.zaltelor.mobile.offers.dto.ProductDetailsDto
import com.zaltelor.mobile.offers.dto.RatingComponentDto
import com.zaltelor.mobile.offers.dto.RatingDto
import com.zaltelor.mobile.offers.dto.SocialProofApplyDto
import com.zaltelor.mobile.offers.dto.SpecialOfferDto
import com.zaltelor.mobile.offers.dto.SubtitleDto
import com.zaltelor.mobile.offers.dto.WarningDto

/**
 * Holds no state besides the two injected mappers. The extension converters are members, so code
 * outside this class can call them only with an instance in scope, for example inside
 * with(mapper).
 */
class CtaPartnerMapper(
    private val ctaDataMapper: CtaDataMapper,
    private val partnerInfoDataMapper: PartnerInfoMapper
) : ProductConverter {

    /**
     * Only id is required; label is copied as it is, null included.
     */
    fun FeatureDto.toTag(): FeatureData {
        return FeatureData(
            id = id!!,
            label = label,
        )
    }

    /**
     * All three fields are required, so a social proof block that lacks any of them fails the
     * whole mapping.
     */
    private fun SocialProofApplyDto.toCardInfo(): SocialProofApplyData {
        return SocialProofApplyData(
            iconUrl = iconUrl!!,
            richText = richText!!,
            backgroundColor = backgroundColor!!
        )
    }

    fun WarningDto.toSummary(): WarningData {
        return WarningData(
            title = title!!,
            description = description!!
        )
    }

    fun EligibilityDetailsDto.toBadge(): EligibilityDetailData {
        return EligibilityDetailData(
            description = description,
            eligibility = eligibility,
            title = title
        )
    }

    /**
     * Both the offers list and title are required; entries are converted by toItem in order, and
     * an empty list gives an empty offers list.
     */
    fun AdditionalOffersDetailDto.toCollection(): AdditionalOffersDetailData {
        return AdditionalOffersDetailData(
            offers = additionalOffersList!!.map { it.toItem() },
            title = title!!
        )
    }

    fun AdditionalOffersDetailListDto.toItem(): AdditionalOffersDetailListData {
        return AdditionalOffersDetailListData(
            description = description!!,
            icon = icon,
            offerType = offerType!!,
            subtitle = subtitle!!,
            title = title!!
        )
    }

    /**
     * Arguments are evaluated in order, so a null product fails before a null details list is
     * checked. A null partnerInfo stays null, and an empty one gives an empty list.
     */
    override fun map(dto: DetailsResponseDto): DetailsData {
        return DetailsData(
            product = dto.product!!.toProduct(),
            details = dto.details!!.map { it.toEntry() },
            partnerInfo = dto.partnerInfo?.map { partnerInfoDataMapper.toPartnerInfo(it) }
        )
    }

    /**
     * Of the nested objects, only image and applicationDetails are required, and the keyDetails,
     * details and features lists are required too. The other nested objects are converted only
     * when present. keyDetails and details both go through toLine, and the productType string goes
     * through toProductType.
     */
    fun ProductDetailsDto.toProduct(): ProductData {
        return ProductData(
            productType = toProductType(productType!!),
            offerId = offerId!!,
            detailsUrl = detailsUrl!!,
            productId = productId!!,
            partnerId = partnerId!!,
            quoteReference = quoteReference,
            issuer = issuer,
            title = title!!,
            image = image!!.toAmount(),
            subtitle = subtitle?.toRate(),
            moreDetails = moreDetails,
            eligibility = eligibility,
            offer = offer?.toPeriod(),
            rating = rating?.toRange(),
            keyDetails = keyDetails!!.map { it.toLine() },
            details = details!!.map { it.toLine() },
            features = features!!.map { it.toTag() },
            disclaimer = disclaimer?.toLink(),
            paymentTerms = paymentTerms?.toCounter(),
            applicationDetails = applicationDetails!!.toCard(),
            approvalStatus = approvalStatus?.toDetails(),
            eligibilityDetail = eligibilityDetails?.toBadge(),
            additionalOffersDetail = additionalOffers?.toCollection()
        )
    }

    /**
     * applyType and url are required, and the apply type string is parsed by toApplyType. warning,
     * interstitial and socialProof are converted only when present.
     */
    fun ApplicationDetailsDto.toCard(): ApplicationDetailsData {
        return ApplicationDetailsData(
            applyType = toApplyType(applyType!!),
            url = url!!,
            warning = warning?.toSummary(),
            interstitial = interstitial?.toOffer(),
            applyCtaCopy = applyCtaCopy,
            socialProof = socialProof?.toCardInfo()
        )
    }

    fun ApprovalStatusDto.toDetails(): ApprovalStatusData {
        return ApprovalStatusData(
            eligibility = eligibility,
            isPreApproved = isPreApproved,
            band = band
        )
    }

    /**
     * With no else branch, this when must be exhaustive, so a new DetailsBlock subtype will not
     * compile until it gets a branch here. GroupComponentDto goes to toSection, which recurses
     * back into this method for its items.
     */
    fun DetailsBlock.toEntry(): DetailsComponent {
        return when (this) {
            is DetailsComponentDto -> toGroup()
            is GroupComponentDto -> toSection()
            is IneligibleProductComponentDto -> toText()
            is LinkComponentDto -> toImage()
            is RatingComponentDto -> toNote()
        }
    }

    fun DisclaimerDto.toLink(): DisclaimerData {
        return DisclaimerData(
            title = title!!,
            description = description!!
        )
    }

    /**
     * Only url is required. Product, interstitial, detail and link images all share this
     * converter.
     */
    fun ImageDto.toAmount(): ImageData {
        return ImageData(
            url = url!!,
            imageBackgroundColor = imageBackgroundColor,
            backgroundColor = backgroundColor,
            backgroundImageUrl = backgroundImageUrl,
            contrastColor = contrastColor
        )
    }

    /**
     * The main image and description are required, but the secondary image is optional.
     * transferDelay and disclaimer are copied unchanged.
     */
    fun InterstitialDto.toOffer(): InterstitialData {
        return InterstitialData(
            image = image!!.toAmount(),
            description = description!!,
            transferDelay = transferDelay,
            secondaryImage = secondaryImage?.toAmount(),
            disclaimer = disclaimer
        )
    }

    /**
     * The DTO's description fills the value field. frequency is required, but description is not.
     */
    fun PaymentTermsDto.toCounter(): FrequencyData {
        return FrequencyData(
            frequency = frequency!!,
            value = description
        )
    }

    fun RatingDto.toRange(): RatingData {
        return RatingData(
            overallRating = overallRating,
            totalRatings = totalRatings
        )
    }

    fun SpecialOfferDto.toPeriod(): SpecialOfferData {
        return SpecialOfferData(
            title = title!!,
            offerType = offerType!!,
            subtitle = subtitle,
            description = description,
            icon = icon
        )
    }

    /**
     * A subtitleType that matches no Sentiment constant still maps, to NEUTRAL, but a null
     * subtitleType or title throws.
     */
    fun SubtitleDto.toRate(): SubtitleData {
        return SubtitleData(
            title = title!!,
            subtitleType = toSubtitleType(subtitleType!!)
        )
    }

    /**
     * Only items is required, and each entry becomes a DetailData through toLine.
     */
    fun DetailsComponentDto.toGroup(): DetailsComponentData {
        return DetailsComponentData(
            title = title,
            subtitle = subtitle,
            image = image?.toAmount(),
            icon = icon?.toAmount(),
            description = description,
            items = items!!.map { it.toLine() }
        )
    }

    /**
     * id and formatted are required, and the other four fields may be null.
     */
    fun DetailDto.toLine(): DetailData {
        return DetailData(
            id = id!!,
            value = value,
            label = label,
            formatted = formatted!!,
            description = description,
            emphasis = emphasis
        )
    }

    /**
     * isOptionalDetailGroup is copied into optional. Items are converted through toEntry, so a
     * group can hold any block type, groups included, to whatever depth the response nests them.
     */
    fun GroupComponentDto.toSection(): GroupComponentData {
        return GroupComponentData(
            title = title,
            optional = isOptionalDetailGroup,
            items = items!!.map { it.toEntry() }
        )
    }

    /**
     * The cta goes to the injected CtaDataMapper only when present. title and description are
     * required.
     */
    fun IneligibleProductComponentDto.toText(): IneligibleProductComponentData {
        return IneligibleProductComponentData(
            title = title!!,
            description = description!!,
            cta = cta?.let { ctaDataMapper.mapToCtaData(it) }
        )
    }

    /**
     * Parsing and any fallback for unknown values happen in ApplyType.fromString, not here.
     */
    fun toApplyType(applyType: String): ApplyType {
        return ApplyType.fromString(applyType)
    }

    /**
     * No fallback is applied here, so the caller gets whatever ProductType.fromValue returns or
     * throws for an unknown value.
     */
    fun toProductType(productType: String): ProductType {
        return ProductType.fromValue(productType)
    }

    // Unknown subtitle types fall back to NEUTRAL.
    fun toSubtitleType(subtitleType: String): Sentiment {
        return try {
            // valueOf matches the exact constant name, case included, so a value that differs only
            // in letter case also ends at NEUTRAL.
            Sentiment.valueOf(subtitleType)
        } catch (e: IllegalArgumentException) {
            Sentiment.NEUTRAL
        }
    }

    fun RatingComponentDto.toNote(): RatingComponentData {
        return RatingComponentData(
            title = title,
            description = description,
            overallRating = overallRating,
            totalRatings = totalRatings
        )
    }

    /**
     * Both the link object and its url must be non-null. The url is flattened into linkUrl, and a
     * null icon stays null.
     */
    fun LinkComponentDto.toImage(): LinkComponentData {
        return LinkComponentData(
            title = title!!,
            icon = icon?.toAmount(),
            linkUrl = link!!.url!!,
        )
    }

}
