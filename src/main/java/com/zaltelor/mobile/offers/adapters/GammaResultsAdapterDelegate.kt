/*
 * Shows GammaResultItemViewData rows using OfferResultItemView2. The (id, name) listener is
 * attached when the view is created, and each bind only assigns the model to viewData.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.offers.results.presentation.view.OfferResultItemView2
import com.zaltelor.mobile.offers.viewdata.GammaResultItemViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class GammaResultsAdapterDelegate(
    private val listener: (id: String, name: String) -> Unit
) : AdapterDelegate<GammaResultItemViewData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is GammaResultItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            OfferResultItemView2(parent.context).apply {
                // Set once per created view; later binds reuse it and never reattach it.
                onOfferSelected = listener
            }
        )
    }

    /**
     * The cast relies on createViewHolder producing only OfferResultItemView2.
     */
    override fun bindViewHolder(holder: BaseViewHolder, model: GammaResultItemViewData, position: Int) {
        (holder.itemView as OfferResultItemView2).viewData = model
    }
}
