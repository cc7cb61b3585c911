/*
 * Shows CategoryViewData rows by inflating item_results_category into a CategoryViewHolder that
 * owns the info-icon click handling. Each bind first stores the model on the holder, then fills in
 * the title and shows or hides the info icon. The icon's click then reads from that stored model.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zaltelor.mobile.offers.viewdata.CategoryViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate

class CategoryAdapterDelegate(
    private val infoClickListener: (title: String, description: String) -> Unit
) : AdapterDelegate<CategoryViewData, CategoryViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is CategoryViewData

    override fun createViewHolder(parent: ViewGroup) = CategoryViewHolder(
        LayoutInflater.from(parent.context).inflate(
            LayoutResources.item_results_category,
            parent,
            false
        ),
        infoClickListener
    )

    override fun bindViewHolder(holder: CategoryViewHolder, model: CategoryViewData, position: Int) {
        // Assigned before anything else so the icon click handler set up in CategoryViewHolder
        // reports this row's title and description, not those of a row the holder showed before.
        holder.model = model
        holder.containerView.findViewById<TextView>(ResourceIds.offersResultsCategoryTitle).apply {
            text = model.title
        }

        holder.containerView.findViewById<ImageView>(ResourceIds.infoIcon).apply {
            // A null, empty or whitespace-only description hides the icon. INVISIBLE keeps its
            // space in the layout, so rows with and without the icon keep the same width for the
            // title.
            visibility = if (model.description.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        }
    }
}
