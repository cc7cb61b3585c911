/*
 * Binds OtherDetailItemViewData rows into OtherDetailViewHolder, which owns click handling and a
 * cache of child views. createViewHolder hands clickListener to the holder once. bindViewHolder
 * records the model as boundItem so later taps report it, sets the title and description, and
 * loads the icon with Glide.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.model.OtherDetailItemViewData

internal class OtherDetailDelegate(
    private val clickListener: (OtherDetailItemViewData) -> Unit,
) : AdapterDelegate<OtherDetailItemViewData, OtherDetailViewHolder>() {

    override fun bindViewHolder(
        holder: OtherDetailViewHolder,
        model: OtherDetailItemViewData,
        position: Int
    ) {
        // This must be set before any tap, since the holder's click listener reads this lateinit
        // property.
        holder.boundItem = model
        (holder.findCachedView(R.id.titleTextView) as TextView).run {
            text = model.title
        }
        (holder.findCachedView(R.id.descriptionTextView) as TextView).run {
            text = model.description
        }
        Glide.with(holder.containerView.context).apply {
            // Clearing first cancels any load started for this view by an earlier bind, so an old
            // icon cannot arrive after the new request.
            clear(holder.findCachedView(R.id.iconImageView) as ImageView)
            load(model.icon)
                .into(holder.findCachedView(R.id.iconImageView) as ImageView)
        }
    }

    override fun createViewHolder(parent: ViewGroup): OtherDetailViewHolder {
        return OtherDetailViewHolder(
            parent.inflateView(
                R.layout.item_other_detail,
                attachToRoot = false
            ),
            clickListener,
        )
    }

    override fun isSuitable(any: Any, position: Int): Boolean {
        return any is OtherDetailItemViewData
    }
}
