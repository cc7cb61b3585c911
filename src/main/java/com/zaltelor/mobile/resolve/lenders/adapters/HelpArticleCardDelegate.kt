/*
 * Renders one help-article card in a delegate-based RecyclerView list, claiming only LenderFaqItem
 * models. createViewHolder inflates the card layout, and bindViewHolder fills in the title, the
 * read time and an optional description, then forwards taps as the article id.
 */
package com.zaltelor.mobile.resolve.lenders.adapters

import android.view.View
import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.lenders.R
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderFaqItem
import kotlinx.android.synthetic.main.item_help_article_card.*

class HelpArticleCardDelegate(
    private val onArticleClick: ((Int) -> Unit)?
) : AdapterDelegate<LenderFaqItem, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is LenderFaqItem

    override fun bindViewHolder(holder: ItemViewHolder, model: LenderFaqItem, position: Int) {
        holder.helpArticleTitle.text = model.title
        holder.timeToRead.text = model.timeToRead

        val description = model.description
        // Visibility is set in both branches because holders are reused: a card hidden for an
        // empty description must be shown again when it is bound to an article that has one.
        if (description.isNullOrEmpty()) {
            holder.helpArticleDescription.visibility = View.GONE
        } else {
            holder.helpArticleDescription.visibility = View.VISIBLE
            holder.helpArticleDescription.text = description
        }

        // The listener is replaced on every bind so it captures the current model's id; with a
        // null callback, taps do nothing.
        holder.itemView.setOnClickListener { onArticleClick?.invoke(model.id) }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(R.layout.item_help_article_card)
        return ItemViewHolder(view)
    }
}
