/*
 * Root Gson model of the config response. Its two keys hold the two page objects.
 */
package com.zaltelor.mobile.marketingoptin.repository.model

import com.google.gson.annotations.SerializedName

data class MarketingOptInConfigDto(
    @field:SerializedName("contactPage")
    var contactPage: ContactPageDto,
    @field:SerializedName("productRecommendationsPage")
    var productRecommendationsPage: ProductRecommendationsPageDto
)
