/*
 * Holds a category row's view and turns taps on its info icon into infoClickListener(title,
 * description) calls. It uses whichever model the adapter delegate assigned most recently.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.View
import android.widget.ImageView
import com.zaltelor.mobile.offers.viewdata.CategoryViewData
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class CategoryViewHolder(
    override val containerView: View,
    private val infoClickListener: (title: String, description: String) -> Unit
) : BaseViewHolder(containerView), LayoutContainer {
    /**
     * Stays null until the first bind; the delegate replaces it on every bind.
     */
    var model: CategoryViewData? = null

    init {
        containerView.findViewById<ImageView>(ResourceIds.infoIcon).apply {
            setOnClickListener {
                val title = model?.title
                val description = model?.description

                // A tap does nothing unless a model is set and both its title and description are
                // non-null.
                if (title != null && description != null) {
                    infoClickListener(title, description)
                }
            }
        }
    }
}
