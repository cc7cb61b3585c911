/*
 * Shows ExplanationViewData rows by inflating item_results_explanation into an
 * ExplanationViewHolder. Each bind writes the model's title and description into the layout's two
 * text views. There is no click handling.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.offers.viewdata.ExplanationViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate

class ExplanationAdapterDelegate : AdapterDelegate<ExplanationViewData, ExplanationViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is ExplanationViewData

    override fun createViewHolder(parent: ViewGroup) = ExplanationViewHolder(
        parent.inflateView(LayoutResources.item_results_explanation)
    )

    /**
     * Both views are looked up with findViewById on every bind. Both texts are rewritten each
     * time, so a recycled holder never keeps text from an earlier row.
     */
    override fun bindViewHolder(holder: ExplanationViewHolder, model: ExplanationViewData, position: Int) {
        holder.containerView.findViewById<TextView>(ResourceIds.titleTextView)
            .apply {
                text = model.title
            }
        holder.containerView.findViewById<TextView>(ResourceIds.explanationTextView)
            .apply {
                text = model.description
            }
    }
}
