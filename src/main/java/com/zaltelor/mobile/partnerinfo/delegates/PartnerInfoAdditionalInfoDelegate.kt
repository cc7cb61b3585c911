/*
 * Renders a PartnerInfoInlineComponentViewData as a section with a header, a nested vertical list
 * of subsections and an optional link. createViewHolder builds the nested RecyclerView once per
 * holder, and its own DelegateAdapter sends each subsection to PartnerInfoIconListDelegate or
 * PartnerInfoLogoListDelegate. bindViewHolder reuses that adapter and only swaps its items. A tap
 * on the link hands the header and the model's additionalInfo to the callback passed to the
 * constructor.
 */
package com.zaltelor.mobile.partnerinfo.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.special.CSLink
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoAdditionalInfoViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoInlineComponentViewData
import com.zaltelor.mobile.offers.details.presentation.data.PartnerInfoSubsectionViewData
import com.zaltelor.mobile.partnerinfo.R

/**
 * The callback gets the section header and the additional info. It runs only for models whose
 * additionalInfo is non-null.
 */
class PartnerInfoAdditionalInfoDelegate(
    private val onCtaClicked: (header: String, additionalInfo: PartnerInfoAdditionalInfoViewData) -> Unit
) : AdapterDelegate<PartnerInfoInlineComponentViewData, ItemViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean {
        return data is PartnerInfoInlineComponentViewData
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: PartnerInfoInlineComponentViewData, position: Int) {
        holder.containerView.findViewById<CSHeading2>(R.id.sectionHeader).text = model.header

        // The unchecked cast relies on createViewHolder having installed a DelegateAdapter on this
        // RecyclerView. Any other adapter there would make the cast throw.
        val adapter = holder.containerView.findViewById<RecyclerView>(R.id.partnerInfoRecyclerView)
            .adapter as DelegateAdapter<PartnerInfoSubsectionViewData>
        // The items are replaced before refresh is called, so refresh works on the new
        // subsections.
        adapter.setItems(model.subsections)
        adapter.refresh()

        holder.containerView.findViewById<CSLink>(R.id.cta).apply {
            val label = model.ctaLabel

            // The link is hidden when its label is null or empty.
            setVisibleOrGone(!label.isNullOrEmpty())

            // Text and listener are set only for a non-null label. An empty label still sets them,
            // even though the link stays gone.
            label?.let { it ->
                text = it

                setOnClickListener {
                    // With a null additionalInfo the tap is accepted but nothing is called.
                    model.additionalInfo?.let { additionalInfo ->
                        onCtaClicked(model.header, additionalInfo)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return parent.inflateView(R.layout.item_partner_info).let {
            // The layout is vertical and not reversed. Each inflated item gets its own adapter and
            // its own delegate instances, built once here and never at bind time.
            it.findViewById<RecyclerView>(R.id.partnerInfoRecyclerView).apply {
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
                adapter = DelegateAdapter(
                    DelegateManager(
                        PartnerInfoIconListDelegate(),
                        PartnerInfoLogoListDelegate()
                    )
                )
            }
            ItemViewHolder(it)
        }
    }
}
