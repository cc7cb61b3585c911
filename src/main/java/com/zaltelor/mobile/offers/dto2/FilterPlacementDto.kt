package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

/**
 * Where a filter is shown; either flag is null when the JSON omits it.
 */
data class FilterPlacementDto(
    @SerializedName("displayOnListing") val displayOnListing: Boolean?,
    @SerializedName("displayOnFiltersPage") val displayOnFiltersPage: Boolean?
)
