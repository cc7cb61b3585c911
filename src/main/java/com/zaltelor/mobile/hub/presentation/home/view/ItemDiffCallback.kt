/*
 * Tells DiffUtil how two lists of hub items differ: items match by identifier, and contents
 * compare by equality, except carousels. When a RecyclerView is given, a carousel whose view
 * holder is found gets its new courses posted to that holder and is reported unchanged, so the row
 * is not rebound; without a RecyclerView, two carousels compare by their courses only.
 */
package com.zaltelor.mobile.hub.presentation.home.view

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.hub.presentation.adapters.CarouselAdapter.CarouselViewHolder
import com.zaltelor.mobile.coachinghub.viewdata.CarouselItemsViewData
import com.zaltelor.mobile.coachinghub.viewdata.HubItemViewData

internal class ItemDiffCallback(
    private val oldItems: List<HubItemViewData>,
    private val newItems: List<HubItemViewData>,
    private val recyclerView: RecyclerView? = null,
) : DiffUtil.Callback() {
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean = oldItems[oldItemPosition].identifier == newItems[newItemPosition].identifier

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        if (oldItem is CarouselItemsViewData && newItem is CarouselItemsViewData) {
            if (recyclerView != null) {
                // A visible carousel is updated in place instead of being rebound
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(oldItemPosition)
                val carouselViewHolder = viewHolder as? CarouselViewHolder
                return if (carouselViewHolder != null) {
                    // Posting defers the update to a later message on the view's thread, so the
                    // holder is not changed while DiffUtil is still computing the diff.
                    recyclerView.post(
                        ContentChangedRunnable(
                            carouselViewHolder,
                            oldItemPosition,
                            newItem,
                        ),
                    )
                    true
                } else {
                    false
                }
            } else {
                return oldItem.courses == newItem.courses
            }
        }

        return oldItem == newItem
    }

    class ContentChangedRunnable(
        private val viewHolder: CarouselViewHolder,
        private val position: Int,
        private val item: HubItemViewData,
    ) : Runnable {
        override fun run() {
            viewHolder.updateCourses(item as CarouselItemsViewData)
        }
    }
}
