/*
 * Binds a DebtTemplateViewData to the inflated debt page each time viewData is set. It fills the
 * value, the markdown-rendered labels and the optional call-to-action, and wires a click area that
 * reports the click and may open a deeplink. Assigning null leaves the views showing whatever was
 * bound last.
 */
package com.zaltelor.mobile.dashboard.presentation.view.pages.primary

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.presentation.view.data.DebtTemplateViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ClickTracker
import kotlinx.android.synthetic.main.view_template_debt.view.*

@SuppressLint("ViewConstructor")
class DebtTemplateView(
    context: Context,
    private val screenNavigator: Navigator,
    private val viewModel: ClickTracker,
    private val markdown: MarkdownParser
) : FrameLayout(context) {

    //region Public Properties

    var viewData: DebtTemplateViewData? = null
        set(value) {
            field = value
            // Every non-null assignment rebinds all views and replaces the click listener, so
            // clicks always use the most recently applied data.
            value?.let { applyViewData(it) }
        }

    //endregion

    //region Initialization

    init {
        // Inflate view layout from xml.
        inflate(context, R.layout.view_template_debt, this)
    }

    //endregion

    //region Private Methods

    private fun applyViewData(data: DebtTemplateViewData) {
        this.debtTemplateContainer.tag = data.pageIndex

        // Click Listeners Setup
        this.clickableArea.setOnClickListener {
            viewModel.trackEvent(data.clickAnalyticsData)
            // The click is tracked every time, but navigation happens only when a destination is
            // present.
            data.destination?.let {
                screenNavigator.openDeeplink(it)
            }
        }

        this.value.text = data.debt
        this.value.setTextColor(data.debtColor)

        this.primaryText.text = markdown.renderMarkdown(data.primaryLabel)

        // A null or blank secondary label, such as "  ", hides the view and skips setting its
        // text, so the old text stays but takes no space in the layout.
        this.secondaryText.setVisibleOrGone(!data.secondaryLabel.isNullOrBlank())
        if (!data.secondaryLabel.isNullOrBlank()) {
            this.secondaryText.text = markdown.renderMarkdown(data.secondaryLabel)
        }

        this.tertiaryText.text = markdown.renderMarkdown(data.tertiaryLabel)
        this.tertiaryText.setTextColor(data.tertiaryColor)

        // The CTA text is set even when blank, unlike the secondary label; the view is simply gone
        // then.
        this.ctaLabel.setVisibleOrGone(!data.ctaLabel.isNullOrBlank())
        this.ctaLabel.text = data.ctaLabel
    }

    //endregion
}
