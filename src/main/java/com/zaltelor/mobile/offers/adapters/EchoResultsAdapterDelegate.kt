/*
 * Shows EchoResultItemViewData rows using OffersResultsEchoItemView. The (id, type) listener is
 * attached when the view is created, and binding only assigns the model to viewData.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.offers.results.presentation.view.OffersResultsEchoItemView
import com.zaltelor.mobile.offers.viewdata.EchoResultItemViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

internal class EchoResultsAdapterDelegate(
    private val listener: (id: String, type: String) -> Unit
) : AdapterDelegate<EchoResultItemViewData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is EchoResultItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            OffersResultsEchoItemView(parent.context).apply {
                onOfferSelected = listener
            }
        )
    }

    /**
     * The cast succeeds because createViewHolder builds only OffersResultsEchoItemView for this
     * delegate.
     */
    override fun bindViewHolder(holder: BaseViewHolder, model: EchoResultItemViewData, position: Int) {
        (holder.itemView as OffersResultsEchoItemView).viewData = model
    }
}
