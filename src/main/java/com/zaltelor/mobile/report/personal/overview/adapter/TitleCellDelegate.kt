/*
 * Binds PersonalTitleViewData items into the personal title layout of a delegate-based list,
 * writing only the model's title into titleTextView.
 */
package com.zaltelor.mobile.report.personal.overview.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalTitleViewData

internal class TitleCellDelegate : AdapterDelegate<PersonalTitleViewData, ItemViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(LayoutIds.item_personal_title))

    /**
     * Matching is by type alone and ignores the position, so every PersonalTitleViewData item
     * matches this delegate.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is PersonalTitleViewData

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: PersonalTitleViewData,
        position: Int
    ) {
        // No other view is touched, so the layout's own defaults hold for everything except the
        // title text.
        holder.containerView.findViewById<TextView>(ViewIds.titleTextView).text = model.title
    }
}
