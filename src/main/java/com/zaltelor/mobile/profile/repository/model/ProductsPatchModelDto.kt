/*
 * Patch form of products, where both flags start null and allowEnhancedOffers has no counterpart
 * in Products.
 */
package com.zaltelor.mobile.profile.repository.model

import com.google.gson.annotations.SerializedName

data class ProductsPatchModelDto(
    @SerializedName("allowSoftSearch")
    var allowSoftSearch: Boolean? = null,

    @SerializedName("allowEnhancedOffers")
    var allowEnhancedOffers: Boolean? = null
)
