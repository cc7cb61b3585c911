/*
 * Shows OffersDetailsOfferComponentV2ViewData in a DeltaOfferView by copying its title,
 * description and icon onto the view's properties on each bind. The delegate wires no click
 * handling, so it takes no callbacks.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.OffersDetailsOfferComponentV2ViewData
import com.zaltelor.mobile.offers.details.presentation.view.DeltaOfferView

internal class DeltaOfferDelegate() :
    AdapterDelegate<OffersDetailsOfferComponentV2ViewData, BaseViewHolder>() {

    /**
     * Matches by type only, and the position is unused.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is OffersDetailsOfferComponentV2ViewData

    override fun bindViewHolder(
        holder: BaseViewHolder,
        model: OffersDetailsOfferComponentV2ViewData,
        position: Int
    ) {
        // The cast holds because createViewHolder only ever creates DeltaOfferView instances.
        val itemView = holder.itemView as DeltaOfferView
        itemView.title = model.title
        itemView.description = model.description
        itemView.icon = model.icon
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        DeltaOfferView(parent.context)
    )
}
