/*
 * Renders a markdown label into a RecyclerView row using Markwon with RegularTextPlugin.
 * createViewHolder builds a Markwon instance, stores it in the shared field and then inflates the
 * row. bindViewHolder renders model.text through that instance and skips rendering when the text
 * is null.
 */
package com.zaltelor.mobile.forms.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.markdown.plugins.RegularTextPlugin
import com.zaltelor.mobile.forms.ui.UiMarkdownLabel
import com.zaltelor.mobile.resources.R
import io.noties.markwon.Markwon
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.forms_element_markdown.*

internal class MarkdownQuestionAdapter : BaseFormAdapter<UiMarkdownLabel, MarkdownQuestionAdapter.MarkdownViewHolder>() {

    // Holds the instance from the latest createViewHolder call, so a holder must be created before
    // any bind runs.
    private lateinit var markdown: Markwon

    override fun bindViewHolder(
        holder: MarkdownViewHolder,
        model: UiMarkdownLabel,
        position: Int
    ) {
        model.text?.also {
            markdown.setMarkdown(
                holder.formsMarkdownText,
                it
            )
        }
    }

    override fun isSuitable(data: Any, position: Int) = data is UiMarkdownLabel

    override fun createViewHolder(parent: ViewGroup) = Markwon.builder(parent.context)
        .usePlugin(RegularTextPlugin(parent.context))
        .build()
        .also { markdown = it }
        .let { MarkdownViewHolder(
            containerView = parent.inflateView(
                layoutId = R.layout.forms_element_markdown,
                attachToRoot = false
            )
        ) }

    class MarkdownViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer
}
