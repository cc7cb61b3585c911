/*
 * Renders a report content list entry as one card: an optional title, then a details container
 * rebuilt on every bind with category headers, one title-and-description cell per item, and
 * dividers or spacer bands between them. isSuitable claims ReportContentListViewData,
 * createViewHolder inflates the card layout, and bindViewHolder clears and refills the container.
 * Whether a click listener was passed to the constructor changes two things. Without one, the
 * additional categories are shown inline and the view-all button stays hidden. With one, only the
 * main categories are shown and the button reports its tracking data on tap.
 */
package com.zaltelor.mobile.report.content.presentation.adapter

import android.view.View
import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.updateMargins
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellHeader
import com.zaltelor.mobile.design.cells.CSCellTitleDescription
import com.zaltelor.mobile.report.R
import com.zaltelor.mobile.report.content.model.ReportContentTrackingData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentListViewData
import kotlinx.android.synthetic.main.item_content_list.*

class ContentListDelegate(
    private val clickListener: ((ReportContentTrackingData) -> Unit)? = null,
) : AdapterDelegate<ReportContentListViewData, ItemViewHolder>() {


    override fun isSuitable(data: Any, pos: Int): Boolean {
        return data is ReportContentListViewData
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            parent.inflateView(R.layout.item_content_list)
        )
    }

    override fun bindViewHolder(holder: ItemViewHolder, model: ReportContentListViewData, position: Int) {
        val context = holder.itemView.context

        // title
        holder.listTitle.setVisibleOrGone(model.title != null)
        holder.listTitle.text = model.title

        val details = holder.listDetails

        // Holders are recycled, so without this clear each bind would append cells after the ones
        // left by the previous model.
        details.removeAllViews()

        // With no listener there is no view-all action, so the extra categories are listed in
        // place; for example 2 categories plus 1 additional give 3 rendered groups, while with a
        // listener only the 2 appear.
        val categories =
            if (clickListener == null) model.categories + model.additionalCategories else model.categories
        categories.forEachIndexed { index, category ->

            if (category.title.isNullOrEmpty()) {
                // do nothing
            } else {
                // Only a category with a non-empty title gets a header and a divider under it; an
                // untitled category starts straight with its items.
                val header = CSCellHeader(context = context)
                header.setHeader(category.title)
                details.addView(header)

                details.addView(
                    details.inflateView(
                        R.layout.item_divider
                    )
                )
            }

            val lastCategory = (index == categories.lastIndex)
            category.items.forEachIndexed { categoryIndex, categoryItem ->

                val cell = CSCellTitleDescription(context = context)

                cell.setTitle(categoryItem.title)
                cell.setDescription(categoryItem.description)

                if (model.showIcons) {
                    // Icons are set only when the model asks for them, and a null iconUrl is
                    // passed on as an empty string.
                    cell.setIconUrl(categoryItem.iconUrl ?: "")
                }

                details.addView(cell)

                val lastItem = (categoryIndex == category.items.lastIndex)

                // No divider follows the last item of the whole list, and none follows a
                // category's last item when spacing is on, because the spacing band below brings
                // its own dividers; two categories of two items with spacing off get 3 item
                // dividers.
                if ((lastCategory && lastItem) || (lastItem && model.spacingBetweenCategories)) {
                    // do nothing
                } else {
                    details.addView(
                        details.inflateView(
                            R.layout.item_divider
                        )
                            .apply {

                                // The divider inset follows the cell layout: it is 64dp when icons
                                // take the left edge and 16dp otherwise.
                                val marginResForDivider = if (model.showIcons) {
                                    R.dimen.view_margin_64dp
                                } else {
                                    R.dimen.margin_16dp
                                }
                                updateMargins(left = context.getDimen(marginResForDivider))

                            }
                    )
                }
            }

            // With spacing on, each category except the last ends in a divider, spacer, divider
            // band that separates it from the next.
            if (model.spacingBetweenCategories && !lastCategory) {
                details.addView(
                    details.inflateView(
                        R.layout.item_divider
                    )
                )
                details.addView(
                    details.inflateView(
                        R.layout.item_spacer
                    )
                )
                details.addView(
                    details.inflateView(
                        R.layout.item_divider
                    )
                )
            }
        }

        // view all cta
        holder.viewMoreCta.setVisibleOrGone((model.viewAllCta != null))
        // This overrides the visibility set just above, so the button stays gone without a
        // listener even when viewAllCta is present.
        if (clickListener == null) {
            holder.viewMoreCta.visibility = View.GONE
        } else {
            model.viewAllCta?.let { cta ->
                holder.viewMoreCta.apply {
                    text = cta.title
                    // The tap passes the cta's tracking data, not the cta itself, to the listener.
                    setOnClickListener { clickListener?.invoke(cta.tracking) }
                }
            }
        }
    }
}
