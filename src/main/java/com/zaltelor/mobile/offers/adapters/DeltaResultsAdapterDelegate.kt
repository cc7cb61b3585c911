/*
 * Shows DeltaResultItemViewData rows using OfferResultsItemView. The view is created with the
 * listener already attached, and each bind only assigns the model to the view's viewData. Here the
 * listener's second argument is named type, not name as in some sibling delegates.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.offers.results.presentation.view.OfferResultsItemView
import com.zaltelor.mobile.offers.viewdata.DeltaResultItemViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

internal class DeltaResultsAdapterDelegate(
    private val listener: (id: String, type: String) -> Unit
) : AdapterDelegate<DeltaResultItemViewData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DeltaResultItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            OfferResultsItemView(parent.context).apply {
                // Set once at creation, so recycled holders keep the same callback and binding
                // only changes the data.
                onOfferSelected = listener
            }
        )
    }

    /**
     * The cast relies on createViewHolder producing only OfferResultsItemView.
     */
    override fun bindViewHolder(holder: BaseViewHolder, model: DeltaResultItemViewData, position: Int) {
        (holder.itemView as OfferResultsItemView).viewData = model
    }
}
