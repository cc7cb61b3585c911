/*
 * Flattens the fetched list data into the ordered rows the adapter shows: one header, then for
 * each category an optional title row, then each product followed by its divider. The header's CTA
 * goes through CtaViewDataMapper when present. Example: two categories holding 2 and 1 products
 * give header, title A, product, divider, product, end divider, title B, product, end divider,
 * which is nine rows.
 */
package com.zaltelor.mobile.offers.ineligible.list.mapping

import com.zaltelor.mobile.offers.action.model.CtaData
import com.zaltelor.mobile.filter.model.CategoryData
import com.zaltelor.mobile.offers.ineligible.list.data.IneligibleOffersListData
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleCategoryHeaderViewData
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleComponentViewData
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleHeaderViewData
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleOffersListViewData
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleProductDividerViewData
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleProductViewData

class IneligibleOffersDataMapperImpl(private val ctaViewDataMapper: CtaViewDataMapper) : IneligibleOffersListViewDataMapper {
    override fun mapDataToViewData(dto: IneligibleOffersListData): IneligibleOffersListViewData {
        return IneligibleOffersListViewData(
            screenTitle = dto.screenTitle,
            components = buildListItems(
                title = dto.title,
                description = dto.description,
                categories = dto.results,
                ctaData = dto.cta
            )
        )
    }

    private fun buildListItems(
            title: String,
            description: String,
            categories: List<CategoryData>,
            ctaData: CtaData?
    ): List<IneligibleComponentViewData> {

        val listItems = mutableListOf<IneligibleComponentViewData>()

        // A single category gives its id to the header; several share a generic one
        val headerCategory = when (categories.size) {
            1 -> categories[0].id
            else -> "ineligible_category"
        }

        // A null CTA stays null, and the header row then hides its link.
        val cta = ctaData?.let(ctaViewDataMapper::toCtaViewData)

        listItems.add(IneligibleHeaderViewData(
            title = title,
            description = description,
            cta = cta,
            categoryId = headerCategory
        ))

        categories.forEach { category ->
            if (categories.size != 1) {
                listItems.add(
                    IneligibleCategoryHeaderViewData(
                        categoryId = category.id,
                        title = category.title ?: ""
                    )
                )
            }

            // The position is zero-based within its own category, and productCount is that
            // category's size, not the total across all categories.
            category.products.forEachIndexed { position, product ->
                listItems.add(
                    IneligibleProductViewData(
                        categoryId = category.id,
                        detailsPath = product.detailsUrl,
                        productId = product.productId,
                        title = product.title,
                        subtitle = product.subtitle?.title,
                        imageUrl = product.image.url,
                        productPosition = position,
                        productCount = category.products.size,
                        offerId = product.offerId
                    )
                )

                // Example: for three products the flags come out as false, false, true, so only
                // the last divider drops its side margins.
                listItems.add(
                    IneligibleProductDividerViewData(
                        isEndOfCategoryDivider = position + 1 == category.products.size
                    )
                )
            }
        }
        return listItems
    }
}
