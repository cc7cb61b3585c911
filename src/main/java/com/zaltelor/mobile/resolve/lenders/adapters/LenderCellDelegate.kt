/*
 * Shows a LenderCtaItem as an IconCell row that is built in code rather than inflated.
 * bindViewHolder sets the header text, the icon and one colour used for both the text and the icon
 * tint, then forwards taps as the item id.
 */
package com.zaltelor.mobile.resolve.lenders.adapters

import android.view.ViewGroup
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.BaseViewHolder
import com.zaltelor.mobile.design.cells.IconCell
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.LenderCtaItem

class LenderCellDelegate(
    private val onClick: ((Int) -> Unit)?
) : AdapterDelegate<LenderCtaItem, BaseViewHolder>() {

    override fun isSuitable(data: Any, position: Int): Boolean = data is LenderCtaItem

    override fun bindViewHolder(holder: BaseViewHolder, model: LenderCtaItem, position: Int) {
        // The cast holds because createViewHolder always wraps a fresh IconCell as the item view.
        with(holder.itemView as IconCell) {
            headerText = model.text
            setHeaderTextColor(model.color)
            setImageResource(model.iconId)
            setImageTint(model.color)
        }

        holder.itemView.setOnClickListener {
            onClick?.invoke(model.id)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        val view = IconCell(parent.context)
        return BaseViewHolder(view)
    }
}
