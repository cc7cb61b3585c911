/*
 * Shows EchoItemDividerViewData rows as an inflated item_offers_echo_divider layout. Each bind
 * picks which of the layout's two divider views to show, based on whether the row closes a
 * category.
 */
package com.zaltelor.mobile.offers.adapters

import android.view.View
import android.view.ViewGroup
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.offers.viewdata.EchoItemDividerViewData
import com.zaltelor.mobile.R.layout as LayoutResources
import com.zaltelor.mobile.R.id as ResourceIds
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder

class DividerAdapterDelegate : AdapterDelegate<EchoItemDividerViewData, BaseViewHolder>() {
    override fun isSuitable(data: Any, position: Int) = data is EchoItemDividerViewData

    override fun createViewHolder(parent: ViewGroup) =
        BaseViewHolder(
            parent.inflateView(
                LayoutResources.item_offers_echo_divider
            )
        )

    override fun bindViewHolder(holder: BaseViewHolder, model: EchoItemDividerViewData, position: Int) {
        with(holder.itemView) {
            // Exactly one of the two dividers is visible: isEndOfCategory = true hides dividerMid
            // and shows dividerFinal, and false does the reverse. Both are set on every bind
            // because recycled views keep the state from their last bind.
            findViewById<View>(ResourceIds.dividerMid).setVisibleOrGone(!model.isEndOfCategory)
            findViewById<View>(ResourceIds.dividerFinal).setVisibleOrGone(model.isEndOfCategory)
        }
    }
}
