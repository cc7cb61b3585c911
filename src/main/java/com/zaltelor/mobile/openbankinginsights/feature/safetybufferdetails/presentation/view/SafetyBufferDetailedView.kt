/*
 * Renders the safety buffer detail card: an overall segmented progress circle with day and cash
 * labels, an unused-credit switch, three selectable brackets and an insight banner.
 * bindSafetyBufferData is the single entry point. It fills the top labels, then the unused-credit
 * section, then the brackets, then the first bracket's target label, which depends on the bracket
 * pass having run first. User actions flow out through the SafetyBufferDetailsView listener:
 * bracket taps report a 1-based bracket number via onItemClicked, and switch changes report via
 * onToggled. Views are looked up by id on each bind rather than cached.
 */
package com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltelor.mobile.core.binding.setSelectableItemForeground
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.design.image_view.CSImageView
import com.zaltelor.mobile.design.progress.SegmentedCircleProgressView
import com.zaltelor.mobile.design.report.IconBannerView
import com.zaltelor.mobile.design.switch_.CSSwitch
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.text.heading.CSHeading2
import com.zaltelor.mobile.design.text.special.CSCaption
import com.zaltelor.mobile.insights.safetybuffer.R
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferBracket
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailedViewData

class SafetyBufferDetailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_safety_buffer_detailed, this)
        // Uses a color resource as the background drawable, giving the card a solid white fill.
        background = ContextCompat.getDrawable(context, R.color.white)
    }

    /**
     * Binds each of the three bracket rows the same way: progress circle, radio button, enabled
     * state of the children, completed icon, current indicator and click wiring. Only the first
     * row also sets the visibility of its indicator switcher.
     */
    private fun bindBrackets(
        safetyBufferSectionViewData: SafetyBufferDetailedViewData,
        safetyBufferDetailsListener: SafetyBufferDetailsView,
    ) {
        // Indexes brackets 0, 1 and 2 directly, so the view data must hold at least three brackets
        // or this throws; any further brackets are ignored.
        safetyBufferSectionViewData.brackets[0].run {
            val firstBracketSegmentedCircle =
                findViewById<SegmentedCircleProgressView>(R.id.firstBracketSegmentedCircle)
            updateBracketProgress(this, firstBracketSegmentedCircle)
            val firstBracketRadioButton = findViewById<RadioButton>(R.id.firstBracketRadioButton)
            updateBracketRadioButton(firstBracketRadioButton, selected, completed)
            val firstBracketSection = findViewById<LinearLayout>(R.id.firstBracketSection)
            setBracketChildrenEnabled(this, firstBracketSection)
            val completedIcon = findViewById<CSImageView>(R.id.firstBracketCompletedIcon)
            completedIcon.setVisibleOrGone(completed)
            val indicator = findViewById<CSCaption>(R.id.firstBracketIndicator)
            // The switcher below uses the same current flag as this caption, and setUpTargetLabel
            // may later force it visible.
            indicator.setVisibleOrInvisible(current)
            val firstBracketIndicatorViewSwitcher =
                findViewById<ViewSwitcher>(R.id.firstBracketIndicatorViewSwitcher)
            firstBracketIndicatorViewSwitcher.setVisibleOrInvisible(current)
            // The last argument is the 1-based number reported on click, so index 0 reports 1.
            bindBracketClicks(
                this,
                firstBracketSection,
                firstBracketRadioButton,
                safetyBufferDetailsListener,
                1
            )
        }
        safetyBufferSectionViewData.brackets[1].run {
            val secondBracketSegmentedCircle =
                findViewById<SegmentedCircleProgressView>(R.id.secondBracketSegmentedCircle)
            updateBracketProgress(this, secondBracketSegmentedCircle)
            val secondBracketRadioButton = findViewById<RadioButton>(R.id.secondBracketRadioButton)
            updateBracketRadioButton(secondBracketRadioButton, selected, completed)
            val secondBracketSection = findViewById<LinearLayout>(R.id.secondBracketSection)
            setBracketChildrenEnabled(this, secondBracketSection)
            val secondBracketCompletedIcon = findViewById<CSImageView>(R.id.secondBracketCompletedIcon)
            secondBracketCompletedIcon.setVisibleOrGone(completed)
            val secondBracketIndicator = findViewById<CSCaption>(R.id.secondBracketIndicator)
            secondBracketIndicator.setVisibleOrInvisible(current)
            bindBracketClicks(
                this,
                secondBracketSection,
                secondBracketRadioButton,
                safetyBufferDetailsListener,
                2
            )
        }
        safetyBufferSectionViewData.brackets[2].run {
            val thirdBracketSegmentedCircle =
                findViewById<SegmentedCircleProgressView>(R.id.thirdBracketSegmentedCircle)
            updateBracketProgress(this, thirdBracketSegmentedCircle)
            val thirdBracketRadioButton = findViewById<RadioButton>(R.id.thirdBracketRadioButton)
            updateBracketRadioButton(thirdBracketRadioButton, selected, completed)

            val thirdBracketSection = findViewById<LinearLayout>(R.id.thirdBracketSection)
            setBracketChildrenEnabled(this, thirdBracketSection)

            val thirdBracketCompletedIcon = findViewById<CSImageView>(R.id.thirdBracketCompletedIcon)
            thirdBracketCompletedIcon.setVisibleOrGone(completed)

            val thirdBracketIndicator = findViewById<CSCaption>(R.id.thirdBracketIndicator)
            thirdBracketIndicator.setVisibleOrInvisible(current)
            bindBracketClicks(
                this,
                thirdBracketSection,
                thirdBracketRadioButton,
                safetyBufferDetailsListener,
                3
            )
        }
    }

    /**
     * Unchecks all three radio buttons, not just the tapped one; a check mark returns only when
     * updateBracketRadioButton runs on a later bind.
     */
    private fun resetBracketRadioButtons() {
        findViewById<RadioButton>(R.id.firstBracketRadioButton).isChecked = false
        findViewById<RadioButton>(R.id.secondBracketRadioButton).isChecked = false
        findViewById<RadioButton>(R.id.thirdBracketRadioButton).isChecked = false
    }

    private fun updateBracketRadioButton(
        radioButton: RadioButton,
        isSelected: Boolean,
        isCompleted: Boolean
    ) {
        // Completed brackets hide their radio button but keep its space, since invisible rather
        // than gone is used, so the row layout does not shift.
        radioButton.setVisibleOrInvisible(!isCompleted)
        radioButton.isChecked = isSelected
    }

    private fun bindBracketClicks(
        safetyBufferBracket: SafetyBufferBracket,
        bracketSection: LinearLayout,
        radioButton: RadioButton,
        safetyBufferDetailsListener: SafetyBufferDetailsView,
        bracketToSelect: Int
    ) {
        // For an open bracket, tapping the whole section is forwarded to the radio button, so both
        // paths end in the same handler.
        if (!safetyBufferBracket.completed) {
            bracketSection.setOnClickListener(
                RadioButtonClickDelegate(
                    radioButton
                )
            )

            // A RadioButton's performClick checks it before this listener runs, and the reset then
            // unchecks it again, so after a tap all three stay unchecked until the next bind
            // supplies selected.
            radioButton.setOnClickListener {
                resetBracketRadioButtons()
                safetyBufferDetailsListener.onItemClicked(bracketToSelect)
            }
            bracketSection.setSelectableItemForeground()
        } else {
            // Completed brackets drop both click listeners and the touch foreground, so they
            // cannot be picked and show no touch feedback.
            bracketSection.setOnClickListener(null)
            radioButton.setOnClickListener(null)
            bracketSection.foreground = null
        }
    }

    private fun updateBracketProgress(
        bracket: SafetyBufferBracket,
        segmentedCircleProgressView: SegmentedCircleProgressView
    ) {

        // A completed bracket shows its dedicated completed progress data instead of its segmented
        // progress data.
        if (bracket.completed) {
            segmentedCircleProgressView.setViewData(bracket.completedCircleProgressViewData)
        } else {
            segmentedCircleProgressView.setViewData(bracket.segmentedCircleProgressViewData)
        }

    }

    private fun setBracketChildrenEnabled(bracket: SafetyBufferBracket, section: LinearLayout) {
        // Children stay enabled while the bracket is selected, or while it is neither completed nor disabled
        for (i in 0 until section.childCount) {
            section.getChildAt(i).apply {
                // && binds tighter than ||, so this reads selected || (!completed && !disabled).
                // Example: selected=false, completed=false, disabled=true gives false;
                // selected=true, completed=true gives true despite completion.
                isEnabled = bracket.selected || !bracket.completed && !bracket.disabled
            }
        }
    }

    private fun setUpTargetLabel(safetyBufferSectionViewData: SafetyBufferDetailedViewData) {
        if (safetyBufferSectionViewData.showTargetLabel) {
            val firstBracketIndicatorViewSwitcher =
                findViewById<ViewSwitcher>(R.id.firstBracketIndicatorViewSwitcher)
            // Switches to the switcher's second child and, below, makes the switcher visible
            // regardless of the first bracket's current flag.
            firstBracketIndicatorViewSwitcher.displayedChild = 1
            val targetLabelTextView = findViewById<CSCaption>(R.id.firstBracketTargetLabel)
            targetLabelTextView.isEnabled = true
            val targetLabelIndicatorImageView =
                findViewById<ViewSwitcher>(R.id.firstBracketIndicatorViewSwitcher)
            targetLabelIndicatorImageView.setVisibleOrInvisible(true)
        } else {
            val firstBracketIndicatorViewSwitcher =
                findViewById<ViewSwitcher>(R.id.firstBracketIndicatorViewSwitcher)
            // Only the displayed child is reset here; the switcher's visibility stays as
            // bindBrackets left it from the first bracket's current flag.
            firstBracketIndicatorViewSwitcher.displayedChild = 0
        }
    }

    private fun setupUnusedCreditSection(safetyBufferSectionViewData: SafetyBufferDetailedViewData) {
        findViewById<CSBody2>(R.id.unusedCreditText).text = safetyBufferSectionViewData.unusedCredit
        findViewById<CSSwitch>(R.id.unusedCreditSwitch).isChecked =
            safetyBufferSectionViewData.unusedCreditEnabled
        // Both branches set the label's enabled state and the amount's color explicitly, using the
        // 32 tint when unused credit is off and the 64 tint when it is on, so a rebind never keeps
        // the previous state.
        if (!safetyBufferSectionViewData.unusedCreditEnabled) {
            val unusedCreditLabel = findViewById<CSBody2>(R.id.unusedCreditLabel)
            unusedCreditLabel.isEnabled = false

            findViewById<CSBody2>(R.id.unusedCreditText).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.midnight_tint_32
                )
            )
        } else {
            val unusedCreditLabel = findViewById<CSBody2>(R.id.unusedCreditLabel)
            unusedCreditLabel.isEnabled = true
            findViewById<CSBody2>(R.id.unusedCreditText).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.midnight_tint_64
                )
            )
        }
    }

    fun bindSafetyBufferData(
        safetyBufferSectionViewData: SafetyBufferDetailedViewData,
        safetyBufferDetailsListener: SafetyBufferDetailsView,
    ) {
        findViewById<SegmentedCircleProgressView>(R.id.segmentedCircleProgressBar)
            .setViewData(safetyBufferSectionViewData.segmentedCircleProgressViewData)
        // The second progress ring is shown only while unused credit is enabled, matching the
        // switch state set below.
        findViewById<SegmentedCircleProgressView>(
            R.id.segmentedCircleProgressBar
        ).setSecondProgressBarVisible(
            safetyBufferSectionViewData.unusedCreditEnabled)
        findViewById<CSHeading2>(R.id.availableDaysLabel).text =
            resources.getString(
                R.string.available_days,
                safetyBufferSectionViewData.mainDaysLabel
            )
        findViewById<CSBody2>(R.id.availableCashText).text =
            safetyBufferSectionViewData.availableCash
        findViewById<CSBody1>(R.id.daysToGoLabel).apply {
            // A null daysToGo hides the label and leaves its previous text untouched; a non-null
            // value both shows it and sets the text.
            setVisibleOrGone(safetyBufferSectionViewData.daysToGo != null)
            safetyBufferSectionViewData.daysToGo?.let {
                text = it
            }
        }

        setupUnusedCreditSection(safetyBufferSectionViewData)
        bindBrackets(
            safetyBufferSectionViewData,
            safetyBufferDetailsListener,
        )

        // Must run after bindBrackets, which sets the first bracket's switcher visibility from
        // current; running it earlier would let that pass hide the target label again.
        setUpTargetLabel(safetyBufferSectionViewData)

        findViewById<IconBannerView>(R.id.insightView).viewData = safetyBufferSectionViewData.insightsData

        // Attached after setupUnusedCreditSection has assigned isChecked, so on the first bind
        // that assignment fires no callback; each bind replaces the previous listener with a new
        // one.
        findViewById<CSSwitch>(R.id.unusedCreditSwitch)
            .setOnCheckedChangeListener(
                UnusedCreditSwitchListener(
                    safetyBufferDetailsListener
                )
            )
    }

    private class UnusedCreditSwitchListener(private val listener: SafetyBufferDetailsView) :
        CompoundButton.OnCheckedChangeListener {
        /**
         * Reports every checked change, whether from the user or from code, straight to onToggled;
         * the button argument is not used.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            listener.onToggled(isChecked)
        }
    }

    private class RadioButtonClickDelegate(private val radioButton: RadioButton) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // performClick runs the radio button's own check toggle and click listener, so section
            // taps and direct radio taps behave the same.
            radioButton.performClick()
        }
    }
}
