/*
 * Base for per-item-type list renderers, typed by the item T and the view holder VH that it
 * creates.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Renders one kind of list item. A [DelegateManager] asks its delegates in order through
 * [isSuitable]; the first one that accepts an item creates and binds its row.
 */
abstract class AdapterDelegate<T, VH : RecyclerView.ViewHolder> {

    /**
     * The item arrives as Any, so implementations test its type, usually with is; position lets a
     * delegate choose by place as well.
     */
    abstract fun isSuitable(data: Any, position: Int): Boolean

    abstract fun createViewHolder(parent: ViewGroup): VH

    abstract fun bindViewHolder(holder: VH, model: T, position: Int)

    /**
     * Called when a row created by this delegate is recycled; nothing happens by default.
     */
    open fun onViewRecycled(holder: VH) {
    }
}
