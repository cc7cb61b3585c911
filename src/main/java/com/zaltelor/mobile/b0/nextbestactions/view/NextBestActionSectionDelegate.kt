/*
 * Adapter delegate for section headers in the next best actions list. createViewHolder inflates
 * the section layout. bindViewHolder writes the overline and the title into their text views, and
 * the adapter chooses this delegate for any SectionHeaderViewData item.
 */
package com.zaltelor.mobile.b0.nextbestactions.view

import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.design.text.special.Overline
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.nextbestaction.viewdata.SectionHeaderViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

class NextBestActionSectionDelegate: AdapterDelegate<SectionHeaderViewData, ItemViewHolder>() {

    /**
     * Both fields are set on every bind, so a recycled view never keeps text from a previous
     * section.
     */
    override fun bindViewHolder(holder: ItemViewHolder, model: SectionHeaderViewData, position: Int) {
        holder.containerView.findViewById<Overline>(ResourceIds.sectionOverline).apply {
            this.text = model.overline
        }
        holder.containerView.findViewById<CSHeading3>(ResourceIds.sectionTitle).apply {
            this.text = model.title
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // No state is kept between creating and binding, unlike the header delegate, so binds can
        // happen in any order.
        return ItemViewHolder(parent.inflateView(LayoutResources.next_best_actions_section_header))
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        // The position argument plays no part in the choice; only the item's type does.
        return data is SectionHeaderViewData
    }
}
