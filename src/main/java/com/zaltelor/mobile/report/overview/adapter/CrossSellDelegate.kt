/*
 * Binds a cross-sell offer row and reports both taps and dismissals through one callback, which
 * tells them apart by the fromDismiss flag.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.CrossSellView
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.model.CrossSellItemViewData

class CrossSellDelegate(
    private val crossSellListener: (id: String, deeplink: String, fromDismiss: Boolean) -> Unit
) : AdapterDelegate<CrossSellItemViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is CrossSellItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.item_report_cross_sell, false))
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: CrossSellItemViewData, position: Int) {
        with(holder.containerView.findViewById<CrossSellView>(R.id.crossSell)!!) {
            viewData = model.crossSellViewData
            // Both listeners are reassigned on every bind, so a recycled view reports the model it
            // currently shows; a dismiss tap becomes crossSellListener(crossSellId, deeplink,
            // true), a normal tap the same call with false.
            clickListener = { notifyCrossSell(model, false) }
            dismissClickListener = { notifyCrossSell(model, true) }
        }
    }

    /**
     * Single exit for both listeners, passing only the id and deeplink out of the model.
     */
    private fun notifyCrossSell(item: CrossSellItemViewData, fromDismiss: Boolean) {
        crossSellListener.invoke(item.crossSellId, item.deeplink, fromDismiss)
    }
}
