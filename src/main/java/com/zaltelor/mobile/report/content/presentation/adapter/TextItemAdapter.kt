/*
 * Binds a markdown text block in the report content list. The text is rendered through the
 * injected MarkdownParser into the body view, and the model's dividersHidden flag sets both the
 * top margin and the divider visibility. Each bind sets all three, so a recycled row never keeps
 * values from an earlier item.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import android.view.View
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.updateMargins
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentTextViewData

class TextItemAdapter(
    private val markdown: MarkdownParser
) : AdapterDelegate<ReportContentTextViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ReportContentTextViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(LayoutIds.item_content_text))
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ReportContentTextViewData, position: Int) {
        val context = holder.itemView.context

        // Set text content
        holder.containerView.findViewById<CSBody2>(ViewIds.textView).text = markdown.renderMarkdown(model.text)

        // Set margin top
        val marginTop = if (model.dividersHidden) {
            // With dividersHidden true the row gets the 8dp top margin and both dividers are gone.
            // With false it gets 20dp and both dividers show, so spacing and dividers always
            // change together.
            context.resources.getDimensionPixelSize(DimenIds.margin_8dp)
        } else {
            context.resources.getDimensionPixelSize(DimenIds.margin_20dp)
        }
        holder.containerView.findViewById<CSBody2>(ViewIds.textView).updateMargins(top = marginTop)

        // Set dividers visibility
        holder.containerView.findViewById<View>(ViewIds.topDivider).setVisibleOrGone(!model.dividersHidden)
        holder.containerView.findViewById<View>(ViewIds.bottomDivider).setVisibleOrGone(!model.dividersHidden)
    }
}
