/*
 * Displays an offers call-to-action card whose title, description and remote image come from
 * OffersCtaViewData. Glide loads the image into the icon view. The whole card is clickable and
 * passes the model's deeplink string to onCtaClicked.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.model.OffersCtaViewData

internal class OffersCtaDelegate(
    private val onCtaClicked: (String) -> Unit
) : AdapterDelegate<OffersCtaViewData, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: OffersCtaViewData, position: Int) {
        holder.containerView.apply {
            findViewById<TextView>(R.id.titleTextView)!!.text = model.title
            findViewById<TextView>(R.id.descriptionTextView)!!.text = model.description

            // Glide is bound to the holder's context, so the request follows that context's
            // lifecycle.
            Glide.with(holder.context)
                .load(model.image)
                .into(findViewById<ImageView>(R.id.iconImageView)!!)

            // The listener sits on the card root and is reassigned on each bind, so it sends the
            // deeplink of the model now shown.
            setOnClickListener {
                onCtaClicked(model.deeplink)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                R.layout.item_report_offers_cta,
                attachToRoot = false
            )
        )
    }

    override fun isSuitable(any: Any, position: Int): Boolean {
        return any is OffersCtaViewData
    }
}
