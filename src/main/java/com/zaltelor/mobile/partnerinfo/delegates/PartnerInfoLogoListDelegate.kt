/*
 * Adapter delegate for PartnerInfoSubsectionLogoLabelViewData that shows an optional title and
 * description above a column of PartnerInfoLogoLabelView rows, one per list entry. It follows the
 * same tag-based caching as the icon list delegate: the previous model sits in the item view's
 * tag, rows are rebuilt only when the new model is not equal to it, and recycling resets both rows
 * and tag.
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
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoSubsectionLogoLabelViewData
import com.zaltelor.mobile.offers.details.presentation.view.PartnerInfoLogoLabelView
import com.zaltelor.mobile.partnerinfo.R

class PartnerInfoLogoListDelegate : AdapterDelegate<PartnerInfoSubsectionLogoLabelViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is PartnerInfoSubsectionLogoLabelViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: PartnerInfoSubsectionLogoLabelViewData, position: Int) {
        // The safe cast yields null for an empty or foreign tag, which forces the rows to be
        // rebuilt.
        val itemModel = holder.itemView.tag as? PartnerInfoSubsectionLogoLabelViewData

        holder.containerView.findViewById<CSHeading3>(R.id.title).apply {
            // A view is hidden only for a null or empty title or description. Blank text is still
            // shown.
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
                val partnerInfoLogoLabelView = PartnerInfoLogoLabelView(holder.context).apply {
                    // Each row receives just the image URL and the label, with no title argument,
                    // unlike the three-argument bindContent call in
                    // FeatureListDescriptionDelegate.
                    bindContent(it.imageUrl, it.label)
                }

                holder.containerView.findViewById<LinearLayout>(R.id.listHolder).addView(partnerInfoLogoLabelView)
            }
        }

        // This stored model lets a rebind with an equal model keep the existing logo rows instead
        // of inflating them again.
        holder.itemView.tag = model
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return parent.inflateView(R.layout.item_partner_info_logo_list).let {
            ItemViewHolder(it)
        }
    }

    /**
     * The rows and the tag are cleared together. Otherwise an equal model bound later would skip
     * the rebuild and leave listHolder empty.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        holder.containerView.findViewById<LinearLayout>(R.id.listHolder).removeAllViews()
        holder.itemView.tag = null
    }
}
