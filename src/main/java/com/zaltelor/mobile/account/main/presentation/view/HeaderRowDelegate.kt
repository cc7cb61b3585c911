/*
 * Adapter delegate that draws each RowViewData.TitleRowViewData as a title-and-description cell.
 * createViewHolder inflates item_row_header. bindViewHolder copies the model's title, description,
 * icon, optional background tint and enabled flag onto the cell and routes clicks to the action
 * passed to the constructor.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDescription

public class HeaderRowDelegate(
    private val action: (RowViewData.TitleRowViewData) -> Unit
) : AdapterDelegate<RowViewData.TitleRowViewData, ItemViewHolder>() {
    public override fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(LayoutIds.item_row_header))

    override fun bindViewHolder(holder: ItemViewHolder, model: RowViewData.TitleRowViewData, position: Int) {
        (holder.itemView as CSCellTitleDescription).run {
            setTitle(model.title)
            setDescription(model.description)
            setIcon(model.drawableRes)
            // The listener is set again on every bind, so a recycled view calls action with the
            // model it currently shows, not an earlier one.
            setOnClickListener {
                action(model)
            }
            // With no override, the tint is set to null, which clears any tint a recycled view
            // kept from an earlier row. With an override, the value is turned into an Int and used
            // as a color resource id.
            backgroundTintList = model.overrideBackgroundColor?.let {
                ContextCompat.getColorStateList(context, it.toInt())
            }
            isEnabled = model.enabled
        }
    }

    /**
     * Claims any TitleRowViewData by type.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is RowViewData.TitleRowViewData
}
