/*
 * Renders the affordability section: a title, a three-month bar graph, an insight banner, the
 * current month's name with money-in and money-out text, and a header icon. bindData fills these
 * from AffordabilitySectionViewData and finishes with bindActions, which sets up either
 * re-authenticate or normal click handling. The layout follows RiskyTransactionsSectionView, but
 * the listener calls differ: onDismissed, onRetryClicked and onUnusedCreditClicked.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.affordability

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.cells.CSCellHeaderIcon
import com.zaltelor.mobile.design.report.IconBannerView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.special.Overline
import com.zaltelor.mobile.R.color as ColorIds
import com.zaltelor.mobile.R.id as Ids
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.AffordabilitySectionViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens.SectionInteractionListener

class AffordabilitySectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this view as the root puts the layout's children inside it, so the
        // findViewById calls in bindData resolve against them.
        View.inflate(
            context,
            LayoutIds.view_new_affordability_section,
            this
        )
        background = androidx.core.content.ContextCompat.getDrawable(context, ColorIds.white)
    }

    private fun bindActions(
        isReAuth: Boolean,
        listener: SectionInteractionListener
    ) {
        val button = findViewById<CSTertiaryButton>(Ids.affordabilityReAuthCta)
        // Button visibility follows isReAuth through setVisibleOrGone.
        button.setVisibleOrGone(isReAuth)
        // The translucent foreground covers just the graph area; null in the normal state removes
        // an overlay left by an earlier bind.
        findViewById<ConstraintLayout>(Ids.graphArea)
            .apply {
                foreground = highlightDrawable(
                    isHighlighted = isReAuth
                )
            }
        // In re-authenticate mode the button is wired to onRetryClicked; otherwise the section
        // view itself is wired to onUnusedCreditClicked.
        if (isReAuth) {
            button.setOnClickListener {
                listener.onRetryClicked()
            }
        } else {
            this.setOnClickListener {
                listener.onUnusedCreditClicked()
            }
        }
    }

    // Overlay drawn over the graph while the accounts need re-authentication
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

    fun bindData(
        data: AffordabilitySectionViewData,
        sectionInteractionListener: SectionInteractionListener
    ) {
        findViewById<CSCellHeaderIcon>(Ids.headerCell)
            .setIconClickListener {
                sectionInteractionListener.onDismissed()
            }
        findViewById<CSHeading2>(Ids.affordabilityTitle).text =
            data.title
        // data.months must hold at least three entries whose month names have three or more
        // characters, or bindMonths throws.
        findViewById<AffordabilityBarGraphView>(Ids.affordabilitySectionGraph)
            .bindMonths(data.months)
        // Insight
        findViewById<IconBannerView>(Ids.insightView)
            .viewData = data.insight

        findViewById<Overline>(Ids.monthName).text =
            data.monthName
        findViewById<CSBody2>(Ids.moneyInText).text = data.moneyIn
        findViewById<CSBody2>(Ids.moneyOutText).text = data.moneyOut

        // Actions
        bindActions(
            isReAuth = data.hasAccountsExpired,
            listener = sectionInteractionListener
        )
    }
}
