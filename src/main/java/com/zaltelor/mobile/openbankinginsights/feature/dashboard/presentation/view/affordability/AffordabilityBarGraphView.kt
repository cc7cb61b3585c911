/*
 * Shows three monthly bars, each an AffordabilityProgressBar paired with a three-letter month
 * caption. bindMonths reads the first three entries in order and draws money out as each bar's
 * progress and money in as its marker line. It marks only the middle bar as active.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.affordability

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.design.text.special.CSCaption
import com.zaltelor.mobile.R.id as Ids
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.MonthProgressBarViewData

class AffordabilityBarGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        View.inflate(
            context,
            LayoutIds.view_monthly_bars,
            this
        )
    }

    /**
     * The list needs at least three entries or the indexing throws IndexOutOfBoundsException;
     * entries after the third are ignored.
     */
    fun bindMonths(monthsList: List<MonthProgressBarViewData>) {
        val month1 = monthsList[0]
        findViewById<AffordabilityProgressBar>(Ids.firstMonthProgressBar)
            .updateProgress(
                inputProgress = month1.moneyOut,
                max = month1.max,
                moneyInInt = month1.moneyIn,
                active = false
            )
        findViewById<CSCaption>(Ids.firstMonthText).apply {
            // Keeps the first three characters, so "September" shows as "Sep"; a name shorter than
            // three characters throws StringIndexOutOfBoundsException.
            text = month1.monthName.substring(
                startIndex = 0,
                endIndex = 3
            )
        }
        val month2 = monthsList[1]
        // This middle bar is passed active = true, so it gets the active drawable and marker
        // colour; the first and third bars get the inactive ones.
        findViewById<AffordabilityProgressBar>(Ids.secondMonthProgressBar)
            .updateProgress(
                inputProgress = month2.moneyOut,
                max = month2.max,
                moneyInInt = month2.moneyIn,
                active = true
            )
        findViewById<CSCaption>(Ids.secondMonthText).apply {
            text = month2.monthName.substring(
                startIndex = 0,
                endIndex = 3
            )
        }
        val month3 = monthsList[2]
        findViewById<AffordabilityProgressBar>(Ids.thirdMonthProgressBar)
            .updateProgress(
                inputProgress = month3.moneyOut,
                max = month3.max,
                moneyInInt = month3.moneyIn,
                active = false
            )
        findViewById<CSCaption>(Ids.thirdMonthText).apply {
            text = month3.monthName.substring(
                startIndex = 0,
                endIndex = 3
            )
        }
    }
}
