/*
 * Renders a debt-to-income section: the constructor inflates the section layout into this vertical
 * white LinearLayout, and bindData then fills it from a DebtToIncomeSectionViewData. bindData sets
 * the header, titles, percentage text, chip, progress bar and insight banner, rebuilds the legend
 * rows, and finally applies the expired-accounts state. Child views are looked up by id on every
 * bind, and all clicks are forwarded to the SectionInteractionListener passed with that bind.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.cells.CSCellHeaderIcon
import com.zaltelor.mobile.design.report.IconBannerView
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.drawable2.R
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.DebtToIncomeSectionViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.LegendItemViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens.SectionInteractionListener
import com.google.android.material.chip.Chip

class DebtToIncomeSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching the inflated layout to this view is what lets the later findViewById calls
        // find the child ids, so it must happen before bindData.
        inflate(context, com.zaltelor.mobile.drawable2.R.layout.view_debt_income_section, this)
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, com.zaltelor.mobile.drawable2.R.color.white)
    }

    fun bindData(
        data: DebtToIncomeSectionViewData,
        sectionInteractionListener: SectionInteractionListener
    ) {
        findViewById<CSCellHeaderIcon>(R.id.headerCell).apply {
            setIconClickListener {
                sectionInteractionListener.onDetailsClicked()
            }
        }
        findViewById<CSHeading2>(R.id.dtiTitle).text = data.sectionTitle
        findViewById<CSHeading2>(R.id.circleTitle).text =
            context.getString(
                com.zaltelor.mobile.drawable2.R.string.debt_to_income_ratio_percentage,
                data.percentage
            )
        findViewById<Chip>(R.id.circleDescription).text = data.percentageDescription
        // The same integer drives both the formatted title and the bar, so a percentage of 42
        // shows in the text and sets progress to 42 on the layout's scale.
        findViewById<ProgressBar>(R.id.debtIncomeGraph).progress = data.percentage

        findViewById<IconBannerView>(R.id.insightView).viewData = data.insightViewData

        renderLegend(data.legendItems)
        updateReAuthState(data.hasAccountsExpired, sectionInteractionListener)
    }

    private fun renderLegend(legendItems: List<LegendItemViewData>) {
        // Clearing first keeps repeated binds from stacking duplicate rows; an empty list leaves
        // the container empty.
        findViewById<LinearLayout>(R.id.legendContainer).removeAllViews()
        legendItems.forEach { legendItem ->
            findViewById<LinearLayout>(R.id.legendContainer).addView(createLegendItem(legendItem))
        }
    }

    /**
     * An expired state returns a translucent white overlay that dims the graph, while null clears
     * any overlay left by an earlier bind.
     */
    private fun buildGraphForeground(hasAccountsExpired: Boolean): Drawable? {
        return if (hasAccountsExpired) {
            ContextCompat.getDrawable(context, com.zaltelor.mobile.drawable2.R.color.white_64)
        } else {
            null
        }
    }

    private fun updateReAuthState(
        hasAccountsExpired: Boolean,
        sectionInteractionListener: SectionInteractionListener
    ) {
        findViewById<CSTertiaryButton>(R.id.dtiReAuthenticateCta).setVisibleOrGone(
            hasAccountsExpired
        )
        findViewById<LinearLayout>(R.id.graphArea).apply {
            foreground = buildGraphForeground(hasAccountsExpired)
        }

        // With expired accounts, only the re-authenticate button reports clicks, via
        // onAvailableCashClicked; otherwise a click anywhere on the section calls onGraphClicked.
        if (hasAccountsExpired) {
            findViewById<CSTertiaryButton>(R.id.dtiReAuthenticateCta).setOnClickListener {
                sectionInteractionListener.onAvailableCashClicked()
            }
        } else {
            setOnClickListener {
                sectionInteractionListener.onGraphClicked()
            }
        }
    }

    private fun createLegendItem(legendItem: LegendItemViewData): View {
        // The row is inflated without a parent, so its layout params are set here explicitly; it
        // is attached later by addView in renderLegend.
        val legendItemView = inflate(context, R.layout.view_legend_item, null).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        // The legend colour is applied as a tint, so the dot keeps its background shape.
        legendItemView.findViewById<View>(R.id.legendDot).backgroundTintList =
            ColorStateList.valueOf(legendItem.color)
        legendItemView.findViewById<TextView>(R.id.legendText).text = legendItem.text
        return legendItemView
    }
}
