/*
 * Holds an other-detail row. Taps report whichever item was bound last, and child views looked up
 * by id are cached.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.View
import androidx.annotation.IdRes
import com.zaltelor.mobile.report.overview.presentation.view.model.OtherDetailItemViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

internal class OtherDetailViewHolder(
    containerView: View,
    clickListener: (OtherDetailItemViewData) -> Unit,
) : ItemViewHolder(containerView) {

    lateinit var boundItem: OtherDetailItemViewData

    init {
        containerView.setOnClickListener { clickListener.invoke(boundItem) }
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(@IdRes id: Int): View? {
        // The map is created on the first lookup.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }

        // A null result from findViewById is not stored, so a missing id is searched again on
        // every call.
        return cache[id] ?: containerView?.findViewById<View>(id)?.also { cache[id] = it }
    }
}
