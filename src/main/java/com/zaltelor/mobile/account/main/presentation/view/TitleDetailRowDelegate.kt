/*
 * Adapter delegate that draws each RowViewData.TitleWithValueRowViewData as a cell with a title, a
 * description, a detail value and an icon. createViewHolder inflates item_row_with_label.
 * bindViewHolder fills the cell and sends clicks to the constructor's action.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellTitleDetail

public class TitleDetailRowDelegate(
    private val action: (RowViewData.TitleWithValueRowViewData) -> Unit
) : AdapterDelegate<RowViewData.TitleWithValueRowViewData, ItemViewHolder>() {
    @Suppress("ArgumentListWrapping")
    public override
            fun createViewHolder(parent: ViewGroup): ItemViewHolder =
        ItemViewHolder(parent.inflateView(LayoutIds.item_row_with_label))

    override fun bindViewHolder(holder: ItemViewHolder, model: RowViewData.TitleWithValueRowViewData, position: Int) {
        (holder.view as CSCellTitleDetail).run {
            setTitle(model.title)
            setDescription(model.description)
            // The model's value is shown in the detail slot, apart from the description.
            setDetail(model.value)
            setIcon(model.drawableRes)
            // Set again on every bind so that a recycled cell reports the model it currently
            // shows.
            setOnClickListener {
                action(model)
            }
            // Unlike HeaderRowDelegate, this delegate never touches backgroundTintList.
            isEnabled = model.enabled
        }
    }

    /**
     * Claims any TitleWithValueRowViewData by type.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is RowViewData.TitleWithValueRowViewData
}
