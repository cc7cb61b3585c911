/*
 * Renders a carousel row of the hub list, where each row holds its own horizontal RecyclerView
 * that shows the row's courses as recommended or progress cards. The nested DelegateAdapter and
 * its delegates are built once per view holder in createViewHolder, and useBigCards picks between
 * the big and the compact progress card there. Binding only swaps the course list through a
 * DiffUtil pass in the holder, so the nested adapter has to be attached before the first bind.
 */
package com.zaltelor.mobile.hub.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.hub.R
import com.zaltelor.mobile.coachinghub.viewdata.CarouselItemsViewData
import com.zaltelor.mobile.coachinghub.viewdata.CourseViewData
import com.zaltelor.mobile.hub.presentation.home.view.ItemDiffCallback
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_hub_carousel.view.*

class CarouselAdapter(
    private val useBigCards: Boolean,
    private val clickListener: ((String) -> Unit)?,
    private val menuClickListener: ((String) -> Unit)?
) : AdapterDelegate<CarouselItemsViewData, CarouselAdapter.CarouselViewHolder>() {

    override fun isSuitable(data: Any, position: Int) = data is CarouselItemsViewData

    override fun createViewHolder(parent: ViewGroup): CarouselViewHolder {
        val view = parent.inflateView(R.layout.item_hub_carousel)
        val recyclerView = view.carouselRecycler
        val adapter = DelegateAdapter(
            DelegateManager(
                RecommendedCourseAdapter(clickListener),
                if (useBigCards) ProgressCourseAdapter(view.context, clickListener, menuClickListener)
                else CourseProgressAdapter(clickListener, menuClickListener)
            )
        )
        // With stable ids each course must report a distinct item id, or RecyclerView may mix up
        // rows when diff updates are applied.
        adapter.setHasStableIds(true)
        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        return CarouselViewHolder(view)
    }

    override fun bindViewHolder(holder: CarouselViewHolder, model: CarouselItemsViewData, position: Int) =
        holder.updateCourses(model)


    class CarouselViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        // Swaps in the new courses and dispatches only the changed items.
        fun updateCourses(newModel: CarouselItemsViewData) {
            // The cast holds because createViewHolder installs a DelegateAdapter on
            // carouselRecycler before any bind.
            @Suppress("UNCHECKED_CAST")
            val adapter = itemView.carouselRecycler.adapter as DelegateAdapter<CourseViewData>
            // The diff has to be taken against the items the adapter still holds, because
            // assigning first would compare the new list with itself and dispatch nothing.
            val diff = ItemDiffCallback(adapter.items, newModel.courses)
            val diffResult = DiffUtil.calculateDiff(diff)

            adapter.items = newModel.courses
            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
