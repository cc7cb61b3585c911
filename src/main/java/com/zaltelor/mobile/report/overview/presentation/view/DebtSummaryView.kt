/*
 * Shows one debt summary row by inflating a layout into itself in the constructor, after which
 * bind copies a DebtOverviewItemSummaryViewData into five child views. The amount line is a
 * spannable: an optional percentage follows the amount after a space and gets its own colour and
 * regular weight. Each optional field's view has its visibility set through setVisibleOrInvisible
 * from whether the value is null.
 */
package com.zaltelor.mobile.report.overview.presentation.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.design.utils.FontWeight
import com.zaltelor.mobile.report.overview.presentation.view.model.DebtOverviewItemSummaryViewData
import com.zaltelor.mobile.R.color as ColorRes
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.id as ViewIds
import io.noties.markwon.core.spans.CustomTypefaceSpan

class DebtSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating here means the ids looked up in bind exist from construction; every lookup is
        // force-unwrapped, so the layout must contain all of them.
        inflate(context, LayoutIds.view_debt_summary, this)
    }

    private fun setAmountText(amount: String, change: String?) {
        // Both spans run from amount.length to the end, so they cover the leading space and the
        // change only: amount "1 200" (length 5) plus change "+3%" styles indices 5 to 9.
        val stringBuilder = SpannableStringBuilder(amount)
        if (change != null) {
            stringBuilder.append(" $change")
            val color = ContextCompat.getColor(context, ColorRes.midnight_tint_48)
            stringBuilder.setSpan(
                ForegroundColorSpan(color),
                amount.length,
                stringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            stringBuilder.setSpan(
                CustomTypefaceSpan(FontWeight.REGULAR.getTypeface(context)),
                amount.length,
                stringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        findViewById<TextView>(ViewIds.amountTextView)!!.text = stringBuilder
    }

    fun bind(data: DebtOverviewItemSummaryViewData) {
        findViewById<TextView>(ViewIds.titleTextView)!!.text = data.title
        setAmountText(data.amount, data.percentage)
        findViewById<TextView>(ViewIds.limitTextView)!!.text = data.limit
        // The limit text is assigned even when null; only the visibility call then hides or shows
        // the view.
        findViewById<TextView>(ViewIds.limitTextView)!!.setVisibleOrInvisible(data.limit != null)
        data.progress?.let {
            // A null progress skips this assignment, so the bar keeps its earlier value while the
            // next line hides it.
            findViewById<ProgressBar>(ViewIds.progressBar)!!.progress = it.toInt()
        }
        findViewById<ProgressBar>(ViewIds.progressBar)!!.setVisibleOrInvisible(data.progress != null)
        findViewById<TextView>(ViewIds.changeTextView)!!.text = data.change
        findViewById<TextView>(ViewIds.changeTextView)!!.setVisibleOrInvisible(data.change != null)
    }
}
