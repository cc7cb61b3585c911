/*
 * Adapter delegate that renders the screen header body as markdown. createViewHolder builds a
 * Markwon instance with a heading size plugin, sized from a line spacing dimension, and stores it
 * in a field. bindViewHolder then uses that field, so a holder must be created before any bind.
 */
package com.zaltelor.mobile.b0.nextbestactions.view

import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.R.dimen as Dimen
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.nextbestaction.viewdata.ScreenHeaderViewData
import com.zaltelor.mobile.offers.productpicker.presentation.view.HeadingSizePlugin
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import io.noties.markwon.Markwon

class NextBestActionHeaderDelegate: AdapterDelegate<ScreenHeaderViewData, ItemViewHolder>() {

    /**
     * Shared by every holder this delegate binds. Each createViewHolder replaces it with a newly
     * built instance.
     */
    private lateinit var markdown: Markwon
    override fun bindViewHolder(holder: ItemViewHolder, model: ScreenHeaderViewData, position: Int) {
        holder.containerView.findViewById<CSBody1>(ResourceIds.body).apply {
            // Throws if no view holder has been created yet, because the lateinit field is still
            // unset.
            markdown.setMarkdown(this, model.body)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The dimension is truncated to whole pixels before it reaches the plugin.
        val lineSpacingDimens = parent.context.resources.getDimension(Dimen.line_spacing_2dp).toInt()
        markdown = Markwon.builder(parent.context)
            .also { it.usePlugin(HeadingSizePlugin(lineSpacingDimens)) }
            .build()

        return ItemViewHolder(parent.inflateView(LayoutResources.next_best_actions_screen_header))
    }

    override fun isSuitable(data: Any, position: Int): Boolean {
        // Matches on type only, so the position is ignored.
        return data is ScreenHeaderViewData
    }
}
