/*
 * Renders the open banking insights dashboard call-to-action card in a delegate-driven list.
 * isSuitable claims OpenBankingInsightsDashboardCtaViewData items, and createViewHolder inflates
 * the card layout. bindViewHolder fills the optional feature label, the title and the description,
 * then bindCta wires the secondary button. Taps on the button hand the bound model back to the
 * owner's onCtaClicked callback.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSSecondaryButton
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.overview.presentation.view.model.OpenBankingInsightsDashboardCtaViewData

internal class DashboardNavigationDelegate(
    private val onCtaClicked: (OpenBankingInsightsDashboardCtaViewData) -> Unit,
) : AdapterDelegate<OpenBankingInsightsDashboardCtaViewData, ItemViewHolder>() {

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: OpenBankingInsightsDashboardCtaViewData,
        position: Int
    ) {
        holder.containerView.apply {
            findViewById<TextView>(R.id.featureLabelTextView)!!.run {
                // Visibility is set on every bind, so a recycled card that showed a label hides it
                // when featureLabel is null. Its old text and tint are left in place.
                setVisibleOrGone(model.featureLabel != null)
                model.featureLabel?.let { featureLabel ->
                    text = featureLabel.title
                    // The label color is applied as a tint over the view's existing background
                    // rather than replacing it.
                    backgroundTintList = ColorStateList.valueOf(featureLabel.backgroundColor)
                }
            }
            findViewById<CSHeading3>(R.id.titleTextView)!!.text = model.title
            findViewById<CSBody2>(R.id.descriptionTextView)!!.text = model.description

            bindCta(model, holder)

        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(
                R.layout.item_report_open_banking_insights_dashboard_navigation,
                attachToRoot = false
            )
        )
    }

    override fun isSuitable(any: Any, position: Int): Boolean {
        return any is OpenBankingInsightsDashboardCtaViewData
    }

    private fun bindCta(
        cta: OpenBankingInsightsDashboardCtaViewData,
        holder: ItemViewHolder
    ) {
        holder.apply {
            containerView.apply {
                findViewById<CSSecondaryButton>(R.id.ctaSecondaryButton)!!.setText(cta.ctaLabel)
                // The listener is replaced on each bind, so it captures the cta of the current
                // position rather than one from a recycled row.
                findViewById<CSSecondaryButton>(R.id.ctaSecondaryButton)!!.setOnClickListener {
                    onCtaClicked.invoke(cta)
                }
            }
        }
    }
}
