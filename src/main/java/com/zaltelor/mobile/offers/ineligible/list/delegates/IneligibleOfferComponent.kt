/*
 * Binds one product row: it loads the product image with Glide, sets the title and subtitle, and
 * makes the whole row clickable. A click passes the details path, category id, title, zero-based
 * position, category product count and offer id, in the same order that
 * IneligibleOffersListPresenter.onViewAllClicked takes them.
 */
package com.zaltelor.mobile.offers.ineligible.list.delegates

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleProductViewData
import com.makeramen.roundedimageview.RoundedImageView

internal class IneligibleOfferComponent(
    private val ineligibleProductClickedListener: (url: String, categoryId: String, productName: String, productPosition: Int, productCount: Int, offerId: String) -> Unit
) :
        AdapterDelegate<IneligibleProductViewData, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is IneligibleProductViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: IneligibleProductViewData, position: Int) {
        // Glide is tied to the holder's context, and each bind starts a new load into the reused
        // image view.
        Glide.with(holder.context)
            .load(model.imageUrl)
            .into(holder.containerView.findViewById<RoundedImageView>(R.id.ineligibleProductImage))

        val title = holder.containerView.findViewById<CSHeading3>(R.id.title)
        title.text = model.title

        val subtitle = holder.containerView.findViewById<CSBody2>(R.id.subtitle)
        // The subtitle can be null, because the mapper takes it from product.subtitle?.title.
        subtitle.text = model.subtitle

        // The listener is replaced on every bind, so a recycled row always reports the model it is
        // currently showing.
        holder.containerView.setOnClickListener { ineligibleProductClickedListener(
            model.detailsPath,
            model.categoryId,
            model.title,
            model.productPosition,
            model.productCount,
            model.offerId
        ) }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.ineligible_list_product))
    }
}
