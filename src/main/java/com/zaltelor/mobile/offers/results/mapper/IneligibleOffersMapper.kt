/*
 * Builds the carousel of offers the user is not eligible for and decides where it goes among the
 * results. The mapper caps the carousel at six product cards and may append a view-all footer.
 * findInsertIndex places each carousel just before the next category's header. It places
 * uncategorised offers at the list end, and for an unmatched category it reports to analytics and
 * returns null. Item ids come from hash codes of offer ids or classes.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.ctamapping.CtaViewDataMapper
import com.zaltelor.mobile.filter.model.IneligibleOffersData
import com.zaltelor.mobile.filter.model.ProductData
import com.zaltelor.mobile.filter.model.ViewAllCtaData
import com.zaltelor.mobile.offers.viewdata.CategoryViewData
import com.zaltelor.mobile.offers.viewdata.CrossSellItemViewData
import com.zaltelor.mobile.offers.results.presentation.data.IneligibleOfferCarouselViewData
import com.zaltelor.mobile.offers.viewdata.IneligibleOfferViewData
import com.zaltelor.mobile.offers.viewdata.IneligibleOffersViewData
import com.zaltelor.mobile.offers.viewdata.ViewData
import com.zaltelor.mobile.offers.viewdata.ViewAllCtaViewData

class IneligibleOffersMapper(
    private val ineligibleOffersAnalytics: OfferAnalytics,
    private val ctaViewDataMapper: CtaViewDataMapper,
) {
    /**
     * Example: eight products with totalProductCount 8 and a view-all CTA give six cards plus the
     * footer; with totalProductCount 6 no footer is added.
     */
    fun mapIneligibleOffers(ineligibleOffer: IneligibleOffersData): IneligibleOffersViewData =
        IneligibleOffersViewData(
            categoryId = ineligibleOffer.categoryId,
            title = ineligibleOffer.title,
            description = ineligibleOffer.description,
            listTitle = ineligibleOffer.listTitle,
            products = ineligibleOffer.products.mapIndexed { index, offer ->
                if (index < MAX_PRODUCTS) mapOffer(offer) else null
            }.filterNotNull().appendFooter(ineligibleOffer.totalProductCount, ineligibleOffer.viewAllCta),
            totalProductCount = ineligibleOffer.totalProductCount,
            cta = ineligibleOffer.cta?.let(ctaViewDataMapper::toCtaViewData),
            viewAllCta = ineligibleOffer.viewAllCta?.let(::mapFooter),
        )

    /**
     * Adds the footer in place at the end, and only when a CTA exists and there are more products
     * than the carousel holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <E> List<E>.appendFooter(
        totalProductCount: Int,
        viewAllCta: ViewAllCtaData?,
    ) = (this as MutableList<IneligibleOfferCarouselViewData>).apply {
        if (viewAllCta != null && totalProductCount > MAX_PRODUCTS) {
            add(size, mapFooter(viewAllCta))
        }
    }

    // Keeps the insert position ahead of a cross-sell that sits directly before it
    private fun adjustInsertIndex(
        componentsList: List<ViewData>,
        index: Int,
    ): Int =
        if (componentsList[index - 1] is CrossSellItemViewData) index - 1 else index

    /**
     * Returns a position in componentsList for the carousel, or null when the carousel should not
     * be shown.
     */
    fun findInsertIndex(
        componentsList: List<ViewData>,
        listOfCategories: List<CategoryViewData>,
        ineligibleOffer: IneligibleOffersData,
    ): Int? =
        if (ineligibleOffer.categoryId == UNCATEGORISED_CATEGORY_ID) {
            componentsList.size
        } else {
            val categoryElement: CategoryViewData? =
                listOfCategories.find { it.id == ineligibleOffer.categoryId }
            if (categoryElement != null) {
                val categoryIndex = listOfCategories.indexOf(categoryElement)

                // For the last category, the section runs to the end of the list.
                if (categoryIndex == listOfCategories.size - 1) {
                    adjustInsertIndex(
                        componentsList,
                        componentsList.size,
                    )
                } else {
                    // The next category's header marks where this category's items end; for
                    // example, headers A at 0 and B at 3 give index 3 for A.
                    val result = listOfCategories[categoryIndex + 1]
                    adjustInsertIndex(
                        componentsList,
                        componentsList.indexOf(result),
                    )
                }
            } else {
                ineligibleOffersAnalytics.trackUnmatchedCategory(ineligibleOffer.categoryId)
                null
            }
        }

    /**
     * Only the subtitle's title text and the image URL are kept from the nested product fields.
     */
    private fun mapOffer(product: ProductData): IneligibleOfferViewData {
        return IneligibleOfferViewData(
            identifier = product.offerId.hashCode().toLong(),
            offerId = product.offerId,
            path = product.detailsUrl,
            productId = product.productId,
            title = product.title,
            subtitle = product.subtitle?.title,
            imageUrl = product.image.url,
        )
    }

    /**
     * Every footer gets the same identifier, taken from the hash of its class.
     */
    private fun mapFooter(viewAllCta: ViewAllCtaData): ViewAllCtaViewData {
        return ViewAllCtaViewData(
            identifier = ViewAllCtaViewData::class.hashCode().toLong(),
            label = viewAllCta.label,
            labelWithCount = viewAllCta.labelWithCount,
            url = viewAllCta.url,
        )
    }

    companion object {
        private const val MAX_PRODUCTS = 6
        private const val UNCATEGORISED_CATEGORY_ID = "UNCATEGORISED"
    }
}
