/*
 * Maps the product recommendations section of the marketing opt-in config into
 * ProductRecommendationsPageViewData, or builds the same page from string resources when the
 * config is missing. Both paths use the same fixed icon and pass title, content, icon, positive
 * label and negative label in that order.
 */
package com.zaltelor.mobile.marketingoptin.ui.mapper

import com.zaltelor.mobile.communication_preferences.R
import com.zaltelor.mobile.marketingoptin.domain.data.ContentData
import com.zaltelor.mobile.marketingoptin.domain.data.ProductRecommendationsPageData
import com.zaltelor.mobile.contact.presentation.model.ContentViewData
import com.zaltelor.mobile.contact.presentation.model.ProductRecommendationsPageViewData
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider

class ProductOptInViewMapperImpl(
    private val resourceProvider: ResourceProvider
) : ProductOptInViewMapper, HasResourceProvider {

    /**
     * Supplies the injected provider to HasResourceProvider for the getString calls in
     * getDefaultView.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * Unlike the contact page, both button labels come from the config; values pass through
     * without checks.
     */
    override fun mapConfig(data: ProductRecommendationsPageData): ProductRecommendationsPageViewData =
        ProductRecommendationsPageViewData(
            data.title,
            data.content.toContent(),
            R.drawable.ic_marketing_opt_in_product_recommendations_icon,
            data.positiveButtonLabel,
            data.negativeButtonLabel
        )

    /**
     * Fallback page; each text is resolved through the resource provider on every call rather than
     * cached.
     */
    override fun getDefaultView(): ProductRecommendationsPageViewData =
        ProductRecommendationsPageViewData(
            getString(R.string.marketing_opt_in_product_recommendations_title),
            ContentViewData(
                getString(R.string.marketing_opt_in_product_recommendations_content_header),
                getString(R.string.marketing_opt_in_product_recommendations_content_body)
            ),
            R.drawable.ic_marketing_opt_in_product_recommendations_icon,
            getString(R.string.marketing_opt_in_product_recommendations_positive_label),
            getString(R.string.marketing_opt_in_product_recommendations_negative_label)
        )

    private fun ContentData.toContent(): ContentViewData =
        ContentViewData(header, body)
}
