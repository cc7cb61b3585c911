/*
 * Adapter delegate for PartnerInfoSubsectionIconLabelViewData that shows an optional title, an
 * optional description and one PartnerInfoView row per list entry. The last bound model is kept in
 * the item view's tag, so binding an equal model again leaves the existing rows alone.
 * onViewRecycled clears the rows and the tag together, so reuse of the holder starts from scratch.
 */
package com.zaltelor.mobile.partnerinfo.delegates

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoSubsectionIconLabelViewData
import com.zaltelor.mobile.offers.details.presentation.view.PartnerInfoView
import com.zaltelor.mobile.partnerinfo.R

class PartnerInfoIconListDelegate : AdapterDelegate<PartnerInfoSubsectionIconLabelViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is PartnerInfoSubsectionIconLabelViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: PartnerInfoSubsectionIconLabelViewData, position: Int) {
        // A null or differently typed tag casts to null, which counts as a different model.
        val itemModel = holder.itemView.tag as? PartnerInfoSubsectionIconLabelViewData

        holder.containerView.findViewById<CSHeading3>(R.id.title).apply {
            // Only null or empty titles are hidden. A whitespace title still shows.
            setVisibleOrGone(!model.title.isNullOrEmpty())
            text = model.title
        }
        holder.containerView.findViewById<CSBody1>(R.id.description).apply {
            setVisibleOrGone(!model.description.isNullOrEmpty())
            text = model.description
        }

        // The list is rebuilt only when a different model was bound last time
        if (itemModel != model) {
            holder.containerView.findViewById<LinearLayout>(R.id.listHolder).removeAllViews()
            model.list.forEach {
                // Each entry becomes a new PartnerInfoView built with the holder's context and
                // added in list order.
                holder.containerView.findViewById<LinearLayout>(R.id.listHolder).addView(PartnerInfoView(holder.context).apply {
                    bindIconAndLabel(it.imageUrl, it.label) }
                )
            }
        }
        // The tag is written after any rebuild so the next bind can compare against it by equals.
        holder.itemView.tag = model
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return parent.inflateView(R.layout.item_partner_info_icon_list).let {
            ItemViewHolder(it)
        }
    }

    /**
     * Clearing only the rows would leave an equal model in the tag. A later bind would then skip
     * the rebuild and show an empty list, so the tag is reset as well.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        holder.containerView.findViewById<LinearLayout>(R.id.listHolder).removeAllViews()
        holder.itemView.tag = null
    }
}
