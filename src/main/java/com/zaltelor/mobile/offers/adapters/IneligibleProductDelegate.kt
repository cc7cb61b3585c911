/*
 * Binds one product card inside an ineligible-offers carousel: title, subtitle, an image loaded
 * from a URL through Glide, and a click on the whole card. The click reports the card's position
 * along with its title, offer id and path. When the card is recycled, the Glide request on its
 * image is cleared so that a late load cannot land in a reused view.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.IneligibleOfferViewData
import com.makeramen.roundedimageview.RoundedImageView

class IneligibleProductDelegate(
    private val ineligibleProductClickedListener: (Int, String, String, String) -> Unit
) : AdapterDelegate<IneligibleOfferViewData, ItemViewHolder>() {

    override fun createViewHolder(
        parent: ViewGroup
    ): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                R.layout.offers_ineligible_carousel_product_item,
                false
            )
        )
    }

    override fun isSuitable(
        data: Any,
        position: Int
    ): Boolean {
        return (data as? IneligibleOfferViewData) != null
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: IneligibleOfferViewData,
        position: Int
    ) {
        holder.containerView.run {
            findViewById<CSHeading3>(R.id.productTitle).text = model.title
            findViewById<CSBody2>(R.id.productSubtitle).text = model.subtitle
            // The load is tied to the holder's context, and into() replaces any earlier request on
            // the same image view.
            Glide.with(holder.context).load(model.imageUrl).into(
                findViewById<RoundedImageView>(
                    R.id.ineligibleProductImage
                )
            )
            // position is the adapter position passed to this bind and captured in the lambda; the
            // listener receives position, title, offerId and path in that order.
            findViewById<ConstraintLayout>(R.id.ineligibleItemHolder).setOnClickListener {
                ineligibleProductClickedListener(position, model.title, model.offerId, model.path)
            }
        }
    }

    /**
     * Calls super first, then clears the image view so its pending request and loaded image are
     * released before the holder is bound again.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        Glide.with(holder.itemView.context).clear(
            holder.containerView.findViewById<RoundedImageView>(R.id.ineligibleProductImage)
        )
    }
}
