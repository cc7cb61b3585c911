/*
 * Binds a category title row, which the mapper emits only when the list has more than one
 * category. It inflates ineligible_list_category and writes the model's title, which the mapper
 * sets to an empty string when a category has no title.
 */
package com.zaltelor.mobile.offers.ineligible.list.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleCategoryHeaderViewData

internal class HeaderComponent : AdapterDelegate<IneligibleCategoryHeaderViewData, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is IneligibleCategoryHeaderViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: IneligibleCategoryHeaderViewData, position: Int) {
        // The view is looked up on every bind, and the title may be empty.
        val title = holder.containerView.findViewById<CSHeading3>(R.id.categoryTitle)
        title.text = model.title
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.ineligible_list_category))
    }
}
