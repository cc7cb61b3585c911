/*
 * Gives delegates a holder whose root view is exposed as view, the same object as containerView,
 * for binding rows.
 */
package com.zaltelor.mobile.core.presentation.adapterdelegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * Plain holder for a delegate's row; as a LayoutContainer it gives synthetic view access on the
 * holder.
 */
open class ItemViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    val view: View
        get() = containerView
}
