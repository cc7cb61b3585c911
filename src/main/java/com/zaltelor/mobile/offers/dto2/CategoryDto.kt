/*
 * Gson model of a result category, which groups a nullable list of ProductDto entries under an id,
 * title and description.
 */
package com.zaltelor.mobile.offers.dto2

import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("products") val products: List<ProductDto>?
)
