/*
 * Shows one actionable row of the personal report overview in a delegate-based list. It claims
 * ActionablePersonalCellViewData items, inflates the actionable cell layout, and binds title,
 * value, divider, spacing and an optional action label. A tap passes the model's ActionType to the
 * optional callback, but only rows whose model shows the action button are clickable.
 */
package com.zaltelor.mobile.report.personal.overview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zaltelor.mobile.core.binding.context
import com.zaltelor.mobile.core.binding.getDimen
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.updateMargins
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.R.dimen as DimenIds
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ActionType
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.ActionablePersonalCellViewData

internal class ActionableCellDelegate(private val clickCallback: ((ActionType) -> Unit)?) :
    AdapterDelegate<ActionablePersonalCellViewData, ItemViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(
            parent.inflateView(
                LayoutIds.item_personal_actionable_cell
            )
        )

    override fun isSuitable(data: Any, position: Int): Boolean =
        data is ActionablePersonalCellViewData

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: ActionablePersonalCellViewData,
        position: Int
    ) {
        holder.containerView.findViewById<TextView>(ViewIds.titleTextView).text = model.title
        holder.containerView.findViewById<TextView>(ViewIds.valueTextView).text = model.value
        holder.containerView.findViewById<View>(
            ViewIds.divider
        ).setVisibleOrGone(model.showDivider)
        // Writes 0 when spacing is off instead of leaving the margin alone, so a view bound
        // earlier with spacing does not keep its 8dp gap.
        holder.containerView.applyBottomSpacing(model.addBottomSpacing)
        // topPadding and bottomPadding go through getDimen, the same call used with
        // DimenIds.margin_8dp, and become the title's top margin and the value's bottom margin.
        holder.containerView.findViewById<TextView>(ViewIds.titleTextView)
            .updateMargins(
                top = holder.context.getDimen(
                    model.topPadding
                )
            )
        holder.containerView.findViewById<TextView>(ViewIds.valueTextView)
            .updateMargins(
                bottom = holder.context.getDimen(
                    model.bottomPadding
                )
            )
        holder.containerView.setOnClickListener { clickCallback?.invoke(model.actionType) }
        // This must follow setOnClickListener, which on Android marks the view clickable; if it
        // came first, a false here would be overwritten.
        holder.containerView.isClickable = model.showActionButton
        holder.containerView.findViewById<TextView>(
            ViewIds.actionTextView
        ).visibility = if (model.showActionButton) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The label is written even when the action view is gone, so it is already correct if the
        // same view is later bound with the button shown.
        holder.containerView.findViewById<TextView>(
            ViewIds.actionTextView
        ).text = model.actionButtonLabel
    }

    private fun View.applyBottomSpacing(addSpacing: Boolean) = updateMargins(
        bottom = if (addSpacing) context.getDimen(DimenIds.margin_8dp) else 0
    )
}
