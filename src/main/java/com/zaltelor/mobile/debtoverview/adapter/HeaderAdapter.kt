/*
 * Renders the header row of the debt overview list: a title, a debt summary view and an optional
 * banner. bindViewHolder fills the fixed parts first, then shows or hides the banner container
 * depending on whether the model has a banner, and adjusts its bottom padding. Only when a banner
 * exists does it fill the banner's title, description and optional tertiary CTA button. CTA taps
 * hand that CTA's own destination and tracking map to the constructor's listener, and isSuitable
 * matches DebtOverviewHeaderViewData by type alone.
 */
package com.zaltelor.mobile.debtoverview.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.special.Overline
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewHeaderViewData
import com.zaltelor.mobile.report.overview.presentation.view.DebtSummaryView
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder

class HeaderAdapter(private val ctaClickListener: (String, Map<String, String>) -> Unit) : AdapterDelegate<DebtOverviewHeaderViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DebtOverviewHeaderViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent.inflateView(LayoutIds.item_debt_overview_category_header))
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: DebtOverviewHeaderViewData, position: Int) {
        // The item view's resources turn the dimension ids below into pixel sizes for the current
        // screen density.
        val res = holder.itemView.resources
        model.run {
            holder.containerView.findViewById<CSHeading2>(ViewIds.titleTextView)!!.text = title
            // DebtSummaryView.bind does the summary rendering; this adapter only passes the
            // model's debtSummary through.
            holder.containerView.findViewById<DebtSummaryView>(ViewIds.debtSummaryView)!!.bind(debtSummary)

            // A null banner collapses the container with setVisibleOrGone, and the banner fields
            // below are then not written for that row.
            holder.containerView.findViewById<LinearLayout>(ViewIds.banner)!!.setVisibleOrGone(banner != null)

            // A banner with a CTA button gets a smaller bottom padding
            holder.containerView.findViewById<LinearLayout>(ViewIds.banner)!!.setPadding(
                holder.containerView.findViewById<LinearLayout>(ViewIds.banner)!!.paddingLeft,
                holder.containerView.findViewById<LinearLayout>(ViewIds.banner)!!.paddingTop,
                holder.containerView.findViewById<LinearLayout>(ViewIds.banner)!!.paddingRight,
                res.getDimensionPixelSize(
                    if (banner?.cta != null) {
                        // Left, top and right padding are read back from the view, so only the
                        // bottom changes. For example, a banner with a non-null cta gets
                        // margin_4dp converted to pixels, while a banner without one, or no banner
                        // at all, gets margin_12dp.
                        DimenIds.margin_4dp
                    } else {
                        DimenIds.margin_12dp
                    }
                ),
            )

            // Banner text is written only when a banner exists; when it is null, the hidden views
            // keep whatever an earlier bind put in them.
            banner?.let { bannerSection ->
                holder.containerView.findViewById<Overline>(ViewIds.bannerTitle)!!.text = bannerSection.title
                holder.containerView.findViewById<CSBody2>(ViewIds.bannerDescription)!!.text = bannerSection.description

                // The CTA button is hidden when the banner has no cta, and its title and click
                // handler are set only when it has one.
                holder.containerView.findViewById<CSTertiaryButton>(ViewIds.bannerCta)!!.setVisibleOrGone(bannerSection.cta != null)
                bannerSection.cta?.let { cta ->
                    holder.containerView.findViewById<CSTertiaryButton>(ViewIds.bannerCta)!!.setText(cta.title)
                    holder.containerView.findViewById<CSTertiaryButton>(ViewIds.bannerCta)!!.setOnClickListener {
                        // Here the tracking map comes from the banner's cta, whereas the footer
                        // uses its model-level clickTracking.
                        ctaClickListener.invoke(
                            cta.destination,
                            cta.tracking,
                        )
                    }
                }
            }
        }
    }
}
