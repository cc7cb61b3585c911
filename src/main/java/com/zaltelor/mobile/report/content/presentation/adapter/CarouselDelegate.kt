/*
 * Renders a ReportCarouselViewData row as a heading above a horizontal RecyclerView of carousel
 * cards. The inner list and its DelegateAdapter are built once per view holder in
 * createViewHolder. A CarouselItemDelegate in that adapter forwards a tapped card's CTA to the
 * shared clickListener. bindViewHolder then only sets the title and swaps the inner adapter's
 * items, so recycled holders reuse the same nested adapter.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.design.carousel2.CarouselItemDelegate
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportCarouselViewData

internal class CarouselDelegate(
    private val clickListener: (ContentCtaViewData) -> Unit
) : AdapterDelegate<ReportCarouselViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean =
        data is ReportCarouselViewData

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = parent.inflateView(R.layout.item_content_carousel)

        view.findViewById<RecyclerView>(R.id.carouselRecyclerView).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Spacing between cards uses the margin_16dp dimension, read as pixels for the current
            // screen density.
            addItemDecoration(
                SpacingRightDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.margin_16dp),
                    false
                )
            )
            adapter = DelegateAdapter(
                DelegateManager(
                    CarouselItemDelegate<ContentCtaViewData> { item, _ ->
                        clickListener(item.cta)
                    }
                )
            )
        }

        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ReportCarouselViewData,
        position: Int
    ) {
        holder.containerView.findViewById<CSHeading3>(R.id.carouselTitle).text = model.title

        val recyclerView: RecyclerView =
            holder.containerView.findViewById(R.id.carouselRecyclerView)
        (recyclerView.adapter as DelegateAdapter<CarouselItemViewData<ContentCtaViewData>>).apply {
            setItems(model.items)
            // Redraws the whole inner list on every bind, because the nested adapter is shared by
            // whichever carousel row the holder now shows.
            notifyDataSetChanged()
        }
    }
}
