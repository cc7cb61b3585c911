/*
 * Binds a dispute entry into a fixed layout with an optional markdown header, an optional title, a
 * description and an optional call-to-action button. The MarkdownParser renders the header, and
 * the constructor listener receives the model's cta when the button is tapped. The description's
 * bottom margin depends on whether the button is present, so the spacing stays even either way.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.updateMargins
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentDisputeViewData
import kotlinx.android.synthetic.main.item_content_dispute.*

class DisputeContentDelegate(
    private val markdown: MarkdownParser,
    private val clickListener: (ContentCtaViewData) -> Unit,
) : AdapterDelegate<ReportContentDisputeViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, pos: Int): Boolean {
        return data is ReportContentDisputeViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(R.layout.item_content_dispute)
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ReportContentDisputeViewData, position: Int) {
        // header
        holder.headerText.setVisibleOrGone(!model.headerText.isNullOrEmpty())
        // Visibility treats an empty header as absent, but only null skips rendering, so an empty
        // header is rendered and then hidden.
        if (model.headerText != null) {
            holder.headerText.text = markdown.renderMarkdown(model.headerText)
        }

        //title
        holder.title.setVisibleOrGone((model.title != null))
        // A null title is assigned too, which clears text left by an earlier model on a recycled
        // holder.
        holder.title.text = model.title

        // description
        holder.description.text = model.description

        // When a button follows, the description needs no bottom margin of its own; without one it
        // keeps 16dp below it.
        val margin = if (model.cta != null) {
            R.dimen.no_size
        } else {
            R.dimen.margin_16dp
        }

        holder.description.updateMargins(bottom = holder.context.getDimen(margin))

        // cta
        holder.button.setVisibleOrGone((model.cta != null))
        holder.button.text = model.cta?.label ?: ""
        // The click hands over this model's cta, and the button is visible only when cta is
        // non-null.
        holder.button.setOnClickListener { clickListener(model.cta!!) }
    }
}
