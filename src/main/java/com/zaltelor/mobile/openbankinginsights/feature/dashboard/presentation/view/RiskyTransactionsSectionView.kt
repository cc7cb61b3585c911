/*
 * Renders the dashboard section for risky transactions: a header, a title, an insight banner and
 * one row per transaction. bindData fills the inflated layout and then calls bindActions, which
 * picks either a re-authenticate state or a normal clickable state. After that it calls
 * renderTransactions, which rebuilds the row list from scratch. In the re-authenticate state the
 * list gets a translucent white foreground. Every user action goes out through the
 * SectionInteractionListener passed to bindData.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.cells.CSCellHeaderIcon
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.report.IconBannerView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.R.color as ColorIds
import com.zaltelor.mobile.drawable2.DrawableIds
import com.zaltelor.mobile.R.id as Ids
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.RiskyTransactionViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.RiskyTransactionsSectionViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens.SectionInteractionListener

class RiskyTransactionsSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the root attaches the layout's children here, which is what lets
     * the later findViewById calls find them.
     */
    init {
        View.inflate(
            context,
            LayoutIds.view_risky_transactions_section,
            this
        )
        orientation = VERTICAL
        // ContextCompat.getDrawable on a colour resource gives a plain fill of that colour.
        background =
            androidx.core.content.ContextCompat.getDrawable(
                context,
                ColorIds.white
            )
    }

    fun bindData(
        data: RiskyTransactionsSectionViewData,
        sectionInteractionListener: SectionInteractionListener
    ) {
        val cell = findViewById<CSCellHeaderIcon>(Ids.headerCell)
        // In this section the header icon reports a back request, not a dismissal.
        cell.setIconClickListener { sectionInteractionListener.onBackRequested() }
        findViewById<CSHeading2>(Ids.riskyTransactionsTitle).text =
            data.title

        val insightView = findViewById<IconBannerView>(Ids.insightView)
        insightView.viewData = data.insightViewData

        // Bind actions
        bindActions(
            isReAuth = data.hasAccountsExpired,
            listener = sectionInteractionListener
        )

        // The rows are rebuilt last, into the same container whose foreground bindActions has just
        // set.
        renderTransactions(data.transactions)
    }

    private fun renderTransactions(viewData: List<RiskyTransactionViewData>) {
        // Clearing first stops repeated bindData calls from stacking duplicate rows; an empty list
        // leaves the container empty.
        findViewById<LinearLayout>(Ids.transactionsList)
            .removeAllViews()
        viewData.forEach { transaction ->
            findViewById<LinearLayout>(Ids.transactionsList)
                .addView(createTransactionView(transaction))
        }
    }

    // Overlay drawn over the transactions while the accounts need re-authentication
    private fun highlightDrawable(isHighlighted: Boolean): Drawable? {
        return if (isHighlighted) {
            androidx.core.content.ContextCompat.getDrawable(
                context,
                ColorIds.white_64
            )
        } else {
            null
        }
    }

    private fun bindActions(
        isReAuth: Boolean,
        listener: SectionInteractionListener
    ) {
        val button = findViewById<CSTertiaryButton>(
            Ids.riskyReAuthenticateCta
        )
        // Button visibility follows isReAuth through setVisibleOrGone.
        button.setVisibleOrGone(isReAuth)
        // A foreground draws the translucent white over the rows without changing them; null
        // removes an overlay left by an earlier bind.
        findViewById<LinearLayout>(Ids.transactionsList)
            .apply {
                foreground = highlightDrawable(
                    isHighlighted = isReAuth
                )
            }
        // In re-authenticate mode the button is wired to onCtaClicked; otherwise the section view
        // itself is wired to onGraphClicked.
        if (isReAuth) {
            button.setOnClickListener {
                listener.onCtaClicked()
            }
        } else {
            this.setOnClickListener {
                listener.onGraphClicked()
            }
        }
    }

    /**
     * Builds one row: a sand-tinted warning triangle for a risky transaction or a sea-tinted tick
     * for any other, shown next to the description text. If getDrawable returns null, ?.apply
     * skips the tint and the icon is set to nothing.
     */
    private fun createTransactionView(transaction: RiskyTransactionViewData): View {
        val drawable = if (transaction.isRisky) {
            androidx.core.content.ContextCompat.getDrawable(context, DrawableIds.ic_warning_triangle)?.apply {
                setTint(androidx.core.content.ContextCompat.getColor(context, ColorIds.sand))
            }
        } else {
            androidx.core.content.ContextCompat.getDrawable(context, DrawableIds.ic_tick_circle)?.apply {
                setTint(androidx.core.content.ContextCompat.getColor(context, ColorIds.sea))
            }
        }

        // Inflated with no parent, so the row root's layout attributes are dropped and the list's
        // default layout params apply when addView attaches the row.
        val view = View.inflate(
            context,
            LayoutIds.view_risky_transaction_item,
            null
        )

        val icon = view.findViewById<CSImageView>(Ids.riskyTransactionIcon)
        icon.setImageDrawable(drawable)

        val text = view.findViewById<CSBody2>(Ids.riskyTransactionText)
        text.text = transaction.description

        return view
    }
}
