/*
 * Binds NextReportTemplateViewData to the next-report page each time viewData is set. It renders
 * the primary and secondary labels as markdown and shows a countdown coloured from the data's draw
 * settings. The click area only reports the click to the tracker and opens no screen.
 */
package com.zaltelor.mobile.dashboard.presentation.view.pages.primary

import android.content.Context
import android.widget.FrameLayout
import com.zaltelor.mobile.R
import com.zaltelor.mobile.dashboard.presentation.view.data.NextReportTemplateViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ViewTracker
import kotlinx.android.synthetic.main.view_template_next_report.view.*

class NextReportTemplateView(
    context: Context,
    private val viewModel: ViewTracker,
    private val markdown: MarkdownParser
) : FrameLayout(context) {

    //region Public Properties

    var viewData: NextReportTemplateViewData? = null
        set(value) {
            field = value
            value?.let { applyViewData(it) }
        }

    //endregion

    //region Initialization

    init {
        // Inflate view layout from xml.
        inflate(context, R.layout.view_template_next_report, this)
    }

    //endregion

    //region Private Methods

    private fun applyViewData(data: NextReportTemplateViewData) {
        this.nextReportTemplateContainer.tag = data.pageIndex

        // Click Listeners Setup
        this.clickableArea.setOnClickListener {
            // Each bind replaces the listener, so a click always reports the analytics payload of
            // the most recently applied data.
            viewModel.trackEvent(data.clickAnalyticsData)
        }

        this.primaryText.text = markdown.renderMarkdown(data.primaryLabel)
        this.value.text = data.countdown
        this.value.setTextColor(data.drawSettings.color)

        this.secondaryText.text = markdown.renderMarkdown(data.secondaryLabel)
    }

    //endregion
}
