/*
 * Renders ViewElement.Title rows: isSuitable accepts only Title instances, createViewHolder
 * inflates the title layout, and bindViewHolder writes the element's text into the CSHeading2
 * found by the title id.
 */
package com.zaltelor.mobile.account.questions.details.view

import android.view.ViewGroup
import com.zaltelor.mobile.account.questions.details.view.model.ViewElement
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

internal class TitleDelegate : AdapterDelegate<ViewElement.Title, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ViewElement.Title

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                LayoutIds.item_question_title
            )
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ViewElement.Title, position: Int) {
        with(holder) {
            // The heading is found again on every bind, not kept in the holder, and is used
            // without a null check, so the layout must contain this id.
            val title = containerView.findViewById<CSHeading2>(ViewIds.title)
            title.text = model.text
        }
    }
}
