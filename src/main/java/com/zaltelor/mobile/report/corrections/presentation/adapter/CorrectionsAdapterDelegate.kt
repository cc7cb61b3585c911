/*
 * Renders one correction row: the delegate takes any CorrectionsCellViewData item, inflates the
 * cell layout once per new holder, and on each bind fills the row's title, description and divider
 * from the model.
 */
package com.zaltelor.mobile.report.corrections.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.corrections.presentation.view.viewdata.CorrectionsCellViewData

/**
 * Binds correction rows to item_correction_cell; any list item that is a CorrectionsCellViewData is
 * routed here.
 */
internal class CorrectionsAdapterDelegate : AdapterDelegate<CorrectionsCellViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is CorrectionsCellViewData

    override fun createViewHolder(parent: ViewGroup) =
        ItemViewHolder(parent.inflateView(R.layout.item_correction_cell))

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: CorrectionsCellViewData,
        position: Int
    ) {
        // Views are looked up by id on every bind, so a recycled holder always shows the text of
        // the model it was last bound to.
        holder.containerView.findViewById<TextView>(R.id.titleTextView).text = model.title
        holder.containerView.findViewById<TextView>(R.id.descriptionTextView).text = model.description
        // When showDivider is false the divider is hidden, not just made invisible; the mapper
        // sets it true only on the last detail of each item except the final item.
        holder.containerView.findViewById<View>(R.id.divider).setVisibleOrGone(model.showDivider)
    }
}
