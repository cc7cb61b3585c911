/*
 * Renders OffersDetailsOfferComponentViewData in an OfferItemView by copying its title, subtitle
 * and description onto the view on every bind. No callbacks are involved, so the delegate has an
 * empty constructor.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.offers.details.presentation.data.OffersDetailsOfferComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.OfferItemView

internal class OfferDelegate() :
    AdapterDelegate<OffersDetailsOfferComponentViewData, BaseViewHolder>() {

    /**
     * Matches by type only, and the position is unused.
     */
    override fun isSuitable(data: Any, position: Int): Boolean =
        data is OffersDetailsOfferComponentViewData

    override fun bindViewHolder(holder: BaseViewHolder, model: OffersDetailsOfferComponentViewData, position: Int) {
        // The cast relies on createViewHolder having created an OfferItemView.
        val itemView = holder.itemView as OfferItemView
        itemView.title = model.title
        itemView.subtitle = model.subtitle
        itemView.description = model.description
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(
        OfferItemView(parent.context)
    )
}
