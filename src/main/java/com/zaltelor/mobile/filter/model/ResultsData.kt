/*
 * Top-level results payload: metadata and categorised results, plus optional warning, filters,
 * sorting, remaining count and other extras.
 */
package com.zaltelor.mobile.filter.model

data class ResultsData(
    val metadata: MetaDataData,
    val warning: WarningData?,
    val results: List<CategoryData>,
    val filters: List<FilterData>?,
    val remainingOffers: Int?,
    val sorting: SortingData?,
    val crossSell: List<CrossSellData>?,
    val experiments: List<ExperimentData>?,
    val ineligibleOffers: List<IneligibleOffersData>?
)
