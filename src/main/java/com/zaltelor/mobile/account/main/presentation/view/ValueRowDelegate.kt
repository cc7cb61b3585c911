/*
 * Adapter delegate that draws each RowViewData.DescriptionRowViewData as a single-value cell with
 * an icon. createViewHolder inflates item_row_body. bindViewHolder shows only the model's
 * description and icon, applies its enabled flag and sends clicks to the constructor's action.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView
import com.zaltelor.mobile.design.cells.CSCellValue

public class ValueRowDelegate(
    private val action: (RowViewData.DescriptionRowViewData) -> Unit
) : AdapterDelegate<RowViewData.DescriptionRowViewData, ItemViewHolder>() {
    public override
            fun createViewHolder(parent: ViewGroup): ItemViewHolder = ItemViewHolder(parent.inflateView(LayoutIds.item_row_body))

    override fun bindViewHolder(holder: ItemViewHolder, model: RowViewData.DescriptionRowViewData, position: Int) {
        (holder.itemView as CSCellValue).run {
            // The model's description is shown as the cell's value, and no title is set.
            setValue(model.description)
            setIcon(model.drawableRes)
            // Set again on every bind so that a recycled cell passes its current model to action.
            setOnClickListener {
                action(model)
            }
            isEnabled = model.enabled
        }
    }

    /**
     * Claims any DescriptionRowViewData by type.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data is RowViewData.DescriptionRowViewData
}
