/*
 * Gson body holding a provider id with success and failure URLs, written under each
 * SerializedName.
 */
package com.zaltelor.mobile.openbanking.initiate

import com.google.gson.annotations.SerializedName

data class InitiateDto(
    @SerializedName("providerId")
    private var providerId: Int,
    @SerializedName("successUrl")
    private var successUrl: String,
    @SerializedName("failureUrl")
    private var failureUrl: String
)
