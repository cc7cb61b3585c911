/*
 * Wraps an inflated item view and remembers child views by id, so repeated binds on a reused
 * holder skip the search through the view tree.
 */
package com.zaltelor.mobile.offers.productpicker.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class ProductPickerItemViewHolder(
    override val containerView: View
) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    // Child views already looked up, keyed by view id
    private val viewCache = hashMapOf<Int, View?>()

    /**
     * getOrPut treats a null entry as absent, so an id that is missing from the layout is searched
     * for again on every call. The cast to T is unchecked, so the caller's type argument must
     * match the view that has that id.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T = viewCache.getOrPut(id) {
        containerView.findViewById<T>(id)
    } as T
}
