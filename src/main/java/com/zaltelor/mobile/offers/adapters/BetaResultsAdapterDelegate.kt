/*
 * Shows BetaResultItemViewData rows by wrapping each new OffersResultsBetaItemView in a
 * BaseViewHolder. The constructor's listener is set on the view once, at creation, and each later
 * bind only passes the model through setViewData.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.offers.results.presentation.view.OffersResultsBetaItemView
import com.zaltelor.mobile.offers.viewdata.BetaResultItemViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class BetaResultsAdapterDelegate(
    private val listener: (id: String, name: String) -> Unit
) : AdapterDelegate<BetaResultItemViewData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is BetaResultItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            OffersResultsBetaItemView(parent.context).apply {
                // Set once per created view; bindViewHolder never touches the listener again.
                setOnOfferSelected(listener)
            }
        )
    }

    /**
     * The cast succeeds because createViewHolder builds only OffersResultsBetaItemView for this
     * delegate.
     */
    override fun bindViewHolder(holder: BaseViewHolder, model: BetaResultItemViewData, position: Int) {
        (holder.itemView as OffersResultsBetaItemView).setViewData(model)
    }
}
