/*
 * Converts the DTOs of an offers results response into domain data models, starting from
 * mapDtoToData for either a successful or an error response. Each section of the response is
 * handed to the toData of its DTO type, which in turn maps its own nested DTOs. CTA DTOs are
 * delegated to the injected CtaDataMapper. Fields asserted with !! are required: a null there
 * throws NullPointerException, and because nothing here catches it, the whole mapping fails.
 * Nullable fields are passed through or mapped with safe calls. The class keeps no mutable state
 * beyond the injected mapper, so calls need no particular order.
 */
package com.zaltelor.mobile.offers.api.results.domain.mapper

import com.zaltelor.mobile.filter.model.AdditionalOffersData
import com.zaltelor.mobile.filter.model.AdditionalOffersListData
import com.zaltelor.mobile.filter.model.ApplicationDetailsData
import com.zaltelor.mobile.filter.model.ApprovalStatusData
import com.zaltelor.mobile.filter.model.CategoryData
import com.zaltelor.mobile.filter.model.CheckboxFilterData
import com.zaltelor.mobile.filter.model.CheckboxFilterOptionData
import com.zaltelor.mobile.filter.model.CrossSellData
import com.zaltelor.mobile.filter.model.DetailData
import com.zaltelor.mobile.filter.model.DisclaimerData
import com.zaltelor.mobile.filter.model.ErrorData
import com.zaltelor.mobile.filter.model.ExperimentData
import com.zaltelor.mobile.filter.model.ExplanationData
import com.zaltelor.mobile.filter.model.FeatureData
import com.zaltelor.mobile.filter.model.FilterData
import com.zaltelor.mobile.filter.model.FilterUrlData
import com.zaltelor.mobile.filter.model.FrequencyData
import com.zaltelor.mobile.filter.model.ImageData
import com.zaltelor.mobile.filter.model.IneligibleOffersData
import com.zaltelor.mobile.filter.model.InterstitialData
import com.zaltelor.mobile.filter.model.MetaDataData
import com.zaltelor.mobile.filter.model.ProductData
import com.zaltelor.mobile.filter.model.RadioButtonFilterData
import com.zaltelor.mobile.filter.model.RadioButtonFilterOptionData
import com.zaltelor.mobile.filter.model.RatingData
import com.zaltelor.mobile.filter.model.RefineData
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.filter.model.ResultsErrorData
import com.zaltelor.mobile.filter.model.SortingData
import com.zaltelor.mobile.filter.model.SortingOptionsData
import com.zaltelor.mobile.filter.model.SpecialOfferData
import com.zaltelor.mobile.filter.model.SubtitleData
import com.zaltelor.mobile.filter.model.ToggleData
import com.zaltelor.mobile.filter.model.ToggleFilterData
import com.zaltelor.mobile.filter.model.ToggleOptionData
import com.zaltelor.mobile.filter.model.VerticalInfoData
import com.zaltelor.mobile.filter.model.ViewAllCtaData
import com.zaltelor.mobile.filter.model.WarningData
import com.zaltelor.mobile.offers.action.ApplyType
import com.zaltelor.mobile.offers.action.ProductType
import com.zaltelor.mobile.offers.action.Sentiment
import com.zaltelor.mobile.offers.action.mapper.CtaDataMapper
import com.zaltelor.mobile.offers.dto2.AdditionalOffersDto
import com.zaltelor.mobile.offers.dto2.AdditionalOffersListDto
import com.zaltelor.mobile.offers.dto2.ApplicationDetailsDto
import com.zaltelor.mobile.offers.dto2.ApprovalStatusDto
import com.zaltelor.mobile.offers.dto2.CategoryDto
import com.zaltelor.mobile.offers.dto2.CheckboxFilterDto
import com.zaltelor.mobile.offers.dto2.CheckboxFilterOptionDto
import com.zaltelor.mobile.offers.dto2.CrossSellDto
import com.zaltelor.mobile.offers.dto.DetailDto
import com.zaltelor.mobile.offers.dto.DisclaimerDto
import com.zaltelor.mobile.offers.dto2.ErrorDto
import com.zaltelor.mobile.offers.dto2.ExperimentDto
import com.zaltelor.mobile.offers.dto2.ExplanationDto
import com.zaltelor.mobile.offers.dto.FeatureDto
import com.zaltelor.mobile.offers.dto2.FilterUrlDto
import com.zaltelor.mobile.offers.dto2.IdentifiedDto
import com.zaltelor.mobile.offers.dto.ImageDto
import com.zaltelor.mobile.offers.dto2.IneligibleOffersDto
import com.zaltelor.mobile.offers.dto2.InterstitialDto
import com.zaltelor.mobile.offers.dto2.MetaDataDto
import com.zaltelor.mobile.offers.dto2.PaymentTermsDto
import com.zaltelor.mobile.offers.dto2.ProductDto
import com.zaltelor.mobile.offers.dto2.RadioFilterDto
import com.zaltelor.mobile.offers.dto2.RadioFilterOptionDto
import com.zaltelor.mobile.offers.dto2.RatingDto
import com.zaltelor.mobile.offers.dto2.RefineDto
import com.zaltelor.mobile.offers.dto2.ResultsErrorResponseDto
import com.zaltelor.mobile.offers.dto2.ResultsResponseDto
import com.zaltelor.mobile.offers.dto2.SortingDto
import com.zaltelor.mobile.offers.dto2.SortingOptionsDto
import com.zaltelor.mobile.offers.dto2.SpecialOfferDto
import com.zaltelor.mobile.offers.dto2.SubtitleDto
import com.zaltelor.mobile.offers.dto2.ToggleDto
import com.zaltelor.mobile.offers.dto2.ToggleFilterDto
import com.zaltelor.mobile.offers.dto2.ToggleOptionDto
import com.zaltelor.mobile.offers.dto2.VerticalInfoDto
import com.zaltelor.mobile.offers.dto2.ViewAllCtaDto
import com.zaltelor.mobile.offers.dto.WarningDto

