/*
 * Renders a plain section heading: isSuitable claims SectionHeadingItem models, and their text is
 * written into the inflated item_section_heading layout, with no click handling.
 */
package com.zaltelor.mobile.resolve.lenders.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.lenders.R
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.SectionHeadingItem
import kotlinx.android.synthetic.main.item_section_heading.*

class SectionHeadingDelegate : AdapterDelegate<SectionHeadingItem, ItemViewHolder>() {
    // Matching is by type alone and position is ignored, so a SectionHeadingItem at any index uses
    // this delegate.
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is SectionHeadingItem
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: SectionHeadingItem, position: Int) {
        holder.sectionTitle.text = model.text
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(R.layout.item_section_heading)
        return ItemViewHolder(view)
    }
}
