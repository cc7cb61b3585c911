/*
 * Gson model of a full results response, with every field nullable. It holds product categories,
 * applicable filters, a remaining count, sorting, cross-sell, experiments and ineligible offers.
 * Filters are declared with the IdentifiedDto base type, which CheckboxFilterDto extends. The
 * remainingResults and ineligible JSON keys are read into remainingOffers and ineligibleOffers.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName
import com.zaltelor.mobile.offers.dto.WarningDto

data class ResultsResponseDto(
    @SerializedName("metadata") val metadata: MetaDataDto?,
    @SerializedName("warning") val warning: WarningDto?,
    @SerializedName("results") val results: List<CategoryDto>?,
    @SerializedName("applicableFilters") val filters: List<IdentifiedDto>?,
    @SerializedName("remainingResults") val remainingOffers: Int?,
    @SerializedName("sorting") val sorting: SortingDto?,
    @SerializedName("crossSell") val crossSell: List<CrossSellDto>?,
    @SerializedName("experiments") val experiments: List<ExperimentDto>?,
    @SerializedName("ineligible") val ineligibleOffers: List<IneligibleOffersDto>?
)
