/*
 * Compares two item lists for DiffUtil by matching rows on identity first, then checking their
 * contents by equality.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same when their [Identifiable.identifier]s match (or, for other items, when they
 * are equal) and have the same contents when they are equal.
 */
open class ItemDiffCallback<T>(
    private val oldItems: List<T>,
    private val newItems: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // The id is used only when both sides are Identifiable. If either side is not, equality
        // decides, so an item whose content changed is treated as removed and re-added rather than
        // updated.
        return if (oldItem is Identifiable && newItem is Identifiable) {
            oldItem.identifier == newItem.identifier
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
