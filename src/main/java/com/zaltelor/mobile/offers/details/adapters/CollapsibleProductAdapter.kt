/*
 * Shows a LinkComponentViewData item as a ProductDetailsView built in code. Creation clears the
 * subtitle, description and hero image and expands the view, once per holder. Binding then sets
 * only the header and its row image, so those creation settings stay for the holder's whole life.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.offers.viewdata.LinkData
import com.zaltelor.mobile.offers.details.presentation.data.LinkComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.ProductDetailsView
import com.zaltelor.mobile.R.color as ColorResources

/**
 * Displays a link component as a single product row without expandable children.
 */
internal class CollapsibleProductAdapter(
    private val onLinkClickedListener: (link: LinkData) -> Unit
) : AdapterDelegate<LinkComponentViewData, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is LinkComponentViewData

    /**
     * Done in createViewHolder rather than on bind because none of these values depends on the
     * model.
     */
    override fun createViewHolder(parent: ViewGroup) = BaseViewHolder(ProductDetailsView(parent.context)).apply {
        with(itemView as ProductDetailsView) {
            setSubtitle(null)
            setDescription(null)
            setHeroImage(null)
            expand()
        }
    }

    override fun bindViewHolder(holder: BaseViewHolder, model: LinkComponentViewData, position: Int) {
        with(holder.itemView as ProductDetailsView) {
            // Hands over the link URL and this adapter's listener with dark text and the true
            // flag; the nested adapter uses the same call with false and light text.
            setHeader(model.title, true, ColorResources.text_dark, model.linkUrl, onLinkClickedListener)
            setHeaderRowImage(model.icon)
        }
    }
}
