/*
 * Shows QuestionElement.Question items as a title-and-description cell and reports taps through
 * the action callback given at construction. During binding the root of item_row_header is cast to
 * CSCellTitleDescription, so a different root type there fails with ClassCastException.
 */
package com.zaltelor.mobile.account.questions.quiz.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.questions.model.QuestionElement
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDescription

class QuestionHeaderDelegate(
		private val action: (QuestionElement.Question) -> Unit
) : AdapterDelegate<QuestionElement.Question, ItemViewHolder>() {

	override fun isSuitable(data: Any, position: Int): Boolean {
		return data is QuestionElement.Question
	}

	override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(
			parent.inflateView(LayoutIds.item_row_header)
	)

	override fun bindViewHolder(
			holder: ItemViewHolder, model: QuestionElement.Question, position: Int
	) {
		with(holder.itemView as CSCellTitleDescription) {
			setTitle(model.title)
			setDescription(model.description)
			// The listener is replaced on every bind, so a recycled row reports the question it
			// now shows, not the one it showed before.
			setOnClickListener { action(model) }
		}
	}
}
