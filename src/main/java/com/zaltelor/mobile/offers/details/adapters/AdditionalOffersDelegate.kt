/*
 * Binds one additional-offer row in a list: it fills the title and description text, loads the
 * optional icon with Glide, then adjusts two layout margins from the model. The title's top margin
 * depends on whether the icon ended up visible, so the visibility step must run before the margin
 * step. The divider's start margin depends on fullWidthDivider. createViewHolder inflates the row
 * layout, and isSuitable routes any AdditionalOffersComponentViewData here whatever its position.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalOffersComponentViewData

internal class AdditionalOffersDelegate : AdapterDelegate<AdditionalOffersComponentViewData, ItemViewHolder>() {

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: AdditionalOffersComponentViewData,
        position: Int
    ) {

        with(holder) {
            containerView.findViewById<TextView>(R.id.additionalOffersTitle).text = model.title
            containerView.findViewById<TextView>(R.id.additionalOffersDescription).text =
                model.description
            Glide.with(holder.context)
                .load(model.icon)
                .into(containerView.findViewById<ImageView>(R.id.additionalOfferIcon))
            // A null icon hides the image view with GONE, which the margin check below reads back
            // through isGone.
            containerView.findViewById<ImageView>(R.id.additionalOfferIcon)
                .setVisibleOrGone(model.icon != null)
            // The cast assumes the title sits directly in a ConstraintLayout; any other parent
            // makes it throw ClassCastException.
            val headerParams = containerView.findViewById<TextView>(R.id.additionalOffersTitle).layoutParams as ConstraintLayout.LayoutParams

            // Both branches set the top margin, so a recycled row never keeps the value from its
            // previous item: 24dp without an icon, 16dp with one.
            if (containerView.findViewById<ImageView>(R.id.additionalOfferIcon).isGone) {
                holder.context.resources.getDimensionPixelSize(R.dimen.view_margin_24dp).also {
                    headerParams.setMargins(headerParams.leftMargin, it, headerParams.rightMargin, headerParams.bottomMargin)
                }
            } else {
                holder.context.resources.getDimensionPixelSize(R.dimen.view_margin_16dp).also {
                    headerParams.setMargins(headerParams.leftMargin, it, headerParams.rightMargin, headerParams.bottomMargin)
                }
            }

            // Assigning the layout params back requests a new layout, so the changed margin takes
            // effect.
            containerView.findViewById<TextView>(R.id.additionalOffersTitle).layoutParams = headerParams

            val params = holder.itemView.findViewById<View>(R.id.divider).layoutParams as ConstraintLayout.LayoutParams
            if (model.fullWidthDivider) {
                params.setMargins(0, 0, 0, 0)
                holder.itemView.findViewById<View>(R.id.divider).layoutParams = params
            } else {
                params.setMargins(itemView.context.resources.getDimensionPixelSize(R.dimen.view_margin_16dp), 0, 0, 0)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(R.layout.item_additional_offers_component)
        )
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AdditionalOffersComponentViewData
    }
}
