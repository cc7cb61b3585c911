/*
 * Describes one category of offers decoded from JSON by Gson: its texts, a list of ProductDto
 * entries and two call-to-action objects.
 */
package com.zaltelor.mobile.offers.dto2

import com.zaltelor.mobile.offers.api.nextbestactions.model.CtaDto
import com.google.gson.annotations.SerializedName

/**
 * totalProductCount is a primitive Int, so Gson leaves it at 0 when the key is missing. It is read
 * on its own and is not taken from the size of products.
 */
data class IneligibleOffersDto(
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("listTitle")
    val listTitle: String?,
    @SerializedName("products")
    val products: List<ProductDto>?,
    @SerializedName("totalProductCount")
    val totalProductCount: Int,
    @SerializedName("cta")
    val cta: CtaDto?,
    @SerializedName("viewAllCta")
    val viewAllCta: ViewAllCtaDto?,
)
