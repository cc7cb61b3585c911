/*
 * Binds the divider row that follows each product: it inflates ineligible_list_divider and sets
 * the row's left and right margins from the model, keeping the top and bottom margins from the
 * layout. A divider between two products of the same category is inset on both sides, while the
 * divider that closes a category has zero side margins.
 */
package com.zaltelor.mobile.offers.ineligible.list.delegates

import android.view.View
import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleProductDividerViewData

internal class FooterComponent : AdapterDelegate<IneligibleProductDividerViewData, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is IneligibleProductDividerViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: IneligibleProductDividerViewData, position: Int) {
        // Set Margin
        val margin = getMarginPx(holder, model)
        // The cast throws ClassCastException if the parent gives the row layout params that are
        // not MarginLayoutParams.
        val containerLayoutParams = holder
            .containerView
            .layoutParams as ViewGroup.MarginLayoutParams
        containerLayoutParams.setMargins(margin, containerLayoutParams.topMargin, margin, containerLayoutParams.bottomMargin)

        // The divider view is handed the container's own layout params object, so it shares the
        // margins set just above.
        val view = holder.containerView.findViewById<View>(R.id.divider)
        val layoutParams = holder.containerView.layoutParams
        view.layoutParams = layoutParams
    }

    // 16dp in pixels, or no margin after the last product of a category
    private fun getMarginPx(
        holder: ItemViewHolder,
        model: IneligibleProductDividerViewData
    ): Int {
        // Example: at density 2.75, 16 * 2.75 + 0.5 = 44.5, which truncates to 44 px. The +0.5
        // rounds the value to the nearest pixel.
        return if (model.isEndOfCategoryDivider) {
            0
        } else {
            val scale = holder.context.resources.displayMetrics.density
            (16 * scale + 0.5f).toInt()
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.ineligible_list_divider))
    }
}
