/*
 * Adapter delegate that takes FeatureListWithDescriptionViewData items, inflates
 * item_additional_info_logo_list and fills the PartnerInfoLogoLabelView inside it with the model's
 * image URL, description and title. createViewHolder only inflates the layout. bindViewHolder
 * looks the view up again on each bind and keeps no state between binds.
 */
package com.zaltelor.mobile.partnerinfo.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.offers.details.presentation.data.FeatureListWithDescriptionViewData
import com.zaltelor.mobile.offers.details.presentation.view.PartnerInfoLogoLabelView
import com.zaltelor.mobile.partnerinfo.R

class FeatureListDescriptionDelegate : AdapterDelegate<FeatureListWithDescriptionViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is FeatureListWithDescriptionViewData
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: FeatureListWithDescriptionViewData,
        position: Int
    ) {
        // The model's description goes into labelText and its title into titleText. The lookup
        // runs on every bind because the holder caches no view reference.
        holder.containerView.findViewById<PartnerInfoLogoLabelView>(R.id.logoLabelView).bindContent(
            logoUrl = model.imageUrl,
            labelText = model.description,
            titleText = model.title
        )
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return parent.inflateView(R.layout.item_additional_info_logo_list).let {
            ItemViewHolder(it)
        }
    }
}
