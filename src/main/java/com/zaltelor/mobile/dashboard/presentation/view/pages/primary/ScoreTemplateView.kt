/*
 * Shows one score page by inflating its layout once at construction and rebinding every child view
 * whenever a non-null viewData is assigned. Binding tags the container with the page index and
 * wires the clickable area to track the click and open the destination deeplink. It renders the
 * primary and secondary labels through the markdown parser. It shows the score in a ticker, and
 * the score band color tints both the ticker and the tertiary label.
 */
package com.zaltelor.mobile.dashboard.presentation.view.pages.primary

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.R
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ExitTracker
import com.zaltelor.mobile.dashboard.presentation.view.data.ScoreTemplateViewData
import com.zaltelor.mobile.design.animation.TickerAnimator
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.design.utils.FontWeight
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView

/**
 * The lint suppression is needed because the only constructor takes navigation, tracking and
 * markdown dependencies, so the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ScoreTemplateView(
    context: Context,
    private val screenNavigator: Navigator,
    private val viewModel: ExitTracker,
    private val markdown: MarkdownParser
) : FrameLayout(context) {

    /**
     * Assigning null keeps whatever was last bound on screen; only a non-null value runs
     * bindViewData.
     */
    var viewData: ScoreTemplateViewData? = null
        set(value) {
            field = value
            value?.let { data -> bindViewData(data) }
        }

    init {
        inflate(context, R.layout.view_template_score, this)
    }

    private fun bindViewData(data: ScoreTemplateViewData) {
        val container = findViewById<ConstraintLayout>(R.id.scoreTemplateContainer)!!
        container.tag = data.pageIndex

        // The listener is cleared when there is no destination because the view can be rebound,
        // and a previous page's deeplink would otherwise stay clickable.
        if (data.destination != null) {
            findViewById<View>(R.id.clickableArea)!!.setOnClickListener {
                viewModel.trackEvent(data.clickAnalyticsData)
                screenNavigator.openDeeplink(data.destination)
            }
        } else {
            findViewById<View>(R.id.clickableArea)!!.setOnClickListener(null)
        }

        val primaryText = findViewById<TextView>(R.id.primaryText)!!
        primaryText.text = markdown.renderMarkdown(data.primaryLabel)

        val scoreBandColor = data.scoreBandColor

        val scoreTickerView = findViewById<TickerView>(R.id.scoreValue)!!
        scoreTickerView.setCharacterLists(TickerUtils.provideNumberList())
        scoreTickerView.setTypeface(FontWeight.THIN.getTypeface(scoreTickerView.context))
        scoreTickerView.setAnimationDuration(1500L)
        // Only purely numeric scores are animated
        val shouldAnimate = data.useTickerAnimation && TextUtils.isDigitsOnly(data.score)
        // The animator is prepared only when the text will animate. For example, "742" with the
        // flag set rolls over 1500 ms, while "7.4" is set at once.
        if (shouldAnimate) TickerAnimator.prepareAnimation(scoreTickerView, data.score)
        scoreTickerView.setText(data.score, shouldAnimate)
        scoreTickerView.setTextColor(scoreBandColor)

        val secondaryText = findViewById<TextView>(R.id.secondaryText)!!
        secondaryText.text = markdown.renderMarkdown(data.secondaryLabel)

        val tertiaryText = findViewById<TextView>(R.id.tertiaryText)!!
        tertiaryText.text = data.tertiaryLabel
        findViewById<TextView>(R.id.tertiaryText)!!.setTextColor(scoreBandColor)
    }
}
