/*
 * Renders a content row of the product picker list as a header image, a title and a Markdown
 * description. createViewHolder inflates the layout and also builds the Markwon renderer that
 * bindViewHolder uses later, so a holder must be created before any row is bound.
 */
package com.zaltelor.mobile.productpicker.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.markdown.plugins.RegularTextPlugin
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.productpicker.R
import com.zaltelor.mobile.productpicker.viewdata.ContentComponentViewData
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import io.noties.markwon.Markwon

class ContentComponentAdapterDelegate :
    AdapterDelegate<ContentComponentViewData, ItemViewHolder>() {
    /**
     * One instance serves all rows, and each createViewHolder call replaces it with one built from
     * the latest parent's context. Binding before any holder exists throws, because the lateinit
     * is still unset.
     */
    private lateinit var markdown: Markwon

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is ContentComponentViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        markdown = Markwon.builder(parent.context)
            .usePlugin(RegularTextPlugin(parent.context))
            .build()
        val view =
            parent.inflateView(R.layout.product_picker_interstitial_content)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ContentComponentViewData,
        position: Int
    ) {
        // The layout must contain headerImage, title and description views, or the !! lookups
        // throw.
        Glide.with(holder.context).load(model.imageUrl)
            .into(holder.containerView.findViewById<ImageView>(R.id.headerImage)!!)
        holder.containerView.findViewById<CSHeading2>(R.id.title)!!.text = model.title
        markdown.setMarkdown(holder.containerView.findViewById<CSBody1>(R.id.description)!!, model.description)
    }
}
