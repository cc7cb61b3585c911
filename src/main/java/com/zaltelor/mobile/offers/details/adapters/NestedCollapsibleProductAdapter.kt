/*
 * Renders GroupComponentViewData as a heading above a vertical container that is rebuilt from
 * scratch on each bind. One ProductDetailsView is created per details item or link item. A details
 * row starts expanded when it has nothing to reveal and otherwise follows the model's isExpanded
 * flag. An ExpandListener writes later toggles back into that model item, so the next bind
 * restores them. Child views need a Context, which is captured in createViewHolder and used in
 * bindViewHolder.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.viewdata.LinkData
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.offers.details.presentation.data.ComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.DetailsComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.GroupComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.LinkComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.ProductDetailsView
import com.zaltelor.mobile.R.color as ColorResources
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

internal class NestedCollapsibleProductAdapter(
    private val onLinkClickedListener: (link: LinkData) -> Unit
) : AdapterDelegate<GroupComponentViewData, NestedProductViewHolder>() {

    /**
     * Set only by createViewHolder, so bindViewHolder needs at least one holder to have been
     * created first; it holds the context of the latest parent.
     */
    private lateinit var context: Context

    override fun isSuitable(data: Any, position: Int) = data is GroupComponentViewData

    override fun createViewHolder(parent: ViewGroup): NestedProductViewHolder {
        context = parent.context
        return NestedProductViewHolder(
            parent.inflateView(LayoutResources.offer_details_nested_collapsible_product_detail, false)
        )
    }

    override fun bindViewHolder(holder: NestedProductViewHolder, model: GroupComponentViewData, position: Int) {
        holder.containerView.findViewById<CSHeading2>(ResourceIds.headerText).text = model.title

        // Holders are reused across groups, so old child rows must be removed first; otherwise the
        // previous group's rows would stay and the new ones would be appended after them.
        holder.containerView
            .findViewById<LinearLayout>(ResourceIds.productDetailsDataNested)
            .removeAllViews()

        // Items that are neither DetailsComponentViewData nor LinkComponentViewData are skipped
        // without a view.
        model.items.forEach {
            when (it) {
                is DetailsComponentViewData -> {
                    val productDetailsViewContainer = holder.containerView
                        .findViewById<LinearLayout>(ResourceIds.productDetailsDataNested)

                    val productDetailsView = ProductDetailsView(context).apply {
                        setHeader(it.title, false, ColorResources.text_light, null, null)

                        setDescription(it.description)
                        setDetailData(it.detailData)
                        // The row is collapsed before the expansion choice below, so it starts
                        // from a known state.
                        collapse()
                        setHeaderRowImage(it.icon)

                        // Example: empty detailData, subtitle "", null description and null image
                        // give false, so the row is forced open; a subtitle of "x" alone would
                        // give true and use isExpanded.
                        if (!hasDisplayableContent(it)) {
                            expand()
                        } else {
                            setExpanded(it.isExpanded)
                        }

                        // The listener keeps a reference to this model item and changes its
                        // isExpanded field directly, which is how the state survives the container
                        // being rebuilt.
                        setExpandListener(ExpandListener(it))
                    }
                    productDetailsViewContainer.addView(productDetailsView)
                }
                is LinkComponentViewData -> {
                    val productDetailsViewContainer = holder.containerView
                        .findViewById<LinearLayout>(ResourceIds.productDetailsDataNested)

                    val productDetailsView = ProductDetailsView(context).apply {
                        // Link rows hand over the URL and the click listener, unlike details rows,
                        // which pass null for both.
                        setHeader(it.title, false, ColorResources.text_light, it.linkUrl, onLinkClickedListener)

                        setDescription(null)
                        collapse()
                        setHeaderRowImage(it.icon)
                        // Link rows always end expanded, since there is no content to toggle.
                        expand()
                    }
                    productDetailsViewContainer.addView(productDetailsView)
                }
                else -> Unit
            }
        }
    }

    /**
     * True if any of the four fields has content. subtitle and image count here even though this
     * adapter never sets them on the row.
     */
    private fun hasDisplayableContent(item: DetailsComponentViewData): Boolean {
        return item.detailData.isNotEmpty() ||
                !item.subtitle.isNullOrEmpty() ||
                !item.description.isNullOrEmpty() ||
                item.image != null
    }

    /**
     * Each event assumes the item is an DetailsComponentViewData; it is only attached to such
     * items here.
     */
    class ExpandListener constructor(
        private val item: ComponentViewData
    ) : ExpandingHeaderView.ExpansionListener {
        override fun onExpanded(view: ExpandingHeaderView) {
            (item as DetailsComponentViewData).isExpanded = true
        }

        override fun onCollapsed(view: ExpandingHeaderView) {
            (item as DetailsComponentViewData).isExpanded = false
        }
    }
}
