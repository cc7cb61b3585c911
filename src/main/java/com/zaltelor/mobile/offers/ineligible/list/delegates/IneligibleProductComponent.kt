/*
 * Binds the list's top header row from IneligibleHeaderViewData: it shows the title and
 * description, and shows the CTA link only when the model has a CTA. When that CTA has a title,
 * tapping the link passes its url, title, CTA type and the header's category id, in the same order
 * that IneligibleOffersListPresenter.onCtaClicked takes them.
 */
package com.zaltelor.mobile.offers.ineligible.list.delegates

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.special.CSLink
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleHeaderViewData

internal class IneligibleProductComponent(
    private val ineligibleProductClickedListener: (url: String, ctaCopy: String, ctaType: CtaType, categoryId: String) -> Unit
) : AdapterDelegate<IneligibleHeaderViewData, ItemViewHolder>() {
    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is IneligibleHeaderViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: IneligibleHeaderViewData, position: Int) {
        val title = holder.containerView.findViewById<CSHeading2>(R.id.headerTitle)
        title.text = model.title

        val subTitle = holder.containerView.findViewById<CSBody2>(R.id.headerDescription)
        subTitle.text = model.description

        val header = holder.containerView.findViewById<CSLink>(R.id.headerCta)
        // Visibility depends only on whether a CTA exists. The link's text and click listener are
        // set only further down, when the CTA also has a title.
        header.setVisibleOrGone(model.cta != null)

        // The CTA is copied into a local val so that it can be smart-cast to non-null and captured
        // safely by the click lambda.
        val productCta = model.cta
        if (productCta != null) {
            val ctaTitle = productCta.title

            if (ctaTitle != null) {
                holder.containerView.findViewById<CSLink>(R.id.headerCta).setOnClickListener {
                    ineligibleProductClickedListener(
                        productCta.url,
                        ctaTitle,
                        productCta.ctaType,
                        model.categoryId
                    )
                }
                holder.containerView.findViewById<CSLink>(R.id.headerCta).text = ctaTitle
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(R.layout.ineligible_list_header))
    }
}
