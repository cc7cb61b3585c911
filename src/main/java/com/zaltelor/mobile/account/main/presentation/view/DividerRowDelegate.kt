/*
 * Adapter delegate for blank divider rows. It claims only the RowViewData.EmptyRowViewData value,
 * inflates the item_row_divider layout for it and binds nothing.
 */
package com.zaltelor.mobile.account.main.presentation.view

import android.view.ViewGroup
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.account.main.presentation.view.event.RowViewData
import com.zaltelor.mobile.core.presentation.adapterdelegates.AdapterDelegate
import com.zaltelor.mobile.core.presentation.adapterdelegates.ItemViewHolder
import com.zaltelor.mobile.core.utils.inflateView

public class DividerRowDelegate : AdapterDelegate<RowViewData.EmptyRowViewData, ItemViewHolder>() {
    public override
            fun createViewHolder(parent: ViewGroup): ItemViewHolder = ItemViewHolder(parent.inflateView(LayoutIds.item_row_divider))

    /**
     * Matches by equality with RowViewData.EmptyRowViewData rather than by a type check, so only
     * data equal to that value is claimed.
     */
    override fun isSuitable(data: Any, position: Int): Boolean = data.equals(RowViewData.EmptyRowViewData)

    /**
     * Nothing is bound; the inflated divider is shown as it is.
     */
    override fun bindViewHolder(holder: ItemViewHolder, model: RowViewData.EmptyRowViewData, position: Int) {
    }
}
