package com.zaltelor.mobile.offers.api.results.domain.mapper

import com.zaltelor.mobile.offers.action.ApplyType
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
    fun MetaDataDto.toData(): MetaDataData

    // ***********************************************************
    // Error
    // ***********************************************************

    /**
     * @returns the Data Model for the error
     */
    fun ErrorDto.toData(): ErrorData

    // ***********************************************************
    // Filter
    // ***********************************************************

    /**
     * @returns the Data Model for the filter Url
     */
    fun FilterUrlDto.toData(): FilterUrlData

    // ***********************************************************
    // Order Settings
    // ***********************************************************

    /**
     * @returns the Data Model for the order settings data
     */
    fun SortingDto.toData(): SortingData

    /**
     * @returns the Data Model for the suitability status
     */
    fun ApprovalStatusDto.toData(): ApprovalStatusData

    // ***********************************************************
    // Refine Data
    // ***********************************************************

    /**
     * @returns the Data Model for the refine data
     */
    fun RefineDto.toData(): RefineData

    /**
     * @returns the Data Model for the subtitle data
     */
    fun SubtitleDto.toData(): SubtitleData

    /**
     * @returns the Data Model for the sorting options data
     */
    fun SortingOptionsDto.toData(): SortingOptionsData

    /**
     * @returns the Data Model for the view all cta data
     */
    fun ViewAllCtaDto.toData(): ViewAllCtaData

    /**
     * @returns the Data Model for the experiment data
     */
    fun ExperimentDto.toData(): ExperimentData

    /**
     * @returns the Data Model for the disclaimer data
     */
    fun DisclaimerDto.toData(): DisclaimerData

    /**
     * @returns the Data Model for the application details data
     */
    fun ApplicationDetailsDto.toData(): ApplicationDetailsData

    /**
     * @returns the Data Model for the cross sell data
     */
    fun CrossSellDto.toData(): CrossSellData

    /**
     * @returns the Data Model for the vertical info data
     */
    fun VerticalInfoDto.toData(): VerticalInfoData

    /**
     * @returns the Data Model for the additional offers list data
     */
    fun AdditionalOffersListDto.toData(): AdditionalOffersListData

    /**
     * @returns the Data Model for the additional offers data
     */
    fun AdditionalOffersDto.toData(): AdditionalOffersData

    // ***********************************************************
    // Filters
    // ***********************************************************

    /**
     * @returns the Data Model for the checkbox filter data
     */
    fun CheckboxFilterDto.toData(): CheckboxFilterData

    /**
     * @returns the Data Model for the checkbox option data
     */
    fun CheckboxFilterOptionDto.toData(): CheckboxFilterOptionData

    /**
     * @returns the Data Model for the radio filter data
     */
    fun RadioFilterDto.toData(): RadioButtonFilterData

    /**
     * @returns the Data Model for the radio option data
     */
    fun RadioFilterOptionDto.toData(): RadioButtonFilterOptionData

    /**
     * @returns the Data Model for the toggle filter data
     */
    fun ToggleFilterDto.toData(): ToggleFilterData

    /**
     * @returns the Data Model for the toggle option data
     */
    fun ToggleOptionDto.toData(): ToggleOptionData

    /**
     * @returns the Data Model for the toggle data
     */
    fun ToggleDto.toData(): ToggleData

    fun IdentifiedDto.toData(): FilterData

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
    fun ProductDto.toData(): ProductData

    /**
     * @returns the Data Model for the Frequency data
     */
    fun PaymentTermsDto.toData(): FrequencyData

    /**
     * @returns the Data Model for the detail data
     */
    fun DetailDto.toData(): DetailData

    /**
     * @returns the Data Model for the rating data
     */
    fun RatingDto.toData(): RatingData

    /**
     * @returns the Data Model for the Feature data
     */
    fun FeatureDto.toData(): FeatureData

    /**
     * @returns the Data Model for the explanation data
     */
    fun ExplanationDto.toData(): ExplanationData

    // ***********************************************************
    // Cards
    // ***********************************************************

    /**
     * @returns the Data Model for the Special offer data
     */
    fun SpecialOfferDto.toData(): SpecialOfferData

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
     * @returns the appropriate [ApplyType]
     */
    fun stringToApplyType(type: String): ApplyType

    // ***********************************************************
    // Interstitial
    // ***********************************************************

    /**
     * @returns the Data Model for the Interstitial data
     */
    fun InterstitialDto.toData(): InterstitialData

    /**
     * @returns the Data Model for the intermediary offer data
     */
    /**
     * @returns the Data Model for the image data
     */
    fun ImageDto.toData(): ImageData

    // ***********************************************************
    // Ineligible Offers Entry
    // ***********************************************************

    /**
     * @returns the Data Model for the ineligible offer data
     */
    fun IneligibleOffersDto.toData(): IneligibleOffersData

    /**
     * @returns the Data Model for the warning data
     */
    fun WarningDto.toData(): WarningData
}
