/*
 * Renders MoreNavigationItem entries as title-and-icon cells inside a delegating list adapter.
 * isSuitable claims any MoreNavigationItem, createViewHolder builds a full-width white selectable
 * cell, and bindViewHolder fills that cell with the title, a tinted icon and a click callback.
 */
package com.zaltelor.mobile.more.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.design.cells.CSCellTitleDescription
import com.zaltelor.mobile.R.color as MoreColors
import com.zaltelor.mobile.more.presentation.view.navigation.MoreNavigationItem

class MoreAdapter(
    @ColorRes private val tintColor: Int,
    private val onItemClicked: (MoreNavigationItem) -> (Unit)
) : AdapterDelegate<MoreNavigationItem, ItemViewHolder>() {

    override fun bindViewHolder(holder: ItemViewHolder, model: MoreNavigationItem, position: Int) {
        (holder.containerView as CSCellTitleDescription).apply {
            setTitle(model.title)

            // mutate() gives this drawable its own state, so setTint does not recolor other
            // drawables loaded from the same resource; the !! throws if no drawable comes back.
            val drawable = holder.context.getDrawable(model.icon)!!.mutate()
            drawable.setTint(ContextCompat.getColor(holder.context, tintColor))
            setIconUrlWithPlaceholder(model.iconUrl, drawable)
            // The listener captures this model, and each rebind replaces it with the new item's
            // callback.
            setOnClickListener { onItemClicked.invoke(model) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(CSCellTitleDescription(parent.context).apply {
            layoutParams =
                ConstraintLayout
                    .LayoutParams(MATCH_PARENT, WRAP_CONTENT)

            setSelectableItemForeground()
            setBackgroundColor(ContextCompat.getColor(context, MoreColors.white))
        })
    }

    override fun isSuitable(data: Any, position: Int): Boolean = data is MoreNavigationItem
}
