/*
 * Assembles the results screen into one or more lists of view items. There is one section per
 * toggle option, or a single section when there is no toggle. Each section starts with optional
 * toggle and explanation rows, followed by category headers and product rows. New cross-sells,
 * ineligible-offer carousels and the in-app review prompt are then inserted into the category part
 * in that order. Uncategorised cross-sells are finally lifted to the top.
 */
package com.zaltelor.mobile.offers.results.mapper

import com.zaltelor.mobile.offers.action.ProductType
import com.zaltelor.mobile.filter.model.CategoryData
import com.zaltelor.mobile.filter.model.CrossSellData
import com.zaltelor.mobile.filter.model.IneligibleOffersData
import com.zaltelor.mobile.filter.model.MetaDataData
import com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker
import com.zaltelor.mobile.offers.viewdata.CategoryViewData
import com.zaltelor.mobile.offers.viewdata.CrossSellItemViewData
import com.zaltelor.mobile.offers.viewdata.EchoItemDividerViewData
import com.zaltelor.mobile.offers.viewdata.InAppReviewItem
import com.zaltelor.mobile.offers.viewdata.ViewData
import com.zaltelor.mobile.i.reminder.ReminderStore
import kotlin.math.min

class ResultsComponentBuilder(
    private val categoryMapper: CategoryMapper,
    private val explanationMapper: ExplanationMapper,
    private val resultItemMapper: ProductViewDataMapper,
    private val errorMapper: EmptyStateMapper,
    private val crossSellMapper: CrossSellMapper,
    private val ineligibleOffersMapper: IneligibleOffersMapper,
    private val inAppReviewManager: ReminderStore,
    private val crossSellManager: CrossSellTracker

) {

    private fun addInAppReview(list: MutableList<ViewData>): MutableList<ViewData> {
        with(list) {
            if (inAppReviewManager.isEnabled) {
                // The prompt goes fourth, or last when there are fewer than three items; for
                // example, a list of size 2 puts it at index 2.
                add(min(size, 3), InAppReviewItem())
            }
        }

        return list
    }

    private fun insertIneligibleOffers(
        list: MutableList<ViewData>,
        ineligibleOffers: List<IneligibleOffersData>?,
    ): MutableList<ViewData> {
        // Category headers are collected once, on first use, while positions are still looked up
        // in the live, growing list.
        val categories by lazy {
            list.filterIsInstance<CategoryViewData>()
        }
        ineligibleOffers?.forEach { ineligibleOffer ->
            ineligibleOffersMapper.findInsertIndex(
                componentsList = list,
                listOfCategories = categories,
                ineligibleOffer = ineligibleOffer,
            )?.let { index ->
                list.add(index, ineligibleOffersMapper.mapIneligibleOffers(ineligibleOffer))
            }
        }
        return list
    }

    // Cross-sells without a category move to the top, the rest keep their order
    private fun sortCrossSellFirst(list: List<ViewData>) = list.sortedWith { o1, o2 ->
        compareValues((o2 as? CrossSellItemViewData)?.categoryId?.isBlank() ?: false, (o1 as? CrossSellItemViewData)?.categoryId?.isBlank() ?: false)
    }.toMutableList()

    /**
     * Only cross-sells that the tracker reports as new for this vertical are added. A cross-sell
     * is dropped when its category is not in the list and its categoryId is not blank.
     */
    private fun insertCrossSells(
        list: MutableList<ViewData>,
        crossSellData: List<CrossSellData>?,
        fpbCategory: String,
    ): MutableList<ViewData> {
        val categories by lazy {
            list.filterIsInstance<CategoryViewData>()
        }
        crossSellData?.forEach { crossSell ->
            if (crossSellManager.isNewCrossSell(fpbCategory, crossSell.id)) {
                val categoryId = categories.find { it.id == crossSell.categoryId }?.let {
                    val index = list.indexOf(it)
                    // The position is the item's offset after its category header, capped at the
                    // list end; for example, a header at 4 with index 2 gives 7.
                    list.add(
                        min(index + 1 + crossSell.index, list.size),
                        crossSellMapper.mapCrossSell(crossSell),
                    )
                }
                // categoryId is non-null only when a matching header was found, so only unmatched
                // cross-sells with a blank category go to the top.
                if (categoryId == null && crossSell.categoryId.isBlank()) {
                    list.add(0, crossSellMapper.mapCrossSell(crossSell))
                }
            }
        }
        return list
    }

    private fun assembleComponents(
        list: MutableList<ViewData>,
        crossSellData: List<CrossSellData>?,
        fpbCategory: String,
        ineligibleOffers: List<IneligibleOffersData>?,
    ) = list.also {
        // Cross-sells go in first so that findInsertIndex can step ahead of them, and the review
        // prompt goes in last so its position counts everything inserted before it.
        insertCrossSells(it, crossSellData, fpbCategory)
        insertIneligibleOffers(it, ineligibleOffers)
        addInAppReview(it)
    }

    private fun buildResultItems(
        category: CategoryData,
    ): List<ViewData> {
        val items = mutableListOf<ViewData>()
        categoryMapper.mapCategory(category)?.let {
            items.add(it)
        }
        category.products.forEachIndexed { index, product ->
            items.add(resultItemMapper.mapProduct(product))
            // Each echo product is followed by a divider, which is flagged as ending the category
            // when the product is the category's last.
            if (product.productType == ProductType.PRODUCT_ECHO) {
                val isEndOfCategory = index == category.products.size - 1
                items.add(EchoItemDividerViewData(isEndOfCategory = isEndOfCategory))
            }
        }
        return items
    }

    fun buildResultSections(
        results: List<CategoryData>,
        metaData: MetaDataData,
        crossSellData: List<CrossSellData>?,
        ineligibleOffers: List<IneligibleOffersData>?,
    ): List<List<ViewData>> {
        // Empty results are an error state: the empty-state mapper builds the exception that is
        // thrown, using the cross-sells.
        if (results.isEmpty()) {
            throw errorMapper.buildEmptyState(metaData, crossSellData)
        }
        val explanationItem = explanationMapper.mapExplanation(metaData.explanation)
        return metaData.toggle?.options?.map { toggleOption ->
            val list = mutableListOf<ViewData>().apply {
                var offset = 0
                // The toggle row takes position 0 and pushes the explanation to 1; without a
                // titled toggle, the explanation sits at 0.
                explanationMapper.mapToggleOption(toggleOption)?.let { toggleItem ->
                    this.add(offset, toggleItem)
                    offset = 1
                }
                explanationItem?.let {
                    this.add(offset, it)
                }
                // Categories follow the option's id order, and ids missing from the results add
                // nothing.
                val components = toggleOption.categories.flatMap {
                    results.filter { categoryData ->
                        categoryData.id == it
                    }
                }.fold(mutableListOf<ViewData>()) { acc, curr ->
                    acc.apply { addAll(buildResultItems(curr)) }
                }

                // Insertions run on the category part alone, so their indices ignore the toggle
                // and explanation rows placed ahead of it.
                assembleComponents(
                    list = components,
                    crossSellData = crossSellData,
                    fpbCategory = metaData.vertical.overseerVerticalId,
                    ineligibleOffers = ineligibleOffers,
                )
                addAll(components)
            }
            // The sort also moves uncategorised cross-sells above the toggle and explanation rows.
            sortCrossSellFirst(list)
        } ?: mutableListOf<ViewData>().apply {
            explanationItem?.let {
                this.add(0, it)
            }

            val components = results.fold(mutableListOf<ViewData>()) { acc, curr ->
                acc.apply { addAll(buildResultItems(curr)) }
            }
            assembleComponents(
                list = components,
                crossSellData = crossSellData,
                fpbCategory = metaData.vertical.overseerVerticalId,
                ineligibleOffers = ineligibleOffers,
            )

            addAll(components)
        }.let { listOf(sortCrossSellFirst(it)) }
    }
}
