/*
 * Binds a ReportContentActionBoxViewData row. Its text is rendered through the markdown parser
 * into a body text view. A primary button and a tertiary button are each shown only when the
 * matching CTA is present, and tapping a visible button passes that CTA to clickListener. The
 * layout is inflated once per holder, and all button state is set again on every bind.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentActionBoxViewData

class ContentActionBoxDelegate(
    private val markDownParser: MarkdownParser,
    private val clickListener: (ContentCtaViewData) -> Unit
) : AdapterDelegate<ReportContentActionBoxViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ReportContentActionBoxViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(R.layout.item_content_action_box)
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ReportContentActionBoxViewData,
        position: Int
    ) {
        holder.containerView.findViewById<CSBody2>(R.id.text).text =
            markDownParser.renderMarkdown(model.text)

        val primaryButton = holder.containerView.findViewById<CSPrimaryButton>(R.id.primaryButton)
        // Visibility, label and listener are set on every bind, even for a null CTA, so a recycled
        // holder never keeps a previous row's button. A null CTA gives an empty label and a gone
        // button.
        primaryButton.setVisibleOrGone(model.primaryCta != null)
        primaryButton.setText(model.primaryCta?.label.orEmpty())
        // The non-null assertion depends on the button being gone whenever primaryCta is null, so
        // no tap can reach it in that state.
        primaryButton.setOnClickListener { clickListener(model.primaryCta!!) }

        val tertiaryButton =
            holder.containerView.findViewById<CSTertiaryButton>(R.id.tertiaryButton)
        tertiaryButton.setVisibleOrGone(model.tertiaryCta != null)
        tertiaryButton.setText(model.tertiaryCta?.label.orEmpty())
        // Same rule as the primary button, applied to tertiaryCta.
        tertiaryButton.setOnClickListener { clickListener(model.tertiaryCta!!) }
    }
}
