/*
 * Converts the opt-in config DTO tree into the matching domain data tree one field at a time.
 * dtoToData is the only public entry and builds each page through a private helper, which uses
 * mapContent for every content block. The mapper keeps no state, so one instance can be shared. It
 * copies every value unchanged and adds no defaults.
 */
package com.zaltelor.mobile.marketingoptin.domain.mapper

import com.zaltelor.mobile.marketingoptin.domain.data.ContactPageData
import com.zaltelor.mobile.marketingoptin.domain.data.ContentData
import com.zaltelor.mobile.marketingoptin.domain.data.MarketingOptInConfigData
import com.zaltelor.mobile.marketingoptin.domain.data.ProductRecommendationsPageData
import com.zaltelor.mobile.marketingoptin.repository.model.ContactPageDto
import com.zaltelor.mobile.marketingoptin.repository.model.ContentDto
import com.zaltelor.mobile.marketingoptin.repository.model.MarketingOptInConfigDto
import com.zaltelor.mobile.marketingoptin.repository.model.ProductRecommendationsPageDto

class DtoToDataMapper {

    fun dtoToData(dto: MarketingOptInConfigDto): MarketingOptInConfigData {
        return MarketingOptInConfigData(mapContactPage(dto.contactPage),
            mapProductRecommendationsPage(dto.productRecommendationsPage))
    }

    /**
     * Arguments are positional, and introContent, coreContent and content share one type, so
     * swapping two of them still compiles but shows the wrong text.
     */
    private fun mapContactPage(contactPage: ContactPageDto): ContactPageData = with(contactPage) {
        ContactPageData(
            title,
            mapContent(introContent),
            mapContent(coreContent),
            mapContent(content),
            positiveButtonLabel
        )
    }

    /**
     * The positive and negative labels are both Strings, so their order must match the constructor
     * or the buttons get each other's text.
     */
    private fun mapProductRecommendationsPage(productRecommendationsPage: ProductRecommendationsPageDto): ProductRecommendationsPageData =
        with(productRecommendationsPage) {
            ProductRecommendationsPageData(title, mapContent(content), positiveButtonLabel, negativeButtonLabel)
        }

    /**
     * Copies the pair as is, so ContentDto("Hi", "Text") becomes ContentData("Hi", "Text").
     */
    private fun mapContent(contentDto: ContentDto): ContentData = with(contentDto) { ContentData(header, body) }
}
