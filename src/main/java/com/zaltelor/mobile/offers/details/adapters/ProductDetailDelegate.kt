/*
 * Fills a ProductDetailView from DetailsComponentV2ViewData by passing the title, subtitle,
 * description, detail data and image through the view's setter methods in a single bind. The
 * delegate takes no callbacks.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.DetailsComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.view.ProductDetailView

internal class ProductDetailDelegate() : AdapterDelegate<DetailsComponentV2ViewData, BaseViewHolder>() {

    /**
     * Matches by type only, and the position is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is DetailsComponentV2ViewData

    /**
     * Casts itemView to the ProductDetailView that createViewHolder creates, then calls all five
     * setters with this model's values on each bind.
     */
    override fun bindViewHolder(holder: BaseViewHolder, model: DetailsComponentV2ViewData, position: Int) {
        (holder.itemView as ProductDetailView).apply {
            setHeader(model.title)
            setSubtitle(model.subtitle)
            setDescription(model.description)
            setProductDetails(model.detailData)
            setHeroImage(model.image)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        ProductDetailView(parent.context)
    )
}
