/*
 * Builds the list adapter for the report content screen by placing ten component delegates in one
 * DelegateManager and wrapping it in a DelegateAdapter. The caller supplies the click callbacks,
 * and the shared markdown parser comes from the constructor. The CTA callback is handed to seven
 * delegates, and the parser to three (text item, content action box and dispute content). Each
 * delegate therefore reports its clicks through the same functions the caller passed in.
 */
package com.zaltelor.mobile.report.content.presentation.view

import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.design.markdown.MarkdownParser
import com.zaltelor.mobile.report.content.model.ReportContentTrackingData
import com.zaltelor.mobile.report.content.presentation.adapter.CarouselDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.ContentActionBoxDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.ContentListDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.CrossSellDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.DisputeContentDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.InfoBoxDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.PrimaryButtonDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.SecondaryButtonDelegate
import com.zaltelor.mobile.report.content.presentation.adapter.TertiaryButtonAdapter
import com.zaltelor.mobile.report.content.presentation.adapter.TextItemAdapter
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentComponentViewData

class AdapterProvider(private val markdownParser: MarkdownParser) {
    /**
     * Each call builds a new adapter with new delegate instances, so two callers never share
     * delegate state. The content list listener defaults to null, and in that case
     * ContentListDelegate is built with null.
     */
    fun createAdapter(
        onCtaClickedListener: (ContentCtaViewData) -> Unit,
        onCrossSellDismissedListener: (String, ReportContentTrackingData?) -> Unit,
        onContentListListener: ((ReportContentTrackingData) -> Unit)? = null
    ): DelegateAdapter<ReportContentComponentViewData> {
        return DelegateAdapter(
            DelegateManager(
                CarouselDelegate(onCtaClickedListener),
                TextItemAdapter(markdownParser),
                InfoBoxDelegate(),
                PrimaryButtonDelegate(onCtaClickedListener),
                SecondaryButtonDelegate(onCtaClickedListener),
                TertiaryButtonAdapter(onCtaClickedListener),
                ContentActionBoxDelegate(markdownParser, onCtaClickedListener),
                DisputeContentDelegate(markdownParser, onCtaClickedListener),
                CrossSellDelegate(onCrossSellDismissedListener, onCtaClickedListener),
                ContentListDelegate(onContentListListener),
            )
        )
    }
}
