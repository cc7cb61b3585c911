/*
 * Shows one product as a collapsible ProductDetailsView and keeps its open or closed state on the
 * model. bindViewHolder copies the title, subtitle, description, detail data, hero image and
 * header icon onto the view. It then applies the stored isExpanded value and installs a listener
 * that writes later toggles back to the same model.
 */
package com.zaltelor.mobile.offers.details.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.details.presentation.data.DetailsComponentViewData
import com.zaltelor.mobile.offers.details.presentation.view.ProductDetailsView

class CollapsibleProductDelegate :
    AdapterDelegate<DetailsComponentViewData, BaseViewHolder>() {

    /**
     * The view is built in code rather than inflated. Every itemView is therefore a
     * ProductDetailsView, which the cast in bindViewHolder relies on.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = BaseViewHolder(ProductDetailsView(parent.context))

    /**
     * Matching is by type alone; position is ignored.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is DetailsComponentViewData

    override fun bindViewHolder(holder: BaseViewHolder, model: DetailsComponentViewData, position: Int) {
        with(holder.itemView as ProductDetailsView) {
            setHeader(model.title, true, R.color.text_dark, null, null)
            setSubtitle(model.subtitle)
            setDescription(model.description)
            setDetailData(model.detailData)
            setHeroImage(model.image)
            setHeaderRowImage(model.icon)
            // The expanded state is applied from the model on every bind, because a recycled view
            // may still show the previous item's state.
            setExpanded(model.isExpanded)
            // Keep the item's expanded state in sync so it survives rebinding.
            setExpandListener(object : ExpandingHeaderView.ExpansionListener {
                override fun onExpanded(view: ExpandingHeaderView) {
                    model.isExpanded = true
                }

                override fun onCollapsed(view: ExpandingHeaderView) {
                    model.isExpanded = false
                }
            })
        }
    }
}
