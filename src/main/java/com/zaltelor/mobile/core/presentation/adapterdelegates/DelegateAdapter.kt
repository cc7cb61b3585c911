/*
 * Keeps the current item list and passes every per-row step to the DelegateManager: the view type
 * picks the delegate, which then creates, binds and recycles the holder. The list is swapped by
 * plain assignment through any of its setters, so nothing is redrawn until refresh is called or a
 * diff result is dispatched.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter whose rows are created and bound by the delegates of [delegateManager].
 * Setting [items] does not notify the RecyclerView; callers notify or dispatch a diff themselves.
 */
class DelegateAdapter<T>(
    private val delegateManager: DelegateManager<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The accessors are renamed on the JVM so that getItems and setItems can be declared as
    // functions too; callers use either form.
    @get:JvmName("itemList")
    @set:JvmName("assignItemList")
    var items: List<T> = emptyList()

    fun getItems(): List<T> = items

    fun setItems(items: List<T>) {
        this.items = items
    }

    fun updateItems(items: List<T>) {
        this.items = items
    }

    fun refresh() {
        // Tells RecyclerView that every row may have changed, so all visible rows are rebound from
        // the current list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Looked up on each call, so the type follows whatever item is now at that position; throws
     * when no delegate accepts it.
     */
    override fun getItemViewType(position: Int): Int =
        delegateManager.getItemViewType(items[position], position)

    /**
     * Identifiable items supply their identifier as the stable id; other items have none.
     */
    override fun getItemId(position: Int): Long =
        (items[position] as? Identifiable)?.identifier ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateManager.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateManager.bindViewHolder(holder, items[position], position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        delegateManager.onViewRecycled(holder)
    }
}
