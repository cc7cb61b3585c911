/*
 * Renders a call-to-action row that shows exactly one of two buttons, chosen by the model's
 * cta.isSecondary flag. contentId, source and listener are fixed at construction and shared by
 * every row. A click sends them to the listener together with the bound CTA's type, URL, URL title
 * and dialog texts.
 */
package com.zaltelor.mobile.productpicker.adapter

import android.view.ViewGroup
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.productpicker.R
import com.zaltelor.mobile.productpicker.viewdata.CtaComponentViewData
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

/**
 * On click the listener receives, in this order: this delegate's contentId, the CTA type, its URL
 * and URL title, this delegate's source, then the modal title and modal body. The nullable strings
 * are passed through unchanged.
 */
class CtaComponentAdapterDelegate(
    private val contentId: String,
    private val source: String,
    private val listener: (
        contentId: String, ctaType: CtaType, urlPath: String, urlTitle: String?, source: String, dialogTitle: String?, dialogBody: String?
    ) -> Unit,
) : AdapterDelegate<CtaComponentViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is CtaComponentViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val view =
            parent.inflateView(R.layout.product_picker_interstitial_cta)
        return ItemViewHolder(view)
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: CtaComponentViewData,
        position: Int
    ) {
        // Visibility is set on both buttons before the branch, so a recycled holder never shows
        // both. With isSecondary = true the primary button is gone and the secondary one is
        // visible; with false it is the reverse.
        holder.containerView.findViewById<CSPrimaryButton>(R.id.primaryCta)!!.setVisibleOrGone(!model.cta.isSecondary)
        holder.containerView.findViewById<CSSecondaryButton>(R.id.secondaryCta)!!.setVisibleOrGone(model.cta.isSecondary)

        // Only the visible button gets the label and a click listener, and both branches send the
        // same seven arguments.
        if (model.cta.isSecondary) {
            holder.containerView.findViewById<CSSecondaryButton>(R.id.secondaryCta)!!.setText(model.cta.label)
            holder.containerView.findViewById<CSSecondaryButton>(R.id.secondaryCta)!!.setOnClickListener {
                listener.invoke(
                    contentId,
                    model.cta.ctaType,
                    model.cta.url,
                    model.cta.urlTitle,
                    source,
                    model.cta.modalTitle,
                    model.cta.modalBody
                )
            }
        } else {
            holder.containerView.findViewById<CSPrimaryButton>(R.id.primaryCta)!!.setText(model.cta.label)
            holder.containerView.findViewById<CSPrimaryButton>(R.id.primaryCta)!!.setOnClickListener {
                listener.invoke(
                    contentId,
                    model.cta.ctaType,
                    model.cta.url,
                    model.cta.urlTitle,
                    source,
                    model.cta.modalTitle,
                    model.cta.modalBody
                )
            }
        }
    }
}
