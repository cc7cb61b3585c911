/*
 * Document metadata; every property has a default, so Gson leaves a missing docType or marketId
 * null and a missing version 0.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class DocumentMetaDto(
    @SerializedName(value = "docType")
    var documentType: String? = null,
    @SerializedName(value = "marketId")
    var marketId: String? = null,
    @SerializedName(value = "version")
    var documentVersion: Int = 0,
)
