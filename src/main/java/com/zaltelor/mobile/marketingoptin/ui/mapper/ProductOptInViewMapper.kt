/*
 * Contract for building the product recommendations opt-in page's view data, from loaded config or
 * from default strings.
 */
package com.zaltelor.mobile.marketingoptin.ui.mapper

import com.zaltelor.mobile.marketingoptin.domain.data.ProductRecommendationsPageData
import com.zaltelor.mobile.contact.presentation.model.ProductRecommendationsPageViewData

interface ProductOptInViewMapper {
    fun mapConfig(data: ProductRecommendationsPageData): ProductRecommendationsPageViewData
    fun getDefaultView(): ProductRecommendationsPageViewData
}
