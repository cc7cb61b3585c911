/*
 * Binds OffersTemplateViewData to the offers page on each viewData assignment. It loads the offer
 * image by URL with Glide, renders the primary label as markdown and sets the CTA text. The click
 * area tracks the click and then opens the offer's deeplink.
 */
package com.zaltelor.mobile.dashboard.presentation.view.pages.primary

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.zaltelor.mobile.R
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.dashboard.presentation.view.data.OffersTemplateViewData
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.dashboard.presentation.tracking.events.ErrorTracker
import kotlinx.android.synthetic.main.view_template_offers.view.*

@SuppressLint("ViewConstructor")
class OffersTemplateView(
    context: Context,
    private val screenNavigator: Navigator,
    private val viewModel: ErrorTracker,
    private val markdown: MarkdownParser
) : FrameLayout(context) {

    //region Public Properties

    var viewData: OffersTemplateViewData? = null
        set(value) {
            field = value
            value?.let { applyViewData(it) }
        }

    //endregion

    //region Initialization

    init {
        // Inflate view layout from xml.
        inflate(context, R.layout.view_template_offers, this)
    }

    //endregion

    //region Private Methods

    private fun applyViewData(data: OffersTemplateViewData) {
        this.offersTemplateContainer.tag = data.pageIndex

        // Click Listeners Setup
        this.clickableArea.setOnClickListener {
            viewModel.trackEvent(data.clickAnalyticsData)
            // On every click, tracking is called before the deeplink is opened.
            screenNavigator.openDeeplink(data.destination)
        }

        // The image URL also serves as the image's accessibility description.
        this.offerImage.contentDescription = data.imageUrl
        // Glide loads the image asynchronously using the view's context, so the image can appear
        // after the rest of the page is bound.
        Glide.with(context).load(data.imageUrl).into(this.offerImage)

        this.primaryText.text = markdown.renderMarkdown(data.primaryLabel)

        this.ctaLabel.text = data.ctaLabel
    }

    //endregion
}