/**
 * The toData functions are overrides of member extension functions declared on ResultsDataMapper,
 * so callers can use them only with a ResultsDataMapper in scope as a receiver.
 */
internal class ResultsDataMapperImpl(
    private val ctaDataMapper: CtaDataMapper
) : ResultsDataMapper {

    /**
     * Only metadata and results are required here. A missing warning, filters, sorting, crossSell,
     * experiments or ineligibleOffers list maps to null, not to an empty list. Only filters drops
     * null entries first, so [checkbox, null, radio] maps to two FilterData items.
     */
    override fun mapDtoToData(dto: ResultsResponseDto): ResultsData = ResultsData(
        metadata = dto.metadata!!.toData(),
        warning = dto.warning?.toData(),
        results = dto.results!!.map { getCategoryData(it) },
        filters = dto.filters?.filterNotNull()?.map { it.toData() },
        remainingOffers = dto.remainingOffers,
        sorting = dto.sorting?.toData(),
        crossSell = dto.crossSell?.map { it.toData() },
        experiments = dto.experiments?.map { it.toData() },
        ineligibleOffers = dto.ineligibleOffers?.map { it.toData() },
    )

    /**
     * Both metadata and error are required, so this fails outright rather than returning partial
     * error data.
     */
    override fun mapDtoToData(dto: ResultsErrorResponseDto): ResultsErrorData = ResultsErrorData(
        metadata = dto.metadata!!.toData(),
        error = dto.error!!.toData(),
    )

    /**
     * id and products are required. An empty products list is accepted and gives a category with
     * no products.
     */
    override fun getCategoryData(dto: CategoryDto): CategoryData = CategoryData(
        id = dto.id!!,
        title = dto.title,
        description = dto.description,
        products = dto.products!!.map { it.toData() }
    )

    /**
     * ProductType.fromValue alone decides what an unrecognised value maps to. ProductDto.toData
     * calls this with a productType it has already asserted non-null.
     */
    override fun stringToProductType(productType: String): ProductType =
        ProductType.fromValue(productType)

    /**
     * ApplyType.fromString decides how an unrecognised apply type is handled. This mapper adds
     * no fallback of its own.
     */
    override fun stringToApplyType(applyType: String): ApplyType =
        ApplyType.fromString(applyType)

    // Unknown subtitle types fall back to NEUTRAL.
    override fun stringToSubtitleType(subtitleType: String): Sentiment =
        try {
            // valueOf matches constant names exactly, so a value that differs only in letter case
            // also counts as unknown.
            Sentiment.valueOf(subtitleType)
        } catch (e: IllegalArgumentException) {
            Sentiment.NEUTRAL
        }

    /**
     * The cta is optional and goes through ctaDataMapper only when present.
     */
    override fun ErrorDto.toData(): ErrorData = ErrorData(
        title = title,
        description = description,
        cta = cta?.let { ctaDataMapper.mapToCtaData(it) }
    )

    /**
     * vertical is the only required section. help is a CTA, so it is mapped by ctaDataMapper
     * rather than by a local toData.
     */
    override fun MetaDataDto.toData(): MetaDataData = MetaDataData(
        flowId = flowId,
        vertical = vertical!!.toData(),
        refine = refine?.toData(),
        explanation = explanation?.toData(),
        help = help?.let { ctaDataMapper.mapToCtaData(it) },
        toggle = toggle?.toData(),
        filterUrl = filterUrl?.toData()
    )

    /**
     * options, sortedBy and url are all required; sortedBy and url are copied unchanged.
     */
    override fun SortingDto.toData(): SortingData = SortingData(
        options = options!!.map { it.toData() },
        sortedBy = sortedBy!!,
        url = url!!
    )

    override fun SortingOptionsDto.toData(): SortingOptionsData = SortingOptionsData(
        id = id!!,
        label = label!!
    )

    /**
     * The DTO field experiment is exposed as experimentId.
     */
    override fun ExperimentDto.toData(): ExperimentData = ExperimentData(
        experimentId = experiment,
        variant = variant
    )

    /**
     * buttonCaption becomes ctaLabel, and every other field is copied under the same name.
     */
    override fun CrossSellDto.toData(): CrossSellData = CrossSellData(
        id = id,
        categoryId = categoryId,
        ctaLabel = buttonCaption,
        index = index,
        linkUrl = linkUrl,
        iconUrl = iconUrl,
        title = title,
        description = description,
        isDismissible = isDismissible,
        ctaType = ctaType
    )

    /**
     * The DTO id is exposed as overseerVerticalId.
     */
    override fun VerticalInfoDto.toData(): VerticalInfoData = VerticalInfoData(
        overseerVerticalId = id,
        name = name
    )

    /**
     * Unlike the optional cta of ErrorDto, the refine cta is required, so a refine section without
     * description or cta throws.
     */
    override fun RefineDto.toData(): RefineData = RefineData(
        description = description!!,
        cta = ctaDataMapper.mapToCtaData(cta!!)
    )

    override fun ExplanationDto.toData(): ExplanationData = ExplanationData(
        title = title,
        description = description
    )

    override fun ToggleDto.toData(): ToggleData = ToggleData(
        options = options!!.map { it.toData() },
        displayOption = displayOption
    )

    override fun FilterUrlDto.toData(): FilterUrlData = FilterUrlData(
        url = url
    )

    override fun ToggleOptionDto.toData(): ToggleOptionData = ToggleOptionData(
        id = id,
        label = label,
        title = title,
        description = description,
        categories = categories
    )

    /**
     * Both fields are required. The same mapping is used for the top-level warning and for the
     * warning inside ApplicationDetailsDto.
     */
    override fun WarningDto.toData(): WarningData = WarningData(
        title = title!!,
        description = description!!
    )

    /**
     * The required fields include image, applicationDetails and the keyDetails, details and
     * features lists. Any of them missing aborts the mapping of the whole response, but empty
     * lists are accepted. Nested image, subtitle and applicationDetails bring in their own
     * required fields.
     */
    override fun ProductDto.toData(): ProductData =
        ProductData(
            productType = stringToProductType(productType!!),
            offerId = offerId!!,
            detailsUrl = detailsUrl!!,
            productId = productId!!,
            partnerId = partnerId!!,
            quoteReference = quoteReference,
            issuer = issuer,
            title = title!!,
            image = image!!.toData(),
            subtitle = subtitle?.toData(),
            moreDetails = moreDetails,
            eligibility = eligibility,
            offer = offer?.toData(),
            rating = rating?.toData(),
            keyDetails = keyDetails!!.map { it.toData() },
            details = details!!.map { it.toData() },
            features = features!!.map { it.toData() },
            disclaimer = disclaimer?.toData(),
            paymentTerms = paymentTerms?.toData(),
            applicationDetails = applicationDetails!!.toData(),
            approvalStatus = approvalStatus?.toData(),
            additionalOffers = additionalOffers?.toData(),
        )

    /**
     * Only url is required; the colour and background fields are copied unchanged, including null.
     */
    override fun ImageDto.toData(): ImageData =
        ImageData(
            url = url!!,
            imageBackgroundColor = imageBackgroundColor,
            backgroundColor = backgroundColor,
            backgroundImageUrl = backgroundImageUrl,
            contrastColor = contrastColor
        )

    /**
     * subtitleType must be present, but an unrecognised value becomes NEUTRAL through
     * stringToSubtitleType instead of throwing.
     */
    override fun SubtitleDto.toData(): SubtitleData =
        SubtitleData(
            title = title!!,
            subtitleType = stringToSubtitleType(subtitleType!!)
        )

    /**
     * title and offerType are required; subtitle, description and icon may be null.
     */
    override fun SpecialOfferDto.toData(): SpecialOfferData =
        SpecialOfferData(
            title = title!!,
            offerType = offerType!!,
            subtitle = subtitle,
            description = description,
            icon = icon
        )

    override fun RatingDto.toData(): RatingData =
        RatingData(
            overallRating = overallRating,
            totalRatings = totalRatings
        )

    /**
     * id and formatted are required; value, label, description and emphasis are copied as they
     * are.
     */
    override fun DetailDto.toData(): DetailData =
        DetailData(
            id = id!!,
            value = value,
            label = label,
            formatted = formatted!!,
            description = description,
            additionalInformation = null,
            emphasis = emphasis
        )

    override fun FeatureDto.toData(): FeatureData =
        FeatureData(
            id = id!!,
            label = label
        )

    override fun DisclaimerDto.toData(): DisclaimerData =
        DisclaimerData(
            title = title!!,
            description = description!!
        )

    /**
     * The DTO maps to FrequencyData: frequency is required, and description becomes value.
     */
    override fun PaymentTermsDto.toData(): FrequencyData =
        FrequencyData(
            frequency = frequency!!,
            value = description
        )

    /**
     * applyType is a required string resolved through stringToApplyType. warning and interstitial
     * are mapped only when present.
     */
    override fun ApplicationDetailsDto.toData(): ApplicationDetailsData =
        ApplicationDetailsData(
            applyType = stringToApplyType(applyType!!),
            url = url!!,
            warning = warning?.toData(),
            interstitial = interstitial?.toData()
        )

    override fun ApprovalStatusDto.toData(): ApprovalStatusData =
        ApprovalStatusData(
            eligibility = eligibility,
            isPreApproved = isPreApproved,
            band = band,
        )

    /**
     * The main image and description are required and secondaryImage is optional. Both images go
     * through ImageDto.toData, so each one needs a url.
     */
    override fun InterstitialDto.toData(): InterstitialData =
        InterstitialData(
            image = image!!.toData(),
            description = description!!,
            transferDelay = transferDelay,
            secondaryImage = secondaryImage?.toData(),
            disclaimer = disclaimer
        )

    /**
     * The when has no else branch, so it compiles only because these three are all the subtypes
     * the compiler allows for IdentifiedDto; adding one requires a new branch here. Each branch
     * calls the more specific overload chosen by the smart-cast type, so it does not recurse into
     * this function.
     */
    override fun IdentifiedDto.toData(): FilterData = when (this) {
        is CheckboxFilterDto -> this.toData()
        is ToggleFilterDto -> this.toData()
        is RadioFilterDto -> this.toData()
    }

    /**
     * The DTO field value is exposed as values. Without a placement, both display flags are null
     * rather than defaulted, unlike the radio filter mapping.
     */
    override fun CheckboxFilterDto.toData(): CheckboxFilterData =
        CheckboxFilterData(
            id = id!!,
            title = title!!,
            options = options!!.map { it.toData() },
            values = value,
            displayOnResultsListPage = placement?.displayOnListing,
            displayOnFiltersPage = placement?.displayOnFiltersPage
        )

    override fun CheckboxFilterOptionDto.toData(): CheckboxFilterOptionData =
        CheckboxFilterOptionData(
            id = id!!,
            label = label!!,
            remainingOffers = remainingOffers,
            isEnabled = isEnabled
        )

    /**
     * displayOnResultsListPage is always false whatever the placement says. displayOnFiltersPage
     * defaults to true, so a null placement or a null flag gives true.
     */
    override fun RadioFilterDto.toData(): RadioButtonFilterData =
        RadioButtonFilterData(
            id = id!!,
            title = title!!,
            options = options!!.map { it.toData() },
            value = value,
            displayOnResultsListPage = false,
            displayOnFiltersPage = placement?.displayOnFiltersPage ?: true
        )

    /**
     * A missing remainingOffers becomes 0; for example, a DTO with remainingOffers null maps to 0.
     */
    override fun RadioFilterOptionDto.toData(): RadioButtonFilterOptionData =
        RadioButtonFilterOptionData(
            id = id!!,
            label = label!!,
            remainingOffers = remainingOffers ?: 0,
            isEnabled = isEnabled
        )

    /**
     * A missing value defaults to false. enabled is exposed as isEnabled, and both display flags
     * stay null when placement is absent.
     */
    override fun ToggleFilterDto.toData(): ToggleFilterData =
        ToggleFilterData(
            id = id!!,
            title = title!!,
            remainingOffersEnabled = remainingOffersEnabled,
            remainingOffersDisabled = remainingOffersDisabled,
            isEnabled = enabled,
            value = value ?: false,
            displayOnResultsListPage = placement?.displayOnListing,
            displayOnFiltersPage = placement?.displayOnFiltersPage
        )

    /**
     * additionalOffersList and title are required, and each list entry is mapped by
     * AdditionalOffersListDto.toData.
     */
    override fun AdditionalOffersDto.toData(): AdditionalOffersData = AdditionalOffersData(
        offers = additionalOffersList!!.map { it.toData() },
        title = title!!
    )

    /**
     * Every field except icon is required.
     */
    override fun AdditionalOffersListDto.toData(): AdditionalOffersListData =
        AdditionalOffersListData(
            description = description!!,
            icon = icon,
            offerType = offerType!!,
            subtitle = subtitle!!,
            title = title!!
        )

    /**
     * categoryId, title, description and products are required. Each product goes through the same
     * ProductDto mapping as the main results, so its required fields apply here too. The optional
     * cta is delegated to ctaDataMapper.
     */
    override fun IneligibleOffersDto.toData(): IneligibleOffersData = IneligibleOffersData(
        categoryId = categoryId!!,
        title = title!!,
        description = description!!,
        listTitle = listTitle,
        products = products!!.map { it.toData() },
        totalProductCount = totalProductCount,
        cta = cta?.let { ctaDataMapper.mapToCtaData(it) },
        viewAllCta = viewAllCta?.toData()
    )

    /**
     * All three fields are copied unchanged; none is asserted non-null.
     */
    override fun ViewAllCtaDto.toData(): ViewAllCtaData = ViewAllCtaData(
        label = label,
        labelWithCount = labelWithCount,
        url = url
    )
}
