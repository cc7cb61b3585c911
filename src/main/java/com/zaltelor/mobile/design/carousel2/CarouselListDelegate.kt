/*
 * Shows a whole carousel as a single row of an outer list. createViewHolder turns the inflated
 * layout into a horizontal RecyclerView with right-side item spacing, an optional left margin and
 * its own DelegateAdapter built around a CarouselItemDelegate. bindViewHolder then pushes the
 * model's items into that nested adapter. The click listener passes through unchanged, so each
 * click reports the card's model and its position inside the carousel.
 */
package com.zaltelor.mobile.design.carousel2

import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.updateMargins
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.core.utils.spacing.SpacingRightDecoration
import com.zaltelor.mobile.design.R
import com.zaltelor.mobile.design.carousel.CarouselCta
import com.zaltelor.mobile.design.carousel.CarouselItemSource
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import kotlinx.android.synthetic.main.item_carousel_list.view.*

class CarouselListDelegate<T: CarouselCta> constructor(
    private val clickListener: (viewData: CarouselItemViewData<T>, position: Int) -> Unit,
    @DimenRes private val paddingDp: Int?
) :
    AdapterDelegate<CarouselItemSource<T>, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is CarouselItemSource<*>

    override fun bindViewHolder(holder: ItemViewHolder, model: CarouselItemSource<T>, position: Int) {
        with(holder.containerView) {
            val adapter = carouselRecyclerView.adapter
            // Unchecked generic cast; it relies on createViewHolder having installed a
            // DelegateAdapter on this view.
            adapter as DelegateAdapter<CarouselItemViewData<T>>
            adapter.setItems(model.items)
            // Redraws every card, since a recycled holder may have shown a different carousel.
            adapter.notifyDataSetChanged()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The cast requires the layout's root view to be a RecyclerView.
        val view = parent.inflateView(R.layout.item_carousel_list ) as RecyclerView

        with(view) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingRightDecoration(context.resources.getDimensionPixelSize(R.dimen.margin_16dp), false))

            // paddingDp is a dimension resource id, applied as a left margin; null leaves the
            // margin unchanged.
            paddingDp?.let {
                updateMargins(left = parent.context.getDimen(paddingDp))
            }

            // Each carousel holder gets its own CarouselItemDelegate, so each nested list keeps
            // its own cardWidth.
            adapter = DelegateAdapter(DelegateManager(
                CarouselItemDelegate(clickListener)
            ))
        }

        return ItemViewHolder(view)
    }

}
