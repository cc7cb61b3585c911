/*
 * Renders a lender row with its name, its account count and a logo loaded by Glide, and forwards
 * taps as the lender name and the content id. Loading starts in bindViewHolder, and onViewRecycled
 * clears the request on the logo view, so each bind is paired with a clear.
 */
package com.zaltelor.mobile.resolve.lenders.adapters

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.lenders.R
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderItem
import kotlinx.android.synthetic.main.item_lender.*

class LenderDelegate(
        private val onLenderClick: ((String, String) -> Unit)?
) : AdapterDelegate<LenderItem, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is LenderItem
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: LenderItem, position: Int) {
        holder.lenderName.text = model.lenderName
        holder.numberOfAccounts.text = model.numberOfAccounts

        // DiskCacheStrategy.ALL keeps both the fetched and the resized logo on disk, and
        // default_card is shown until the load finishes.
        with(holder.itemView.context) {
            Glide.with(this)
                    .load(model.logoUrl)
                    .placeholder(R.drawable.default_card)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.logo)
        }

        holder.itemView.setOnClickListener {
            onLenderClick?.invoke(model.lenderName, model.contentId)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(R.layout.item_lender)
        return ItemViewHolder(view)
    }

    // Clearing stops a pending load for the previous lender from landing in a reused view and
    // releases the image.
    override fun onViewRecycled(holder: ItemViewHolder) {
        Glide.with(holder.itemView.context)
                .clear(holder.logo)
    }
}
