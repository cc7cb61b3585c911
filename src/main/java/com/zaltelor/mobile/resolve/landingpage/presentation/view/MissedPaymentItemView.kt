/*
 * Shows one missed payment as a row: the constructor inflates the row layout into this
 * LinearLayout, and bind then fills in the bank name, payment type, missed-count label and logo.
 * Child views are found through findCachedView, which looks each one up once and keeps it in
 * viewCache. The logo is loaded by Glide, with a default card drawable shown until the image
 * arrives.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zaltelor.mobile.R.drawable as Drawables
import com.zaltelor.mobile.R.id as Id
import com.zaltelor.mobile.R.layout as Layouts
import com.zaltelor.mobile.resolve.missedpayments.view.data.ResolveMissedPayments

class MissedPaymentItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Maps a view id to the view found for it, so that repeated binds skip the tree search.
     */
    private val viewCache = HashMap<Int, View?>()

    init {
        View.inflate(context, Layouts.view_bank_missed_payment, this)
    }

    /**
     * All four child casts assume that the inflated layout holds these ids with these view types.
     */
    fun bind(it: ResolveMissedPayments) {
        (findCachedView(Id.bankName) as TextView).text = it.bankName
        (findCachedView(Id.paymentType) as TextView).text = it.type
        (findCachedView(Id.numberMissedPayments) as TextView).text = it.numberMissedPaymentsLabel

        Glide.with(context)
            .load(it.logoUrl)
            .placeholder(Drawables.default_card)
            .into(findCachedView(Id.bankLogo) as ImageView)
    }

    /**
     * On a miss it stores whatever findViewById returns. A stored null reads the same as a missing
     * key, so ids that are not found get searched for again on every call.
     */
    fun findCachedView(id: Int): View? =
        viewCache[id]
            ?: findViewById<View>(id).also { viewCache[id] = it }
}
