/*
 * Binds an IneligibleProductComponentViewData row in an adapter-delegate list, accepting any item
 * of that type. The title and description are copied into the row, and an optional call-to-action
 * button is shown or hidden. Taps on that button are reported through the constructor's listener
 * with the action's url, its type and its title, which may be null.
 */
package com.zaltelor.mobile.offers.details.presentation.view

import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.special.Overline
import com.zaltelor.mobile.offers.details.presentation.data.IneligibleProductComponentViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

class IneligibleOffersDelegate(
    private val listener: (url: String, type: CtaType, title: String?) -> Unit
) :
    AdapterDelegate<IneligibleProductComponentViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is IneligibleProductComponentViewData
    override fun bindViewHolder(holder: ItemViewHolder, model: IneligibleProductComponentViewData, position: Int) {
        (holder.containerView.findViewById<Overline>(ResourceIds.title)).text = model.title
        holder.containerView.findViewById<CSBody2>(ResourceIds.description).text = model.description
        // The button is hidden when there is no action, and its text is only replaced when the
        // action carries a title.
        holder.containerView.findViewById<CSTertiaryButton>(ResourceIds.cta).setVisibleOrGone(model.cta != null)
        model.cta?.title?.let {
            holder.containerView.findViewById<CSTertiaryButton>(ResourceIds.cta).setText(it)
        }
        // The click handler is reassigned on every bind and reads model.cta at tap time, so a
        // recycled row reports the model it was last bound to. With no action, a tap does nothing.
        holder.containerView.findViewById<CSTertiaryButton>(ResourceIds.cta).setOnClickListener {
            model.cta?.let {
                listener(
                    it.url,
                    it.ctaType,
                    it.title
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder = ItemViewHolder(
        parent.inflateView(LayoutResources.item_ineligible_offers_component)
    )
}
