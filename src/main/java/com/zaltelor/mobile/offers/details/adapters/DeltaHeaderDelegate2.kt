/*
 * Binds a header row for the additional-offers section: createViewHolder inflates the header
 * layout, isSuitable accepts only AdditionalOffersDeltaHeaderComponentViewData, and bindViewHolder
 * writes the model's headerText into the CSHeading2 view.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.details.presentation.data.AdditionalOffersDeltaHeaderComponentViewData

class DeltaHeaderDelegate2 : AdapterDelegate<AdditionalOffersDeltaHeaderComponentViewData, ItemViewHolder>() {

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: AdditionalOffersDeltaHeaderComponentViewData,
        position: Int
    ) {
        with(holder) {
            // The view is looked up by id on every bind and its text replaced, so no text from a
            // recycled row remains.
            this.containerView.findViewById<CSHeading2>(R.id.additionalDetailHeader).text = model.headerText
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(R.layout.item_additional_offers_delta_header)
        )
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AdditionalOffersDeltaHeaderComponentViewData
    }
}
