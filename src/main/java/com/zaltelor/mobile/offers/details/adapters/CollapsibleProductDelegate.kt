package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.details.presentation.data.ExpandableProductDetailItem
import com.zaltelor.mobile.offers.details.presentation.view.CollapsibleProductDetailView

class CollapsibleProductDelegate :
    AdapterDelegate<ExpandableProductDetailItem, BaseViewHolder>() {

    /**
     * The view is built in code rather than inflated. Every itemView is therefore a
     * CollapsibleProductDetailView, which the cast in bindViewHolder relies on.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(CollapsibleProductDetailView(parent.context))

    override fun isSuitable(data: Any, position: Int): Boolean = data is ExpandableProductDetailItem

    override fun bindViewHolder(holder: BaseViewHolder, model: ExpandableProductDetailItem, position: Int) {
        with(holder.itemView as CollapsibleProductDetailView) {
            setTitle(model.title, true, R.color.text_dark, null, null)
            setSubtitle(model.subtitle)
            setDescription(model.description)
            setDetailData(model.details)
            setHeroImage(model.heroImage)
            setHeaderRowImage(model.headerRowImage)
            // Expanded state comes from the model. A recycled view therefore shows the state of
            // the item it now binds, not the one it bound before.
            setExpanded(model.expanded)
            // Keep the item's expanded state in sync so it survives rebinding.
            setExpandListener(object : ExpandingHeaderView.ExpandListener {
                override fun onExpanded(view: ExpandingHeaderView) {
                    model.expanded = true
                }

                override fun onCollapsed(view: ExpandingHeaderView) {
                    model.expanded = false
                }
            })
        }
    }
}
