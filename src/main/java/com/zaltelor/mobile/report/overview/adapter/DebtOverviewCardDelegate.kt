/*
 * Binds a debt category card whose layout and banner handling depend on the OverviewViewMode fixed
 * at construction. createViewHolder inflates the overview or account card layout. bindViewHolder
 * fills the title, summary and icon and wires the click to report the card's id and tracking map.
 * onViewRecycled undoes the icon load. Banner work happens only in OVERVIEW mode, in both bind and
 * recycle.
 */
package com.zaltelor.mobile.report.overview.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.report.IconBannerView
import com.zaltelor.mobile.design.report.banner.IconBannerViewData
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewItemViewData
import com.zaltelor.mobile.report.overview.presentation.view.DebtSummaryView

class DebtOverviewCardDelegate(
    private val displayMode: OverviewViewMode,
    private val clickListener: (String, Map<String, String>) -> Unit
) : AdapterDelegate<DebtOverviewItemViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is DebtOverviewItemViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        // The mode is fixed per delegate instance, so one adapter shows one card layout; both
        // layouts must contain titleTextView, debtSummary and iconImageView, which are looked up
        // with !! in either mode.
        val layout = when (displayMode) {
            OverviewViewMode.OVERVIEW -> R.layout.item_debt_overview_card
            OverviewViewMode.DETAIL -> R.layout.item_debt_overview_account_card
        }

        return ItemViewHolder(parent.inflateView(layout, false))
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)

        // Clearing the Glide request cancels a pending load and releases the image, so a recycled
        // card does not later receive the previous card's icon.
        Glide.with(holder.containerView)
            .clear(holder.containerView.findViewById<ImageView>(R.id.iconImageView)!!)

        if (displayMode == OverviewViewMode.OVERVIEW) {
            holder.containerView.findViewById<IconBannerView>(R.id.banner)!!.clearIcon()
        }
    }

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: DebtOverviewItemViewData,
        position: Int,
    ) {
        holder.containerView.findViewById<TextView>(R.id.titleTextView)!!.apply {
            text = model.title
        }
        holder.containerView.findViewById<DebtSummaryView>(R.id.debtSummary)!!.apply {
            bind(model.debtSummary)
        }
        Glide.with(holder.containerView)
            .load(model.iconUrl)
            .into(holder.containerView.findViewById<ImageView>(R.id.iconImageView)!!)

        // Replaced on every bind so the click reports the current model's id and tracking, not
        // those of a card this view showed before.
        holder.itemView.setOnClickListener {
            clickListener.invoke(model.id, model.tracking)
        }

        if (displayMode == OverviewViewMode.OVERVIEW) {
            updateBanner(holder, model.banner, model.addSpaceForBanner)
        }
    }

    private fun updateBanner(
        holder: ItemViewHolder,
        banner: IconBannerViewData?,
        addSpace: Boolean
    ) {
        // Keep the banner's space reserved when requested, otherwise collapse it
        if (addSpace) {
            holder.containerView.findViewById<IconBannerView>(R.id.banner)!!.setVisibleOrInvisible(banner != null)
        } else {
            holder.containerView.findViewById<IconBannerView>(R.id.banner)!!.setVisibleOrGone(banner != null)
        }

        // viewData is set even when banner is null, giving null text and iconUrl; for example, a
        // null banner with addSpace true leaves an invisible banner holding its space with empty
        // content.
        holder.containerView.findViewById<IconBannerView>(R.id.banner)!!.viewData =
            IconBannerViewData(
                text = banner?.text,
                iconUrl = banner?.iconUrl
            )
    }
}
