/*
 * Adapter delegate that renders a next best action card. createViewHolder inflates the card
 * layout. bindViewHolder loads the image with Glide and fills in the title, description and call
 * to action, whose click reports six values to the constructor's listener. onViewRecycled cancels
 * the image load, so a recycled row does not show a stale picture.
 */
package com.zaltelor.mobile.b0.nextbestactions.view

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.design.text.heading.CSHeading4
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.nextbestaction.viewdata.CardViewData
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

class NextBestActionCardDelegate(
    private val ctaListener: (String, String, String, CtaType, Int, Int) -> Unit
) : AdapterDelegate<CardViewData, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: CardViewData, position: Int) {
        // The cross fade is applied to the request builder before into, so it affects only this
        // load.
        Glide.with(holder.context)
            .load(model.imageUrl)
            .also { it.crossFade() }
            .into(holder.containerView.findViewById<ImageView>(ResourceIds.cardIcon))

        holder.containerView.findViewById<CSHeading3>(ResourceIds.cardTitle).apply {
            text = model.title
        }
        holder.containerView.findViewById<CSBody2>(ResourceIds.cardDescription).apply {
            text = model.description
        }
        holder.containerView.findViewById<CSHeading4>(ResourceIds.cardCta).apply {
            text = model.cta.title
            // The click listener captures the model bound at this time. Binding the same view to
            // another card replaces the listener, so clicks always report the current card.
            setOnClickListener {
                ctaListener(
                    model.cta.url, "next_best_action",
                    model.cta.title, model.cta.ctaType, model.ctaSectionPosition, model.ctaRowPosition)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(LayoutResources.next_best_actions_card))
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        // Clearing the target cancels any pending request, so a slow load for an old card cannot
        // land in the reused view.
        Glide.with(holder.context).clear(holder.containerView.findViewById<ImageView>(ResourceIds.cardIcon))
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        // The adapter picks this delegate by type alone, so any CardViewData item, at any
        // position, gets this layout.
        return data is CardViewData
    }
}
