/*
 * Renders ViewElement.Description rows: isSuitable claims only Description instances,
 * createViewHolder inflates the description layout, and bindViewHolder copies the element's text
 * into the body view inside it.
 */
package com.zaltelor.mobile.account.questions.details.view

import android.view.ViewGroup
import com.zaltelor.mobile.account.questions.details.view.model.ViewElement
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

internal class DescriptionDelegate : AdapterDelegate<ViewElement.Description, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ViewElement.Description

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                LayoutIds.item_question_description
            )
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ViewElement.Description, position: Int) {
        with(holder) {
            // The lookup runs on every bind, and its result is used without a null check, so the
            // inflated layout must hold a CSBody1 under the description id.
            val description = containerView.findViewById<CSBody1>(ViewIds.description)
            description.text = model.text
        }
    }
}
