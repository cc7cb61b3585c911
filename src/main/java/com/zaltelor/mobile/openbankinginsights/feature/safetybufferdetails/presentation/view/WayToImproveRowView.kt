/*
 * One row in the ways-to-improve list: it inflates its own layout and binds one item's title and
 * description. The constructor lacks @JvmOverloads, so Kotlin's default arguments produce no
 * (Context, AttributeSet) constructor for XML inflation, and the row is built in code as
 * WaysToImproveView does.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.openbankinginsights.feature.R
import com.zaltelor.mobile.safetybuffer.detail.WaysToImproveViewData
import kotlinx.android.synthetic.main.view_ways_to_improve.view.*

/**
 * A single way-to-improve row; the divider is hidden on the last row.
 */
class WayToImproveRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        // Passing this as the root attaches the inflated children directly, so contentRow and
        // rowDivider resolve on this view.
        View.inflate(context, R.layout.view_ways_to_improve, this)
    }

    fun bind(
        it: WaysToImproveViewData,
        isLastRow: Boolean
    ) {
        contentRow.setTitle(it.title)
        contentRow.setDescription(it.description)
        rowDivider.setVisibleOrGone(isLastRow.not())
    }
}
