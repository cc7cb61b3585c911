/*
 * Binds PersonalCellViewData items into the personal cell layout of a delegate-based list, taking
 * the title, value, divider visibility, bottom spacing and title and value margins from the model.
 * A tap passes the model's identifier and DetailType to the optional callback; if that callback is
 * null, a tap does nothing. The model's clickable flag decides whether the row reacts at all.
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
import com.zaltelor.mobile.k0.k.h.detail.DetailType
import com.zaltelor.mobile.report.personal.presentation.overview.view.viewdata.PersonalCellViewData

internal class PersonalCellDelegate(
    private val clickCallback: ((
        identifier: Long,
        type: DetailType
    ) -> Unit)?
) : AdapterDelegate<PersonalCellViewData, ItemViewHolder>() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(LayoutIds.item_personal_cell))

    override fun isSuitable(data: Any, position: Int): Boolean = data is PersonalCellViewData

    override fun bindViewHolder(
        holder: ItemViewHolder,
        model: PersonalCellViewData,
        position: Int
    ) {
        holder.containerView.findViewById<TextView>(ViewIds.titleTextView).text = model.title
        holder.containerView.findViewById<TextView>(ViewIds.valueTextView).text = model.value
        holder.containerView.findViewById<View>(
            ViewIds.divider
        ).setVisibleOrGone(model.showDivider)
        // The margin is reset to 0 when spacing is off, so an 8dp gap from an earlier bind of the
        // same view never lingers.
        holder.containerView.applyBottomSpacing(model.addBottomSpacing)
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
        // The listener is always attached; a null callback makes the tap a no-op rather than an
        // error.
        holder.containerView.setOnClickListener { clickCallback?.invoke(model.identifier, model.type) }
        // This is set after setOnClickListener because attaching a listener marks the view
        // clickable; this line then restores false for models that are not clickable.
        holder.containerView.isClickable = model.clickable
    }

    private fun View.applyBottomSpacing(addSpacing: Boolean) = updateMargins(
        bottom = if (addSpacing) context.getDimen(DimenIds.margin_8dp) else 0
    )
}
