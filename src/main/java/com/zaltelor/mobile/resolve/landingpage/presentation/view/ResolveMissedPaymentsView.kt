/*
 * Shows a short list of missed payments. showMissedPayments renders at most two rows as
 * MissedPaymentItemView, sets a "showing X of Y" label and wires two buttons to a
 * ResolveMissedPaymentsListener. Child views are looked up once and then kept in viewCache, as in
 * MissedPaymentItemView.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zaltelor.mobile.core.binding.getString
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.layout as Layouts
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.resolve.missedpayments.view.data.ResolveMissedPayments

class ResolveMissedPaymentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewCache = HashMap<Int, View?>()

    init {
        View.inflate(context, Layouts.view_resolve_missed_payments, this)
    }

    private fun setUpViewAllButton(listener: ResolveMissedPaymentsListener) {
        (findCachedView(Id.viewAllCta) as CSTertiaryButton).apply {
            visibility = View.VISIBLE
            setOnClickListener { listener.onViewAllClicked() }
        }
    }

    /**
     * Safe to call again with new data, because each branch sets the button visibility and label
     * text from scratch. For example, 5 payments shows the view-all button, the label gets 2 and
     * 5, and two rows appear. With 1 payment the button is hidden, the label gets 1 and 1, and one
     * row appears. An empty list gives 0 and 0 and no rows.
     */
    fun showMissedPayments(
        missedPayments: List<ResolveMissedPayments>,
        listener: ResolveMissedPaymentsListener,
    ) {
        // Only the first two missed payments are listed; the rest are behind "view all".
        if (missedPayments.size > 2) {
            setUpViewAllButton(listener)
            (findCachedView(Id.showingNumber) as TextView).text =
                getString(
                    StringIds.showing_number_of_total_label,
                    2,
                    missedPayments.size,
                )
        } else {
            (findCachedView(Id.viewAllCta) as CSTertiaryButton).apply {
                visibility = View.GONE
            }
            (findCachedView(Id.showingNumber) as TextView).text =
                getString(
                    StringIds.showing_number_of_total_label,
                    missedPayments.size,
                    missedPayments.size,
                )
        }
        (findCachedView(Id.missedPaymentsList) as LinearLayout).apply {
            // Without this, each call would add rows under the rows from the last call.
            removeAllViews()
            missedPayments.take(2)
                .forEach {
                    addView(
                        MissedPaymentItemView(context).also { missedPaymentView ->
                            missedPaymentView.bind(it)
                        },
                    )
                }
        }
        (findCachedView(Id.somethingIsNotRightCta) as CSTertiaryButton).apply {
            // The listener is replaced on each call, so only the latest listener receives taps.
            setOnClickListener { listener.onSomethingNotRightClicked() }
        }
    }

    fun findCachedView(id: Int): View? =
        viewCache[id]
            ?: findViewById<View>(id).also { viewCache[id] = it }
}
