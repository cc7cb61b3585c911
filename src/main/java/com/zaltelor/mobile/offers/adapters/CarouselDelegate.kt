/*
 * Binds a row that shows one category of ineligible offers as a titled carousel that scrolls
 * sideways, with an optional CTA, an optional list title and a header view-all link.
 * createViewHolder inflates the row once and gives it a nested DelegateAdapter; that adapter's
 * product and view-all delegates forward clicks to the constructor listeners. bindViewHolder fills
 * the text views and pushes the model's products into the nested adapter. The category id and the
 * capped visible count are stored as a view tag on each bound holder, so the nested click lambdas,
 * which are built before any bind, read the values of that holder's latest bind when a click
 * happens.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.design.text.heading.CSHeading4
import com.zaltelor.mobile.design.text.special.CSLink
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.analytics.OfferAnalytics.CtaProperty
import com.zaltelor.mobile.offers.results.presentation.data.IneligibleOfferCarouselViewData
import com.zaltelor.mobile.offers.viewdata.IneligibleOffersViewData

/**
 * Each view holder keeps the categoryId and visibleCount of its own bind for the nested
 * callbacks, so clicks report the values of the carousel that was tapped.
 */
class CarouselDelegate(
    private val ineligibleProductClickedListener: (Int, String, String, Int, String, String) -> Unit,
    private val ineligibleProductCtaClickedListener: (String, String, CtaType, String) -> Unit,
    private val viewAllIneligibleProductsClickedListener: (String, CtaProperty, String, String) -> Unit
) : AdapterDelegate<IneligibleOffersViewData, ItemViewHolder>() {

    /**
     * Builds the holder and its nested adapter together; the nested RecyclerView gets its layout
     * manager later, in bindViewHolder, not here.
     */
    override fun createViewHolder(
        parent: ViewGroup
    ): ItemViewHolder {
        val viewHolder = ItemViewHolder(
            parent.inflateView(
                R.layout.item_offers_ineligible,
                false
            )
        )

        // The nested adapter is built once per view holder; the lambdas read the categoryId and
        // visibleCount stored on this holder when a click happens, not when the holder is created.
        val delegatesManager = DelegateManager(
            IneligibleProductDelegate { position,
                                        productName,
                                        offerId,
                                        path ->
                val (boundCategoryId, boundVisibleCount) = boundValues(viewHolder)
                // The outer listener takes the product's position in the carousel, then category,
                // product name, capped count, offer id and path. Category and count come from the
                // holder's tag and not from the delegate fields, because the latest bind of any
                // row overwrites those fields.
                ineligibleProductClickedListener(
                    position,
                    boundCategoryId,
                    productName,
                    boundVisibleCount,
                    offerId,
                    path
                )
            },
            ViewAllAdapterDelegate { destinationUrl, ctaCopy ->
                viewAllIneligibleProductsClickedListener(
                    destinationUrl,
                    CtaProperty.CAROUSEL_END_VIEW_ALL_ITEM,
                    ctaCopy,
                    boundValues(viewHolder).first
                )
            }
        )
        // The nested adapter is attached once here; bindViewHolder later casts it back to
        // DelegateAdapter and replaces its items, so it must be set before the first bind.
        viewHolder.containerView.findViewById<RecyclerView>(R.id.carouselRecyclerView).apply {
            adapter = DelegateAdapter(delegatesManager)
        }

        return viewHolder
    }

    override fun isSuitable(
        data: Any,
        position: Int
    ): Boolean {
        // Matches any IneligibleOffersViewData, whatever its position.
        return (data as? IneligibleOffersViewData) != null
    }

    /**
     * Reads the (categoryId, visibleCount) pair that bindViewHolder writes under the
     * carouselRecyclerView id; the id is only used as a tag key here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun boundValues(holder: ItemViewHolder): Pair<String, Int> =
        holder.containerView.getTag(R.id.carouselRecyclerView) as Pair<String, Int>

    /**
     * Set on each bind and also stored on the bound holder for its nested clicks.
     */
    private lateinit var categoryId: String

    /**
     * Stays -1 until the first bind; after that it holds the count from the most recent bind of
     * any row.
     */
    private var visibleCount: Int = -1

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: IneligibleOffersViewData,
        position: Int
    ) {
        categoryId = model.categoryId
        // The carousel shows at most six products
        visibleCount = if (model.totalProductCount > 6) 6 else model.totalProductCount
        // The pair is keyed by the RecyclerView id so it stays apart from other tags on the row.
        // For example, a model with totalProductCount 9 stores (categoryId, 6), and one with 4
        // stores (categoryId, 4).
        holder.containerView.setTag(R.id.carouselRecyclerView, categoryId to visibleCount)

        holder.containerView.run {
            findViewById<CSHeading3>(R.id.carouselTitle).text = model.title
            findViewById<CSBody1>(R.id.carouselDescription).text = model.description
            findViewById<CSBody1>(R.id.ineligibleCta).apply {
                // Shown only when the CTA has a title; the click handler below checks model.cta
                // again and does nothing when it is null.
                setVisibleOrGone(model.cta?.title != null)
                model.cta?.title?.let {
                    text = model.cta.title
                }
                setOnClickListener {
                    model.cta?.let { cta ->
                        ineligibleProductCtaClickedListener(cta.url, cta.title, cta.ctaType, model.categoryId)
                    }
                }
            }
            findViewById<CSHeading4>(R.id.listTitle).apply {
                val listTitle = model.listTitle
                // Hidden for both null and empty titles; the text is written only when it is
                // non-null, so an empty title leaves the earlier text in a hidden view.
                setVisibleOrGone(!listTitle.isNullOrEmpty())
                if (listTitle != null) {
                    text = listTitle
                }
            }
            findViewById<CSLink>(R.id.viewAllCta).apply {
                // Shown only when there is a label and more than six products, that is, more than
                // the carousel shows; with exactly 6 products it stays hidden.
                setVisibleOrGone(
                    model.viewAllCta?.label != null && model.totalProductCount > 6
                )
                model.viewAllCta?.label?.let {
                    text = model.viewAllCta.label
                }
                setOnClickListener {
                    // Reports the header placement, while the nested view-all item reports
                    // CAROUSEL_END_VIEW_ALL_ITEM.
                    model.viewAllCta?.apply {
                        viewAllIneligibleProductsClickedListener(
                            url,
                            CtaProperty.CAROUSEL_HEADER_VIEW_ALL,
                            label,
                            model.categoryId
                        )
                    }
                }
            }
            findViewById<RecyclerView>(R.id.carouselRecyclerView).run {
                // A new horizontal LinearLayoutManager is set on every bind.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                (adapter as DelegateAdapter<IneligibleOfferCarouselViewData>).run {
                    setItems(model.products)
                    // The full product list is handed over, and then the whole nested list is
                    // redrawn.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
