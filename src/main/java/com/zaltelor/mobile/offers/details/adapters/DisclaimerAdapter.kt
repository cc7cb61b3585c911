/*
 * Inflates the disclaimer layout and renders its optional title and description as Markdown
 * through the injected Markwon instance. Both fields go through one local helper, so they follow
 * the same rule. A null text leaves its view hidden from the layout, and any other text is
 * rendered and shown.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.offers.details.presentation.data.DisclaimerComponentViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds

internal class DisclaimerAdapter(
    private val markdown: io.noties.markwon.Markwon
) : AdapterDelegate<DisclaimerComponentViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is DisclaimerComponentViewData

    override fun createViewHolder(parent: ViewGroup) = ItemViewHolder(parent.inflateView(LayoutResources.item_disclaimer))

    override fun bindViewHolder(holder: ItemViewHolder, model: DisclaimerComponentViewData, position: Int) {
        // Local helper that ties a view's visibility to whether its text is null.
        fun bindText(textView: TextView, text: String?) {
            // A null text skips rendering, so a recycled view keeps its old content, but the next
            // line hides it.
            text?.let { markdown.setMarkdown(textView, it) }
            // Only null hides the view: an empty string still counts as present and leaves an
            // empty but visible text view.
            textView.setVisibleOrGone(text != null)
        }

        bindText(holder.containerView.findViewById<CSHeading3>(ResourceIds.disclaimerTitle), model.title)
        bindText(holder.containerView.findViewById<CSBody2>(ResourceIds.disclaimerDescription), model.description)
    }
}
