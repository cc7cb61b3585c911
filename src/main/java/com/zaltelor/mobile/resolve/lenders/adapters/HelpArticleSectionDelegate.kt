/*
 * Renders a titled FAQ section whose articles scroll sideways in a nested RecyclerView of
 * HelpArticleCardDelegate cards. createViewHolder builds and configures that inner list once per
 * holder and shares the outer click callback with every card; bindViewHolder only swaps the inner
 * items and toggles visibility.
 */
package com.zaltelor.mobile.resolve.lenders.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.lenders.R
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.FaqArticlesItem
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderFaqItem
import kotlinx.android.synthetic.main.item_help_article_section.*
import kotlinx.android.synthetic.main.item_help_article_section.view.*

class HelpArticleSectionDelegate(
    private val onArticleClick: ((Int) -> Unit)?
) : AdapterDelegate<FaqArticlesItem, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is FaqArticlesItem

    override fun bindViewHolder(holder: ItemViewHolder, model: FaqArticlesItem, position: Int) {
        // The next step casts the carousel adapter back to DelegateAdapter<LenderFaqItem>, which
        // relies on createViewHolder having installed that adapter.
        holder.helpArticlesSectionTitle.text = model.sectionTitle
        (holder.helpArticlesCarousel.adapter as DelegateAdapter<LenderFaqItem>).setItems(model.articles)
        // An empty article list hides the whole layout instead of showing a title over an empty
        // carousel.
        holder.helpArticleLayout.setVisibleOrGone(model.articles.isNotEmpty())
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(R.layout.item_help_article_section)

        view.helpArticlesCarousel.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = DelegateAdapter(
                DelegateManager(
                    HelpArticleCardDelegate(onArticleClick)
                )
            ).also { it.setHasStableIds(true) }
            setHasFixedSize(true)
            // Keeps the horizontal list out of nested scrolling with its scrolling parent.
            isNestedScrollingEnabled = false
            // Added here rather than in bind so the spacing is applied once; adding it on each
            // bind would stack extra gaps.
            addItemDecoration(
                SpacingRightDecoration(
                    spacing = context.resources.getDimensionPixelSize(R.dimen.help_article_card_list_spacing),
                    includeLast = false
                )
            )
        }

        return ItemViewHolder(view)
    }
}
