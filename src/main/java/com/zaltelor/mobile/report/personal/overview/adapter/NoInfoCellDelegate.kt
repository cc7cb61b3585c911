/*
 * Renders a text-only row for PersonalNoInfoCellViewData items in a delegate-based list: it
 * inflates the no-info layout and copies the model's text into noInfoText.
 */
package com.zaltelor.mobile.report.personal.overview.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalNoInfoCellViewData

internal class NoInfoCellDelegate :
    AdapterDelegate<PersonalNoInfoCellViewData, ItemViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(LayoutIds.item_personal_no_info))

    /**
     * Matching is by type alone and ignores the position, so every PersonalNoInfoCellViewData item
     * matches this delegate.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is PersonalNoInfoCellViewData

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: PersonalNoInfoCellViewData,
        position: Int
    ) {
        holder.containerView.findViewById<TextView>(ViewIds.noInfoText).text = model.text
    }
}
