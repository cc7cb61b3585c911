/*
 * Shows QuestionElement.Description items in a delegate-driven list. isSuitable claims an item by
 * its type, createViewHolder inflates item_question_description, and bindViewHolder copies the
 * item's content into that layout's description view.
 */
package com.zaltelor.mobile.account.questions.quiz.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.questions.model.QuestionElement
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import kotlinx.android.synthetic.main.item_question_description.view.description

class QuestionDescriptionDelegate : AdapterDelegate<QuestionElement.Description, ItemViewHolder>() {

    /**
     * Position is ignored: every Description item matches, wherever it sits in the list.
     */
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is QuestionElement.Description
    }

    override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(
        parent.inflateView(LayoutIds.item_question_description)
    )

    override fun bindViewHolder(
        holder: ItemViewHolder, model: QuestionElement.Description, position: Int
    ) {
        // description is reached through the synthetic accessor on containerView, so the inflated
        // layout must contain a view with that id.
        with(holder.containerView) {
            description.text = model.content
        }
    }
}
