/*
 * Adapter delegate for FeatureListWithIconLabelPairsViewData that shows a title, an optional
 * description and a vertical run of PartnerInfoView rows, one per list entry. bindViewHolder
 * compares the new model with the one in the item view's tag and rebuilds the rows only when they
 * differ. onViewRecycled clears both the rows and the tag, so the next bind on a recycled holder
 * always starts from an empty list.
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
import com.zaltelor.mobile.offers.details.presentation.data.FeatureListWithIconLabelPairsViewData
import com.zaltelor.mobile.offers.details.presentation.view.PartnerInfoView
import com.zaltelor.mobile.partnerinfo.R

class FeatureListIconLabelPairsDelegate : AdapterDelegate<FeatureListWithIconLabelPairsViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is FeatureListWithIconLabelPairsViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: FeatureListWithIconLabelPairsViewData, position: Int) {
        // The safe cast turns a null or foreign tag into null, and null never equals the model, so
        // that case always leads to a rebuild.
        val itemModel = holder.itemView.tag as? FeatureListWithIconLabelPairsViewData

        holder.containerView.findViewById<CSHeading3>(R.id.title).text = model.title
        holder.containerView.findViewById<CSBody1>(R.id.description).apply {
            text = model.description
            // The description is hidden when it is null, empty or only whitespace. A description
            // of "  " is therefore hidden here but shown by the PartnerInfo list delegates, which
            // test isNullOrEmpty.
            setVisibleOrGone(!model.description.isNullOrBlank())
        }

        // Old rows are removed before new ones are added, so rows from two models never mix. For
        // example, a model with three entries leaves exactly three children, in list order.
        if (itemModel != model) {
            holder.containerView.findViewById<LinearLayout>(R.id.listHolder).removeAllViews()
            model.list.forEach {
                holder.containerView.findViewById<LinearLayout>(R.id.listHolder).addView(
                    PartnerInfoView(holder.context).apply {
                        bindIconAndLabel(it.imageUrl, it.label)
                    })
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return parent.inflateView(R.layout.item_additional_info_icon_list).let {
            ItemViewHolder(it)
        }
    }

    /**
     * Clearing the tag together with the rows makes the next bind see a different model and refill
     * the emptied listHolder.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        holder.containerView.findViewById<LinearLayout>(R.id.listHolder).removeAllViews()
        holder.itemView.tag = null
    }
}
