/*
 * Shows the "view all" item for ViewAllCtaViewData using an ItemViewHolder inflated from
 * offers_ineligible_carousel_view_all_item. Each bind sets the caption text and attaches the same
 * click action to both the icon and the caption. That action passes the model's url and label to
 * clickListener.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import android.widget.ImageView
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.special.CSCaption
import com.zaltelor.mobile.offers.viewdata.ViewAllCtaViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

internal class ViewAllAdapterDelegate(
    private val clickListener: (url: String, title: String) -> Unit
) : AdapterDelegate<ViewAllCtaViewData, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int) = data is ViewAllCtaViewData

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ViewAllCtaViewData,
        position: Int
    ) {
        // labelWithCount is used both as the visible text and as the title passed on a click.
        holder.containerView.findViewById<CSCaption>(ResourceIds.viewAllText)
            .apply {
                text = model.labelWithCount
            }

        // The listeners are reattached on every bind so their lambdas capture the current model; a
        // recycled holder therefore reports the row it now shows.
        holder.containerView.findViewById<ImageView>(ResourceIds.viewAllIcon)
            .setOnClickListener {
                dispatchClick(model)
            }

        holder.containerView.findViewById<CSCaption>(ResourceIds.viewAllText)
            .setOnClickListener {
                dispatchClick(model)
            }
    }

    override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(
        parent.inflateView(LayoutResources.offers_ineligible_carousel_view_all_item)
    )

    /**
     * Sends (url, labelWithCount) to the listener, so the title it receives is the same text the
     * caption displays.
     */
    private fun dispatchClick(model: ViewAllCtaViewData) = clickListener(model.url, model.labelWithCount)
}
