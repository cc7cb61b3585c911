/*
 * Binds a cross-sell card row by handing its view data to a CrossSellView. Both the card's main
 * click and its dismiss click go to one listener, which tells them apart by a Boolean flag.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.CrossSellView
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.viewdata.CrossSellItemViewData

class CrossSellDelegate(
    private val crossSellListener: (String?, String, CtaType, Boolean, String?) -> Unit
) : AdapterDelegate<CrossSellItemViewData, ItemViewHolder>() {

    override fun createViewHolder(
        parent: ViewGroup
    ): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                R.layout.item_offers_cross_sell,
                false
            )
        )
    }

    override fun isSuitable(
        data: Any,
        position: Int
    ): Boolean {
        return (data as? CrossSellItemViewData) != null
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: CrossSellItemViewData, position: Int) {
        holder.containerView.findViewById<CrossSellView>(R.id.crossSell).apply {
            viewData = model.crossSellViewData
            // Both handlers are replaced on every bind, so a recycled view reports the item it was
            // bound to last.
            clickListener = {
                notifyListener(model, false, model.crossSellViewData.ctaTitle)
            }
            dismissClickListener = {
                notifyListener(model, true, model.crossSellViewData.ctaTitle)
            }
        }
    }

    /**
     * Shared by both clicks. The listener receives link URL, item id, CTA type, the dismiss flag
     * and the CTA text in that order; isDismiss is true only for the dismiss button, and ctaText
     * is the card's CTA title in either case.
     */
    private fun notifyListener(item: CrossSellItemViewData, isDismiss: Boolean, ctaText: String?) {
        crossSellListener.invoke(item.linkUrl, item.id, item.crossSellViewData.ctaType, isDismiss, ctaText)
    }
}
