/*
 * Binds ScoreChangeTemplateViewData to the score-change page on each viewData assignment. Labels
 * are rendered as markdown, and the score and secondary label share one colour from the draw
 * settings. An arrow image is shown or hidden, and the click area tracks the click, then opens the
 * deeplink.
 */
package com.zaltelor.mobile.dashboard.presentation.view.pages.primary

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.presentation.view.data.ScoreChangeTemplateViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ImpressionTracker
import kotlinx.android.synthetic.main.view_template_score_change.view.*

@SuppressLint("ViewConstructor")
class ScoreChangeTemplateView(
    context: Context,
    private val screenNavigator: Navigator,
    private val viewModel: ImpressionTracker,
    private val markdown: MarkdownParser
) : FrameLayout(context) {

    //region Public Properties

    var viewData: ScoreChangeTemplateViewData? = null
        set(value) {
            field = value
            value?.let { applyViewData(it) }
        }

    //endregion

    //region Initialization

    init {
        // Inflate view layout from xml.
        inflate(context, R.layout.view_template_score_change, this)
    }

    //endregion

    //region Private Methods

    private fun applyViewData(data: ScoreChangeTemplateViewData) {
        this.scoreChangeTemplateContainer.tag = data.pageIndex

        // Click Listeners Setup
        this.clickableArea.setOnClickListener {
            viewModel.trackEvent(data.clickAnalyticsData)
            screenNavigator.openDeeplink(data.destination)
        }

        this.primaryText.text = markdown.renderMarkdown(data.primaryLabel)

        // One colour read from drawSettings tints both the secondary label and the score, so the
        // two always match.
        val scoreColor = data.drawSettings.color
        this.secondaryText.text = markdown.renderMarkdown(data.secondaryLabel)
        this.secondaryText.setTextColor(scoreColor)

        this.value.text = data.score
        this.value.setTextColor(scoreColor)

        this.ctaLabel.text = data.ctaLabel

        // Arrow setup.
        this.arrow.visibility = if (data.arrowVisibility) View.VISIBLE else View.INVISIBLE
        // When hidden, the arrow is INVISIBLE rather than GONE, so it keeps its space and the
        // layout does not shift. The drawable is set either way.
        this.arrow.setImageResource(data.arrowDrawable)
        // The drawable resource id is stored on the tag because an ImageView offers no getter for
        // the resource it was given.
        this.arrow.tag = data.arrowDrawable
    }

    //endregion
}
