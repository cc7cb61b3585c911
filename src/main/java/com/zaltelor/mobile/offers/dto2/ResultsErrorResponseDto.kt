/*
 * Gson model of an error response body made of nullable metadata and error objects.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class ResultsErrorResponseDto(
    @SerializedName("metadata") val metadata: MetaDataDto?,
    @SerializedName("error") val error: ErrorDto?
)
