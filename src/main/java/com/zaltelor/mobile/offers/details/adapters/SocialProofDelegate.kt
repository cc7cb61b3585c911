/*
 * Shows SocialProofApplyViewData in a view inflated from item_social_proof_apply. It sets the
 * card's background colour, loads an icon from a URL with Glide, and renders markdown text through
 * the Markwon instance passed in. It uses ItemViewHolder and finds each child view by id on every
 * bind rather than casting to a custom view class.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.crossFade
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.details.presentation.data.SocialProofApplyViewData
import io.noties.markwon.Markwon

internal class SocialProofDelegate(private val markdown: Markwon) : AdapterDelegate<SocialProofApplyViewData, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: SocialProofApplyViewData, position: Int) {
        // The inflated layout must contain a CardView with id backgroundCard, and it is looked up
        // again on each bind.
        holder.containerView.findViewById<CardView>(R.id.backgroundCard).setCardBackgroundColor(model.backgroundColor)

        // Glide ties the request to the holder's context, applies crossFade to the request and
        // then loads the icon URL into the icon ImageView.
        Glide.with(holder.context)
            .load(model.iconUrl)
            .apply { crossFade() }
            .into(holder.containerView.findViewById<ImageView>(R.id.icon))

        // Markwon parses richText and sets the rendered result on the socialProofText view.
        markdown.setMarkdown(holder.containerView.findViewById<CSBody2>(R.id.socialProofText), model.richText)
    }

    /**
     * Inflates the layout under the parent and wraps it in an ItemViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(R.layout.item_social_proof_apply))

    /**
     * Matches by type only, and the position is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is SocialProofApplyViewData
}
