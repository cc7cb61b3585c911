/*
 * Shows AlphaResultItemViewData rows in a delegate-based list. isSuitable claims a row by its
 * type, createViewHolder wraps a new OfferResultView, and bindViewHolder pushes each model into
 * that view. The selection callback is attached once, when the view is created, so rebinding a
 * recycled holder only swaps the data.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.offers.results.presentation.view.OfferResultView
import com.zaltelor.mobile.offers.viewdata.AlphaResultItemViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class AlphaResultsAdapterDelegate(
    private val listener: (id: String, name: String) -> Unit
) : AdapterDelegate<AlphaResultItemViewData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is AlphaResultItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            OfferResultView(parent.context).apply {
                // The callback is set here rather than in bind, so every recycled view keeps
                // forwarding (id, name) to the same listener.
                onOfferSelected = listener
            }
        )
    }

    /**
     * The cast holds because createViewHolder always builds an OfferResultView.
     */
    override fun bindViewHolder(holder: BaseViewHolder, model: AlphaResultItemViewData, position: Int) {
        (holder.itemView as OfferResultView).viewData = model
    }
}
