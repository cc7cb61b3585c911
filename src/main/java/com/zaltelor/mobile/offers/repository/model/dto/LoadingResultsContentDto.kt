package com.zaltelor.mobile.offers.repository.model.dto

import com.google.gson.annotations.SerializedName

/**
 * What the results loader shows for a vertical while results load.
 */
data class LoadingResultsContentDto(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("copyList") val copyList: List<LoadingResultsCopyDto>,
)
