/*
 * Shows QuestionElement.Title items. The item is chosen by type alone, the view is inflated from
 * item_question_title, and the item's content is written into that layout's title view.
 */
package com.zaltelor.mobile.account.questions.quiz.view.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.questions.model.QuestionElement
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import kotlinx.android.synthetic.main.item_question_title.view.title

class QuestionTitleDelegate : AdapterDelegate<QuestionElement.Title, ItemViewHolder>() {

	override fun isSuitable(data: Any, position: Int): Boolean {
		return data is QuestionElement.Title
	}

	override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(
			parent.inflateView(LayoutIds.item_question_title)
	)

	override fun bindViewHolder(
			holder: ItemViewHolder, model: QuestionElement.Title, position: Int
	) {
		// title resolves through the synthetic accessor on containerView, so item_question_title
		// needs a view with that id.
		with(holder.containerView) {
			title.text = model.content
		}
	}
}
