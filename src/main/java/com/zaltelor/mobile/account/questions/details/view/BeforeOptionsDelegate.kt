/*
 * Renders the ViewElement.PleaseSelect row of the question list: isSuitable routes only that
 * element here, createViewHolder inflates the prompt layout, and bindViewHolder writes the prompt
 * string resource into its heading.
 */
package com.zaltelor.mobile.account.questions.details.view

import android.view.ViewGroup
import com.zaltelor.mobile.account.questions.details.view.model.ViewElement
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

internal class BeforeOptionsDelegate : AdapterDelegate<ViewElement.PleaseSelect, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean = data is ViewElement.PleaseSelect

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                LayoutIds.item_question_before_options
            )
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ViewElement.PleaseSelect, position: Int) {
        with(holder) {
            // PleaseSelect is a single object, so every bind writes the same promptRes, and the
            // heading is looked up by id on each bind instead of being kept in the holder.
            containerView.findViewById<CSHeading3>(ViewIds.beforeOptions).setText(model.promptRes)
        }
    }
}
