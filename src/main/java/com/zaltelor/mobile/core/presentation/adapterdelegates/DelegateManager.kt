/*
 * Maps each item to the delegate that renders it, and routes holder creation, binding and
 * recycling back to that same delegate by view type. The view-type index is the only link between
 * these calls, so the order of the delegates must stay the same for the manager's whole life.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Ordered set of delegates. The view type of an item is the index of the first delegate whose
 * [AdapterDelegate.isSuitable] accepts it, so earlier delegates win when several would match.
 */
class DelegateManager<T>(vararg delegates: AdapterDelegate<out T, *>) {

    private val delegates: List<AdapterDelegate<out T, *>> = delegates.toList()

    /**
     * Throws when no delegate accepts the item, since the row could not be rendered.
     */
    fun getItemViewType(item: T, position: Int): Int {
        // A null item fails the cast to Any before any delegate is asked. When two delegates both
        // accept an item, the result is 0, the earlier one.
        val index = delegates.indexOfFirst { it.isSuitable(item as Any, position) }
        check(index >= 0) { "No AdapterDelegate accepts the item at position $position: $item" }
        return index
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].createViewHolder(parent)

    fun bindViewHolder(holder: RecyclerView.ViewHolder, item: T, position: Int) {
        delegateFor(holder).bindViewHolder(holder, item, position)
    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegateFor(holder).onViewRecycled(holder)
    }

    // The holder's view type is the index of the delegate that created it, so that delegate
    // accepts both the holder and the items it was chosen for.
    @Suppress("UNCHECKED_CAST")
    private fun delegateFor(holder: RecyclerView.ViewHolder) =
        delegates[holder.itemViewType] as AdapterDelegate<T, RecyclerView.ViewHolder>
}
