package com.zaltelor.mobile.offers.api.results.domain.mapper

import com.zaltelor.mobile.offers.action.ActionType2
import com.zaltelor.mobile.offers.action.ProductType
import com.zaltelor.mobile.offers.action.Sentiment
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
import com.zaltelor.mobile.filter.model.FilterUrlData
import com.zaltelor.mobile.filter.model.FrequencyData
import com.zaltelor.mobile.filter.model.ImageData
import com.zaltelor.mobile.filter.model.IneligibleOffersData
import com.zaltelor.mobile.marketplace.shared.results.domain.model.IntermediaryOfferData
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
import com.zaltelor.mobile.offers.dto.ImageDto
import com.zaltelor.mobile.offers.dto2.IneligibleOffersDto
import com.zaltelor.mobile.marketplace.shared.results.dto.IntermediaryOfferDto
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
 * Mapping interface for the Results Domain object, contains all types, converters/factories and
 * morphing helpers
 */
interface ResultsDataMapper {

    // ***********************************************************
    // Results
    // ***********************************************************

    /**
     * @returns the Data Model for the results response
     */
    fun mapDtoToData(dto: ResultsResponseDto): ResultsData

    /**
     * @returns the Data Model for the results error response
     */
    fun mapDtoToData(dto: ResultsErrorResponseDto): ResultsErrorData

    // ***********************************************************
    // MetaData
    // ***********************************************************

    /**
     * @returns the Data Model for the meta data
     */
    fun toData(dto: MetaDataDto): MetaDataData

    // ***********************************************************
    // Error
    // ***********************************************************

    /**
     * @returns the Data Model for the error
     */
    fun toData(dto: ErrorDto): ErrorData

    // ***********************************************************
    // Filter
    // ***********************************************************

    /**
     * @returns the Data Model for the filter Url
     */
    fun toData(dto: FilterUrlDto): FilterUrlData

    // ***********************************************************
    // Order Settings
    // ***********************************************************

    /**
     * @returns the Data Model for the order settings data
     */
    fun toData(dto: SortingDto): SortingData

    /**
     * @returns the Data Model for the suitability status
     */
    fun toData(dto: ApprovalStatusDto): ApprovalStatusData

    // ***********************************************************
    // Refine Data
    // ***********************************************************

    /**
     * @returns the Data Model for the refine data
     */
    fun toData(dto: RefineDto): RefineData

    /**
     * @returns the Data Model for the subtitle data
     */
    fun toData(dto: SubtitleDto): SubtitleData

    /**
     * @returns the Data Model for the sorting options data
     */
    fun toData(dto: SortingOptionsDto): SortingOptionsData

    /**
     * @returns the Data Model for the view all cta data
     */
    fun toData(dto: ViewAllCtaDto): ViewAllCtaData

    /**
     * @returns the Data Model for the experiment data
     */
    fun toData(dto: ExperimentDto): ExperimentData

    /**
     * @returns the Data Model for the disclaimer data
     */
    fun toData(dto: DisclaimerDto): DisclaimerData

    /**
     * @returns the Data Model for the application details data
     */
    fun toData(dto: ApplicationDetailsDto): ApplicationDetailsData

    /**
     * @returns the Data Model for the cross sell data
     */
    fun toData(dto: CrossSellDto): CrossSellData

    /**
     * @returns the Data Model for the vertical info data
     */
    fun toData(dto: VerticalInfoDto): VerticalInfoData

    /**
     * @returns the Data Model for the additional offers list data
     */
    fun toData(dto: AdditionalOffersListDto): AdditionalOffersListData

    /**
     * @returns the Data Model for the additional offers data
     */
    fun toData(dto: AdditionalOffersDto): AdditionalOffersData

    // ***********************************************************
    // Filters
    // ***********************************************************

    /**
     * @returns the Data Model for the checkbox filter data
     */
    fun toData(dto: CheckboxFilterDto): CheckboxFilterData

    /**
     * @returns the Data Model for the checkbox option data
     */
    fun toData(dto: CheckboxFilterOptionDto): CheckboxFilterOptionData

    /**
     * @returns the Data Model for the radio filter data
     */
    fun toData(dto: RadioFilterDto): RadioButtonFilterData

    /**
     * @returns the Data Model for the radio option data
     */
    fun toData(dto: RadioFilterOptionDto): RadioButtonFilterOptionData

    /**
     * @returns the Data Model for the toggle filter data
     */
    fun toData(dto: ToggleFilterDto): ToggleFilterData

    /**
     * @returns the Data Model for the toggle option data
     */
    fun toData(dto: ToggleOptionDto): ToggleOptionData

    /**
     * @returns the Data Model for the toggle data
     */
    fun toData(dto: ToggleDto): ToggleData

    // ***********************************************************
    // Results
    // ***********************************************************

    /**
     * @returns the Data Model for the category data
     */
    fun getCategoryData(dto: CategoryDto): CategoryData

    /**
     * @returns the Data Model for the Product data
     */
    fun toData(dto: ProductDto): ProductData

    /**
     * @returns the Data Model for the Frequency data
     */
    fun toData(dto: PaymentTermsDto): FrequencyData

    /**
     * @returns the Data Model for the detail data
     */
    fun toData(dto: DetailDto): DetailData

    /**
     * @returns the Data Model for the rating data
     */
    fun toData(dto: RatingDto): RatingData

    /**
     * @returns the Data Model for the Feature data
     */
    fun toData(dto: FeatureDto): FeatureData

    /**
     * @returns the Data Model for the explanation data
     */
    fun toData(dto: ExplanationDto): ExplanationData

    // ***********************************************************
    // Cards
    // ***********************************************************

    /**
     * @returns the Data Model for the Special offer data
     */
    fun toData(dto: SpecialOfferDto): SpecialOfferData

    // ***********************************************************
    // Mappers
    // ***********************************************************

    /**
     * @returns the appropriate [Sentiment]
     */
    fun stringToSubtitleType(type: String): Sentiment

    /**
     * @returns the appropriate [ProductType]
     */
    fun stringToProductType(type: String): ProductType

    /**
     * @returns the appropriate [ActionType2]
     */
    fun stringToApplyType(type: String): ActionType2

    // ***********************************************************
    // Interstitial
    // ***********************************************************

    /**
     * @returns the Data Model for the Interstitial data
     */
    fun toData(dto: InterstitialDto): InterstitialData

    /**
     * @returns the Data Model for the intermediary offer data
     */
    fun toData(dto: IntermediaryOfferDto): IntermediaryOfferData

    /**
     * @returns the Data Model for the image data
     */
    fun toData(dto: ImageDto): ImageData

    // ***********************************************************
    // Ineligible Offers Entry
    // ***********************************************************

    /**
     * @returns the Data Model for the ineligible offer data
     */
    fun toData(dto: IneligibleOffersDto): IneligibleOffersData

    /**
     * @returns the Data Model for the warning data
     */
    fun toData(dto: WarningDto): WarningData
}
