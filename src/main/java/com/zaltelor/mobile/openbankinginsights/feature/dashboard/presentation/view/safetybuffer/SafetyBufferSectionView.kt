/*
 * Renders the dashboard's safety buffer card. The constructor inflates the section layout into
 * this ConstraintLayout. bind then copies one SafetyBufferSectionViewData into the title,
 * segmented progress ring, available-days label, cash and credit texts and insight banner, and
 * routes taps to the given SectionInteractionListener. applyState switches the card between its
 * normal form and its expired-accounts form. Child views are looked up by id on every bind, so the
 * same instance can be bound again with new data.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.safetybuffer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.cells.CSCellHeaderIcon
import com.zaltelor.mobile.design.progress.SegmentedCircleProgressView
import com.zaltelor.mobile.design.report.IconBannerView
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.R.color as Drawables
import com.zaltelor.mobile.R.id as Ids
import com.zaltelor.mobile.R.layout as LayoutIds
import com.zaltelor.mobile.R.string as WaysToImproveStrings
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens.SectionInteractionListener

class SafetyBufferSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as root adds the layout's children to this view, and every findViewById
     * in bind depends on that. The colour resource is loaded as a drawable background.
     */
    init {
        inflate(context, LayoutIds.view_safety_buffer_section, this)
        background = ContextCompat.getDrawable(context, Drawables.white)
    }

    fun bind(
        safetyBufferSectionViewData: SafetyBufferSectionViewData,
        sectionInteractionListener: SectionInteractionListener
    ) {
        with(findViewById<CSHeading2>(Ids.safetyBufferTitle)) {
            text = safetyBufferSectionViewData.sectionTitle
        }

        with(findViewById<SegmentedCircleProgressView>(Ids.segmentedCircleProgressBar)) {
            setViewData(safetyBufferSectionViewData.segmentedCircleProgressViewData)
        }

        with(findViewById<CSHeading2>(Ids.availableDaysLabel)) {
            // availableDays fills the format argument of available_days, so a value of 12 shows
            // that string with 12 substituted.
            text = resources.getString(WaysToImproveStrings.available_days, safetyBufferSectionViewData.availableDays)
        }

        with(findViewById<CSCellHeaderIcon>(Ids.safetyBufferSectionTitle)) {
            // Only the header's info icon triggers onInfoClicked.
            setIconClickListener { sectionInteractionListener.onInfoClicked() }
        }

        findViewById<CSBody2>(Ids.availableCashText).text = safetyBufferSectionViewData.availableCash
        findViewById<CSBody2>(Ids.unusedCreditText).text = safetyBufferSectionViewData.unusedCreditMoney

        with(findViewById<IconBannerView>(Ids.insightView)) {
            viewData = safetyBufferSectionViewData.insightsData
        }

        // The unused credit row is visible only when unusedCreditEnabled is true.
        findViewById<LinearLayout>(Ids.unusedCreditSection).setVisibleOrGone(safetyBufferSectionViewData.unusedCreditEnabled)

        applyState(safetyBufferSectionViewData.hasAccountsExpired, sectionInteractionListener)
    }

    /**
     * Example: if hasAccountsExpired is true, the CTA is hidden, the reauthenticate button is
     * shown, white_64 is laid over the graph, and that button calls onReAuthenticateClicked. If it
     * is false, the CTA is shown, the overlay is cleared and a tap on the whole card calls
     * onSectionClicked.
     */
    private fun applyState(hasAccountsExpired: Boolean, actionListener: SectionInteractionListener) {
        findViewById<CSTertiaryButton>(Ids.safetyBufferCta).setVisibleOrGone(!hasAccountsExpired)
        findViewById<CSTertiaryButton>(Ids.safetyBufferReAuthenticate).setVisibleOrGone(hasAccountsExpired)
        findViewById<ConstraintLayout>(Ids.graphArea).foreground = createOverlay(hasAccountsExpired)

        if (hasAccountsExpired) {
            findViewById<CSTertiaryButton>(Ids.safetyBufferReAuthenticate).setOnClickListener(
                ReAuthenticateClickListener(actionListener)
            )
        } else {
            setOnClickListener(
                SectionClickListener(actionListener)
            )
        }
    }

    // Semi-transparent overlay over the graph while the linked accounts have expired
    private fun createOverlay(hasAccountsExpired: Boolean): Drawable? {
        // Returning null removes any overlay left on the graph by an earlier bind with expired
        // accounts.
        return if (hasAccountsExpired) {
            ContextCompat.getDrawable(context, Drawables.white_64)
        } else null
    }

    /**
     * Forwards a tap on the card to onSectionClicked and ignores which view was clicked.
     */
    private class SectionClickListener(private val actionListener: SectionInteractionListener) :
        OnClickListener {

        override fun onClick(v: View) {
            actionListener.onSectionClicked()
        }
    }

    /**
     * Forwards a tap on the reauthenticate button to onReAuthenticateClicked.
     */
    private class ReAuthenticateClickListener(private val actionListener: SectionInteractionListener) :
        OnClickListener {

        override fun onClick(v: View) {
            actionListener.onReAuthenticateClicked()
        }
    }
}
