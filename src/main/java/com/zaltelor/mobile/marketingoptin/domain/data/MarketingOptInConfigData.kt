/*
 * Domain root of the opt-in config, holding both pages.
 */
package com.zaltelor.mobile.marketingoptin.domain.data

data class MarketingOptInConfigData(
    val contactPage: ContactPageData,
    val productRecommendationsPage: ProductRecommendationsPageData
)
