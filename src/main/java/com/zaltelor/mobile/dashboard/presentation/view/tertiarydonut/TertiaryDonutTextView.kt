/*
 * A frame view that inflates a text layout and, once given view data, shows the data's text
 * rendered as markdown; a tap on that text sends the data's analytics event to the details tracker
 * and opens its deep link.
 */
package com.zaltelor.mobile.dashboard.presentation.view.tertiarydonut

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.zaltelor.mobile.animation.R
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.analytics.details.DashboardDetailsTracker
import com.zaltelor.mobile.dashboard.presentation.view.data.TertiaryDonutTextViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser
import kotlinx.android.synthetic.main.fragment_tertiary_text_donut.view.*

@SuppressLint("ViewConstructor")
class TertiaryDonutTextView(
        context: Context,
        private val screenNavigator: Navigator,
        private val viewModel: DashboardDetailsTracker,
        private val markdown: MarkdownParser
) : FrameLayout(context) {

    init {
        inflate(context, R.layout.fragment_tertiary_text_donut, this)
    }

    // Assigning null stores null but keeps the previous text and click listener, since only a
    // non-null value triggers a rebind.
    var viewData: TertiaryDonutTextViewData? = null
        set(value) {
            field = value
            value?.let { bindData(it) }
        }

    private fun bindData(viewModel: TertiaryDonutTextViewData) {
        tertiaryDonutBaseText.setOnClickListener {
            // The parameter shadows the tracker field, so the tracker must be reached through
            // this@TertiaryDonutTextView.
            this@TertiaryDonutTextView.viewModel.trackEvent(viewModel.clickAnalyticsData)
            screenNavigator.openDeeplink(viewModel.destination)
        }
        tertiaryDonutBaseText.text = markdown.renderMarkdown(viewModel.text)
    }
}
