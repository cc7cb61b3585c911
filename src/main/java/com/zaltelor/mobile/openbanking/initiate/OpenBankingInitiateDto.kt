/*
 * Gson reads the response's authorisationUrl field into this one-property model.
 */
package com.zaltelor.mobile.openbanking.initiate

import com.google.gson.annotations.SerializedName

data class OpenBankingInitiateDto(
    @SerializedName("authorisationUrl")
    val authorisationUrl: String
)
