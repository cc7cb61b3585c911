/*
 * Section that rebuilds its rows from a list on every bind, making one WayToImproveRowView per
 * item and flagging only the final item as the last row.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zaltelor.mobile.openbankinginsights.feature.R
import com.zaltelor.mobile.safetybuffer.detail.WaysToImproveViewData
import kotlinx.android.synthetic.main.layout_ways_to_improve.view.*

/**
 * Section listing the ways to improve, one row per item.
 */
class WaysToImproveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        View.inflate(context, R.layout.layout_ways_to_improve, this)
    }

    fun bindWaysToImprove(waysToImproveViewData: List<WaysToImproveViewData>) {
        // Clearing first makes a rebind replace the rows rather than append duplicates; an empty
        // list leaves the section with no rows.
        waysToImproveContent.removeAllViews()

        for ((index, viewData) in waysToImproveViewData.withIndex()) {
            // With three items, only index 2 equals size - 1 and so loses its divider.
            val isLastItem = index == (waysToImproveViewData.size - 1)
            val rowView = WayToImproveRowView(context)
            rowView.bind(viewData, isLastItem)
            waysToImproveContent.addView(rowView)
        }
    }
}
